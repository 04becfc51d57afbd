/*
 * Makes every request built through this manager a GlideRequest, so callers get the app's typed
 * builder in place of the plain RequestBuilder. Each overridden load, download, as and
 * default-option method hands off to a named method that calls the superclass and casts its
 * result. The casts hold because the superclass builds its builders through as(), which is
 * overridden to return asTypedRequest. Default options given to the manager reach
 * setRequestOptions, which stores them as GlideOptions. applyDefaultOptions and applyOptions are
 * synchronized on the manager, as the default options are state kept for the requests it builds
 * later.
 */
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
 * 描述：返回 GlideRequest 类型请求的 RequestManager
 */
public class GlideRequests extends RequestManager {

    /**
     * Forwards to asTypedRequest, so a builder made through this entry point is a new GlideRequest.
     */
    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public RequestBuilder as(@androidx.annotation.NonNull Class resourceClass) {
        return asTypedRequest(resourceClass);
    }

    /**
     * Each overridden entry point from here on only forwards to a named method below that returns
     * the GlideRequest type, so base-type and typed callers get the same builder.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder download(@Nullable Object model) {
        // Downloads go through downloadObject, so the builder is typed to File rather than
        // Drawable.
        return downloadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable byte[] bytes) {
        return loadBytes(bytes);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Per its annotations the id may name a drawable or a raw resource; a null id is passed on
        // to the superclass unchanged.
        return loadResourceId(resourceId);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder load(@Nullable URL url) {
        // Stays @Deprecated to match the overridden URL overload, and unlike the other overloads
        // it carries no @NonNull.
        return loadUrl(url);
    }

    /**
     * A listener goes to addDefaultListener, options go to applyDefaultOptions.
     */
    @Override
    @androidx.annotation.NonNull
    public RequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        return addDefaultListener(requestListener);
    }

    @Override
    @androidx.annotation.NonNull
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return applyDefaultOptions(requestOptions);
    }

    @Override
    @androidx.annotation.NonNull
    public RequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Set maps to applyOptions and apply maps to applyDefaultOptions: despite its name,
        // applyOptions is the one that calls the superclass set method, replacing the defaults
        // rather than merging into them.
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    public GlideRequests(@androidx.annotation.NonNull Glide glide, @androidx.annotation.NonNull Lifecycle lifecycle, @androidx.annotation.NonNull RequestManagerTreeNode treeNode, @androidx.annotation.NonNull Context context) {
        // All four collaborators go straight to RequestManager; this class adds no fields of its
        // own.
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builds a fresh GlideRequest on every call from glide, this manager, the requested class and the
     * context.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public <ResourceType> GlideRequest<ResourceType> asTypedRequest(@androidx.annotation.NonNull Class<ResourceType> resourceClass) {
        // glide and context are fields inherited from RequestManager.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @androidx.annotation.NonNull
    public synchronized GlideRequests applyDefaultOptions(@NonNull RequestOptions requestOptions) {
        // The cast holds because the superclass returns the manager it was called on, which is
        // this GlideRequests.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }
    @androidx.annotation.NonNull
    public synchronized GlideRequests applyOptions(@NonNull RequestOptions requestOptions) {
        // The superclass hands the new options to setRequestOptions, which is overridden below, so
        // they end up stored as GlideOptions.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @androidx.annotation.NonNull
    public GlideRequests addDefaultListener(RequestListener<Object> RequestListener) {
        // Returns this manager cast back to its own type, so the call can be chained with the
        // typed methods.
        return (GlideRequests) super.addDefaultRequestListener(RequestListener);
    }

    /**
     * These casts check only the GlideRequest class at run time, not its type argument; a superclass
     * builder of another class throws ClassCastException here.
     */
    @CheckResult
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        // The superclass asBitmap starts from as(Bitmap.class), which dispatches to the override
        // above, so the builder really is a GlideRequest.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        // super.load starts from asDrawable, which is virtual and so runs the override above and
        // again builds through as(); the result is a Drawable request whatever the model.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadObject(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> asFile() {
        // As with asBitmap, the superclass reaches the overridden as() with File.class, so the
        // cast to a File request holds.
        return (GlideRequest<File>) super.asFile();
    }
    @CheckResult
    @NonNull
    public GlideRequest<File> downloadObject(@Nullable Object model) {
        // The superclass download builds on downloadOnly, so this result comes from the same
        // File-typed builder as the method below.
        return (GlideRequest<File>) super.download(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * The superclass always receives GlideOptions: an instance passes through as is, and any other
     * RequestOptions is first wrapped by a new GlideOptions through apply.
     */
    @Override
    protected void setRequestOptions(@androidx.annotation.NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Example: a plain RequestOptions with a placeholder set becomes a new GlideOptions
            // carrying that same placeholder.
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }


}
