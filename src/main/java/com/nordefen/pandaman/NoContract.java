package com.nordefen.pandaman;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose base options are all routed to methods returning this type.
 */
public class NoContract<TranscodeType> extends RequestBuilder implements Cloneable {
    /**
     * Each short-named override hands off to a typed method. That typed method calls the
     * superclass version through super, never through this. If a typed method called the
     * unqualified short name instead, the call would dispatch back to the override here and
     * recurse until the stack overflows.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder H(float sizeMultiplier) {
        return thumbnailSizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions M(int width, int height) {
        return override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions N(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions O(@NonNull Class resourceClass) {
        return resourceClass(resourceClass);
    }

    /**
     * P and load both end in the superclass's P, so either entry point yields the same builder.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder P(@Nullable Object model) {
        return loadObject(model);
    }

    /**
     * W and X both end in the superclass's X. W differs only in declaring Object as its return
     * type.
     */
    @Override
    @CheckResult
    @NonNull
    public Object W(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder X(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @Override
    @NonNull
    public RequestBuilder a(@Nullable RequestBuilder thumbRequestBuilder) {
        return thumbnail(thumbRequestBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull TransitionOptions transitionOptions) {
        return transitionOptions(transitionOptions);
    }

    /**
     * Both the a and b overloads taking BaseRequestOptions reach the superclass's a. The
     * superclass's b overload for options is never called through this class.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@NonNull BaseRequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder a(@Nullable RequestBuilder[] thumbRequestBuilders) {
        return thumbnails(thumbRequestBuilders);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@Nullable Resources.Theme theme) {
        return theme(theme);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Bitmap.CompressFormat format) {
        return compressFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull DecodeFormat format) {
        return decodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Transformation transformation) {
        return transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull DiskCacheStrategy strategy) {
        return diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull DownsampleStrategy strategy) {
        return downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return transformFor(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions a(@NonNull Transformation[] transformations) {
        return transformations(transformations);
    }

    /**
     * The Object and RequestBuilder overloads for resource ids both end in the superclass's
     * b(Integer). The superclass's a(Integer) is not called from here.
     */
    @Override
    @CheckResult
    @NonNull
    public Object a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions aC(boolean flagOne) {
        return setFlagOne(flagOne);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions aD(boolean flagTwo) {
        return setFlagTwo(flagTwo);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions aE(boolean flagThree) {
        return setFlagThree(flagThree);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions aF(boolean flagFour) {
        return setFlagFour(flagFour);
    }

    /**
     * ai and aj both end in the superclass's aj.
     */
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
    public RequestBuilder b(@Nullable RequestBuilder errorBuilder) {
        return errorBuilder(errorBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@Nullable RequestListener requestListener) {
        return listener(requestListener);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder b(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@NonNull Priority priority) {
        return priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@NonNull Option option, @NonNull Object value) {
        return option(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@NonNull Transformation transformation) {
        return transformBitmap(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@NonNull BaseRequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return transformForMulti(resourceClass, transformation);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public BaseRequestOptions b(@NonNull Transformation[] transformations) {
        return legacyTransformations(transformations);
    }

    /**
     * Both URL overloads end in the superclass's c(URL).
     */
    @Override
    @Deprecated
    @CheckResult
    public Object b(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder c(@Nullable RequestListener requestListener) {
        return addListener(requestListener);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder c(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions cI(@DrawableRes int placeholderResId) {
        return placeholderResId(placeholderResId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions cJ(@DrawableRes int errorResId) {
        return errorResId(errorResId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions cK(@DrawableRes int fallbackResId) {
        return fallbackResId(fallbackResId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions cL(int frameIndex) {
        return frameIndex(frameIndex);
    }

    /**
     * The 0 to 100 range is a lint hint only. Nothing here clamps or checks the value before it
     * reaches the superclass.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions cM(@IntRange(from = 0L, to = 100L) int value) {
        return compressQuality(value);
    }

    /**
     * The non-negative bound is a lint hint only, and negative values pass through unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions cN(@IntRange(from = 0L) int value) {
        return timeout(value);
    }

    /**
     * clone, nY and oc all go through clone2 and the superclass's nY, never through Object.clone.
     * clone2 declares no checked exceptions, so this body itself does not throw the declared
     * CloneNotSupportedException.
     */
    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        return clone2();
    }

    /**
     * eB and eC both end in the superclass's eC.
     */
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
    public BaseRequestOptions j(@NonNull Key key) {
        return signature(key);
    }

    /**
     * The Bitmap and Uri pairs both end in the superclass's m. The Drawable pair ends in n.
     */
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
    public RequestBuilder nY() {
        return clone2();
    }

    /**
     * ob returns asFileRequest, so the File builder is a NoContract rather than a plain
     * RequestBuilder.
     */
    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    protected RequestBuilder ob() {
        return asFileRequest();
    }

    @Override
    @CheckResult
    public BaseRequestOptions oc() {
        return clone2();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions p(@Nullable Drawable placeholderDrawable) {
        return placeholder(placeholderDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions q(@Nullable Drawable errorDrawable) {
        return error(errorDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions r(@Nullable Drawable fallbackDrawable) {
        return fallback(fallbackDrawable);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sA() {
        return centerCropOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sB() {
        return centerInsideOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sC() {
        return fitCenterOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sD() {
        return circleCropOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sE() {
        return noAnimation();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sF() {
        return noTransformation();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sG() {
        return onlyRetrieveFromCache();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sH() {
        return skipMemoryCache();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sI() {
        return disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sJ() {
        return dontTransformOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions sK() {
        return optionsCloned();
    }

    /**
     * The non-negative bound is a lint hint only, and negative values pass through unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions v(@IntRange(from = 0L) long value) {
        return frameTime(value);
    }

    /**
     * Package-private, so only code in this package constructs these builders directly.
     */
    NoContract(@androidx.annotation.NonNull Glide glide, @androidx.annotation.NonNull RequestManager requestManager, @androidx.annotation.NonNull Class resourceClass, @androidx.annotation.NonNull Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    /**
     * Takes the resource class for the new builder plus an existing builder to build from.
     * asFileRequest calls it with File.class and this.
     */
    NoContract(@androidx.annotation.NonNull Class resourceClass, @androidx.annotation.NonNull RequestBuilder other) {
        super(resourceClass, other);
    }

    /**
     * Builds a File-transcoding builder from this one and then applies HI to it. applyOptions
     * keeps the NoContract type, so callers of the result still get the typed methods.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    protected NoContract<File> asFileRequest() {
        return new NoContract<>(File.class, this).applyOptions(HI);
    }

    /**
     * Every typed method casts the superclass result to NoContract. If the superclass returns a
     * builder of another class, the cast throws ClassCastException. The TranscodeType argument is
     * not checked at runtime, so a mismatch there would only fail later, where a value is used.
     * The 0 to 1 range is a lint annotation only, and the value passes through unchanged.
     */
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0f, to = 1.0f) float sizeMultiplier) {
        return (NoContract<TranscodeType>) super.N(sizeMultiplier);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> setFlagOne(boolean flagOne) {
        return (NoContract<TranscodeType>) super.aC(flagOne);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> setFlagTwo(boolean flagTwo) {
        return (NoContract<TranscodeType>) super.aD(flagTwo);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> setFlagThree(boolean flagThree) {
        return (NoContract<TranscodeType>) super.aE(flagThree);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (NoContract<TranscodeType>) super.a(strategy);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> priority(@NonNull Priority priority) {
        return (NoContract<TranscodeType>) super.b(priority);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        return (NoContract<TranscodeType>) super.p(placeholderDrawable);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType>  placeholderResId(@DrawableRes int placeholderResId) {
        return (NoContract<TranscodeType>) super.cI(placeholderResId);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType>  error(@Nullable Drawable errorDrawable) {
        return (NoContract<TranscodeType>) super.q(errorDrawable);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> errorResId(@DrawableRes int errorResId) {
        return (NoContract<TranscodeType>) super.cJ(errorResId);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> fallback(@Nullable Drawable fallbackDrawable) {
        return (NoContract<TranscodeType>) super.r(fallbackDrawable);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> fallbackResId(@DrawableRes int fallbackResId) {
        return (NoContract<TranscodeType>) super.cK(fallbackResId);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (NoContract<TranscodeType>) super.a(theme);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> setFlagFour(boolean flagFour) {
        return (NoContract<TranscodeType>) super.aF(flagFour);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> override(int width, int height) {
        return (NoContract<TranscodeType>) super.M(width, height);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> frameIndex(int frameIndex) {
        return (NoContract<TranscodeType>) super.cL(frameIndex);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> signature(@NonNull Key key) {
        return (NoContract<TranscodeType>) super.j(key);
    }
    /**
     * Y ties the value's type to the Option's type. The raw b override bypasses that check, so
     * only callers of this method get it at compile time.
     */
    @CheckResult
    @NonNull
    public <Y> NoContract<TranscodeType> option(@NonNull Option<Y> option, @NonNull Y value) {
        return (NoContract<TranscodeType>) super.b(option, value);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> resourceClass(@NonNull Class<?> resourceClass) {
        return (NoContract<TranscodeType>) super.O(resourceClass);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> compressFormat(@NonNull Bitmap.CompressFormat format) {
        return (NoContract<TranscodeType>) super.a(format);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> compressQuality(@IntRange(from = 0, to = 100) int value) {
        return (NoContract<TranscodeType>) super.cM(value);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> frameTime(@IntRange(from = 0) long value) {
        return (NoContract<TranscodeType>) super.v(value);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> decodeFormat(@NonNull DecodeFormat format) {
        return (NoContract<TranscodeType>) super.a(format);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> centerCropOption() {
        return (NoContract<TranscodeType>) super.sA();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (NoContract<TranscodeType>) super.a(strategy);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> timeout(@IntRange(from = 0) int value) {
        return (NoContract<TranscodeType>) super.cN(value);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> centerInsideOption() {
        return (NoContract<TranscodeType>) super.sB();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> fitCenterOption() {
        return (NoContract<TranscodeType>) super.sC();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> circleCropOption() {
        return (NoContract<TranscodeType>) super.sD();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> noAnimation() {
        return (NoContract<TranscodeType>) super.sE();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> noTransformation() {
        return (NoContract<TranscodeType>) super.sF();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> onlyRetrieveFromCache() {
        return (NoContract<TranscodeType>) super.sG();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> skipMemoryCache() {
        return (NoContract<TranscodeType>) super.sH();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> disallowHardwareConfig() {
        return (NoContract<TranscodeType>) super.sI();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (NoContract<TranscodeType>) super.a(transformation);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> transformations(@NonNull Transformation<Bitmap>... transformations) {
        return (NoContract<TranscodeType>) super.a(transformations);
    }
    /**
     * Routes to the superclass's b, while transformations routes to a. They are separate calls,
     * not aliases.
     */
    @Deprecated
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> legacyTransformations(@NonNull Transformation<Bitmap>... transformations) {
        return (NoContract<TranscodeType>) super.b(transformations);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        return (NoContract<TranscodeType>) super.b(transformation);
    }
    @NonNull
    @CheckResult
    public <Y> NoContract<TranscodeType> transformFor(@NonNull Class<Y> resourceClass,
                                                      @NonNull Transformation<Y> transformation) {
        return (NoContract<TranscodeType>) super.a(resourceClass, transformation);
    }
    @NonNull
    @CheckResult
    public <Y> NoContract<TranscodeType> transformForMulti(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (NoContract<TranscodeType>) super.b(resourceClass, transformation);
    }
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> dontTransformOption() {
        return (NoContract<TranscodeType>) super.sJ();
    }
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> optionsCloned() {
        return (NoContract<TranscodeType>) super.sK();
    }
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> requestOptions) {
        return (NoContract<TranscodeType>) super.a(requestOptions);
    }
    /**
     * Accepts transition options declared for TranscodeType or any supertype of it.
     */
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> transitionOptions(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (NoContract<TranscodeType>) super.a(transitionOptions);
    }
    /**
     * listener reaches the superclass's b, and addListener reaches c. They are distinct calls, not
     * aliases.
     */
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (NoContract<TranscodeType>) super.b(requestListener);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> addListener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (NoContract<TranscodeType>) super.c(requestListener);
    }

    /**
     * A single thumbnail builder goes to the superclass's a(RequestBuilder). The varargs form goes
     * to a(RequestBuilder[]).
     */
    @NonNull
    public NoContract<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbRequestBuilder) {
        return (NoContract<TranscodeType>) super.a(thumbRequestBuilder);
    }

    @NonNull
    @CheckResult
    public NoContract<TranscodeType> errorBuilder(
            @Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (NoContract<TranscodeType>) super.b(errorBuilder);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final NoContract<TranscodeType> thumbnails(@Nullable RequestBuilder<TranscodeType>... thumbRequestBuilders) {
        return (NoContract<TranscodeType>) super.a(thumbRequestBuilders);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> thumbnailSizeMultiplier(float sizeMultiplier) {
        return (NoContract<TranscodeType>) super.H(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public NoContract<TranscodeType> loadObject(@Nullable Object model) {
        return (NoContract<TranscodeType>) super.P(model);
    }

    @NonNull
    @CheckResult
    public NoContract<TranscodeType> loadBitmap(@Nullable Bitmap bitmap) {
        return (NoContract<TranscodeType>) super.m(bitmap);
    }
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
        return (NoContract<TranscodeType>) super.n(drawable);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadString(@Nullable String string) {
        return (NoContract<TranscodeType>) super.eC(string);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadUri(@Nullable Uri uri) {
        return (NoContract<TranscodeType>) super.m(uri);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadFile(@Nullable File file) {
        return (NoContract<TranscodeType>) super.aj(file);
    }

    /**
     * A null resourceId is accepted as annotated and passed through unchanged.
     */
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadResourceId(
            @DrawableRes @RawRes @Nullable Integer resourceId) {
        return (NoContract<TranscodeType>) super.b(resourceId);
    }

    @Deprecated
    @CheckResult
    public NoContract<TranscodeType> loadUrl(@Nullable URL url) {
        return (NoContract<TranscodeType>) super.c(url);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadBytes(@Nullable byte[] model) {
        return (NoContract<TranscodeType>) super.X(model);
    }

    /**
     * Returns whatever the superclass's nY returns, cast to this type. clone, nY and oc all share
     * this path.
     */
    @CheckResult
    public NoContract<TranscodeType> clone2() {
        return (NoContract<TranscodeType>) super.nY();
    }
}
