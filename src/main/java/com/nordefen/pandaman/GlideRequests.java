package com.nordefen.pandaman;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import androidx.annotation.af;
import androidx.annotation.j_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * 名称：GlideRequests<p>
 * 描述：返回 NoContract 类型请求的 RequestManager
 */
public class GlideRequests extends RequestManager {

    /**
     * Forwards to asTypedRequest, so a builder made through this entry point is a new NoContract.
     */
    @Override
    @af
    @j_2
    public RequestBuilder B(@af Class resourceClass) {
        return asTypedRequest(resourceClass);
    }

    /**
     * Each overridden entry point from here on only forwards to a named method below that returns
     * the NoContract type, so base-type and typed callers get the same builder.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder P(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder R(@Nullable Object model) {
        return downloadObject(model);
    }

    /**
     * W and X both call loadBytes; the Object return type only matches the signature being
     * overridden. The same pairing holds for a and b, ai and aj, the URL overloads b and c, eB and
     * eC, and the l and m overloads.
     */
    @Override
    @CheckResult
    @NonNull
    public Object W(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder X(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    @Override
    @CheckResult
    @NonNull
    public Object a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public Object ai(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder aj(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public Object b(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder c(@Nullable URL url) {
        return loadUrl(url);
    }

    /**
     * The two d overloads differ only by parameter type: a listener goes to addDefaultListener,
     * options go to applyDefaultOptions.
     */
    @Override
    @af
    public RequestManager d(RequestListener<Object> requestListener) {
        return addDefaultListener(requestListener);
    }

    @Override
    @af
    public RequestManager d(@NonNull RequestOptions requestOptions) {
        return applyDefaultOptions(requestOptions);
    }

    @Override
    @af
    public RequestManager e(@NonNull RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public Object eB(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder eC(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @CheckResult
    @NonNull
    public Object l(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public Object l(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public Object load(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder m(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder m(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public Object m(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder n(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder oj() {
        return asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder ok() {
        return asGif();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder ol() {
        return asDrawable();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder om() {
        return asFile();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder on() {
        return downloadOnly();
    }

    public GlideRequests(@af Glide glide, @af Lifecycle lifecycle, @af RequestManagerTreeNode treeNode, @af Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds a fresh NoContract on every call from Gu, this manager, the requested class and the
     * context.
     */
    @af
    @j_2
    public <ResourceType> NoContract<ResourceType> asTypedRequest(@af Class<ResourceType> resourceClass) {
        return new NoContract<>(Gu, this, resourceClass, context);
    }

    /**
     * Holds this manager's lock for the superclass call, so it never interleaves with applyOptions
     * on the same instance; addDefaultListener takes no lock.
     */
    @af
    public synchronized GlideRequests applyDefaultOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.d(requestOptions);
    }
    @af
    public synchronized GlideRequests applyOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.e(requestOptions);
    }

    @af
    public GlideRequests addDefaultListener(RequestListener<Object> RequestListener) {
        return (GlideRequests) super.d(RequestListener);
    }

    /**
     * These casts check only the NoContract class at run time, not its type argument; a superclass
     * builder of another class throws ClassCastException here.
     */
    @CheckResult
    @NonNull
    public NoContract<Bitmap> asBitmap() {
        return (NoContract<Bitmap>) super.oj();
    }

    @CheckResult
    @NonNull
    public NoContract<GifDrawable> asGif() {
        return (NoContract<GifDrawable>) super.ok();
    }

    @CheckResult
    @NonNull
    public NoContract<Drawable> asDrawable() {
        return (NoContract<Drawable>) super.ol();
    }

    /**
     * Every load method returns a Drawable builder whatever the source type; only asBitmap, asGif,
     * asFile and the download methods change the resource type.
     */
    @CheckResult
    @NonNull
    public NoContract<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        return (NoContract<Drawable>) super.m(bitmap);
    }

    @CheckResult
    @NonNull
    public NoContract<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (NoContract<Drawable>) super.n(drawable);
    }

    @CheckResult
    @NonNull
    public NoContract<Drawable> loadString(@Nullable String string) {
        return (NoContract<Drawable>) super.eC(string);
    }

    @CheckResult
    @NonNull
    public NoContract<Drawable> loadUri(@Nullable Uri uri) {
        return (NoContract<Drawable>) super.m(uri);
    }

    @CheckResult
    @NonNull
    public NoContract<Drawable> loadFile(@Nullable File file) {
        return (NoContract<Drawable>) super.aj(file);
    }

    @CheckResult
    @NonNull
    public NoContract<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (NoContract<Drawable>) super.b(resourceId);
    }

    @Deprecated
    @CheckResult
    public NoContract<Drawable> loadUrl(@Nullable URL url) {
        return (NoContract<Drawable>) super.c(url);
    }

    @CheckResult
    @NonNull
    public NoContract<Drawable> loadBytes(@Nullable byte[] bytes) {
        return (NoContract<Drawable>) super.X(bytes);
    }
    @CheckResult
    @NonNull
    public NoContract<Drawable> loadObject(@Nullable Object model) {
        return (NoContract<Drawable>) super.P(model);
    }

    @CheckResult
    @NonNull
    public NoContract<File> asFile() {
        return (NoContract<File>) super.om();
    }
    @CheckResult
    @NonNull
    public NoContract<File> downloadObject(@Nullable Object model) {
        return (NoContract<File>) super.R(model);
    }

    @CheckResult
    @NonNull
    public NoContract<File> downloadOnly() {
        return (NoContract<File>) super.on();
    }

    /**
     * The superclass always receives GlideOptions: an instance passes through as is, and any other
     * RequestOptions is first wrapped by a new GlideOptions through c.
     */
    @Override
    protected void b(@af RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.b(requestOptions);
        } else {
            super.b(new GlideOptions().c(requestOptions));
        }
    }


}
