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
     * Each override hands off to a typed method. That typed method calls the
     * superclass version through super, never through this. If a typed method called the
     * unqualified name instead, the call would dispatch back to the override here and
     * recurse until the stack overflows.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return thumbnailSizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        return resourceClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        return transitionOptions(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> apply(@NonNull BaseRequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(@Nullable RequestBuilder[] thumbRequestBuilders) {
        return thumbnails(thumbRequestBuilders);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return compressFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions format(@NonNull DecodeFormat format) {
        return decodeFormat(format);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions transform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return transformFor(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions transform(@NonNull Transformation[] transformations) {
        return transformations(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean flagOne) {
        return setFlagOne(flagOne);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions useAnimationPool(boolean flagTwo) {
        return setFlagTwo(flagTwo);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions onlyRetrieveFromCache(boolean flagThree) {
        return setFlagThree(flagThree);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions skipMemoryCache(boolean flagFour) {
        return setFlagFour(flagFour);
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
    public RequestBuilder error(@Nullable RequestBuilder errorBuilder) {
        return errorBuilder(errorBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return loadResourceId(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        return option(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalTransform(@NonNull Transformation transformation) {
        return transformBitmap(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return transformForMulti(resourceClass, transformation);
    }

    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public BaseRequestOptions transforms(@NonNull Transformation[] transformations) {
        return legacyTransformations(transformations);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder load(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> placeholder(@DrawableRes int placeholderResId) {
        return placeholderResId(placeholderResId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions fallback(@DrawableRes int errorResId) {
        return errorResId(errorResId);
    }

    @Override
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> error(@DrawableRes int fallbackResId) {
        return fallbackResId(fallbackResId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int frameIndex) {
        return frameIndex(frameIndex);
    }

    /**
     * The 0 to 100 range is a lint hint only. Nothing here clamps or checks the value before it
     * reaches the superclass.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions encodeQuality(@IntRange(from = 0L, to = 100L) int value) {
        return compressQuality(value);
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

    @Override
    @CheckResult
    public RequestBuilder clone() {
        return clone2();
    }

    /**
     * getDownloadOnlyRequest returns asFileRequest, so the File builder is a NoContract rather than a plain
     * RequestBuilder.
     */
    @Override
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    protected RequestBuilder getDownloadOnlyRequest() {
        return asFileRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalCenterCrop() {
        return centerInsideOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions centerCrop() {
        return fitCenterOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalFitCenter() {
        return circleCropOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions fitCenter() {
        return noAnimation();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalCenterInside() {
        return noTransformation();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions centerInside() {
        return onlyRetrieveFromCache();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalCircleCrop() {
        return skipMemoryCache();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions circleCrop() {
        return (NoContract<TranscodeType>) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions dontTransform() {
        return dontTransformOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions dontAnimate() {
        return optionsCloned();
    }

    /**
     * The non-negative bound is a lint hint only, and negative values pass through unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions frame(@IntRange(from = 0L) long value) {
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
     * Builds a File-transcoding builder from this one and then applies DOWNLOAD_ONLY_OPTIONS to it. applyOptions
     * keeps the NoContract type, so callers of the result still get the typed methods.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    protected NoContract<File> asFileRequest() {
        return new NoContract<File>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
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
        return (NoContract<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> setFlagOne(boolean flagOne) {
        return (NoContract<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flagOne);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> setFlagTwo(boolean flagTwo) {
        return (NoContract<TranscodeType>) super.useAnimationPool(flagTwo);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> setFlagThree(boolean flagThree) {
        return (NoContract<TranscodeType>) super.onlyRetrieveFromCache(flagThree);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (NoContract<TranscodeType>) super.diskCacheStrategy(strategy);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> priority(@NonNull Priority priority) {
        return (NoContract<TranscodeType>) super.priority(priority);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        return (NoContract<TranscodeType>) super.placeholder(placeholderDrawable);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType>  placeholderResId(@DrawableRes int placeholderResId) {
        return (NoContract<TranscodeType>) super.placeholder(placeholderResId);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType>  error(@Nullable Drawable errorDrawable) {
        return (NoContract<TranscodeType>) super.error(errorDrawable);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> errorResId(@DrawableRes int errorResId) {
        return (NoContract<TranscodeType>) super.fallback(errorResId);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> fallback(@Nullable Drawable fallbackDrawable) {
        return (NoContract<TranscodeType>) super.fallback(fallbackDrawable);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> fallbackResId(@DrawableRes int fallbackResId) {
        return (NoContract<TranscodeType>) super.error(fallbackResId);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (NoContract<TranscodeType>) super.theme(theme);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> setFlagFour(boolean flagFour) {
        return (NoContract<TranscodeType>) super.skipMemoryCache(flagFour);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> override(int width, int height) {
        return (NoContract<TranscodeType>) super.override(width, height);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> frameIndex(int frameIndex) {
        return (NoContract<TranscodeType>) super.override(frameIndex);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> signature(@NonNull Key key) {
        return (NoContract<TranscodeType>) super.signature(key);
    }
    /**
     * Y ties the value's type to the Option's type. The raw set override bypasses that check, so
     * only callers of this method get it at compile time.
     */
    @CheckResult
    @NonNull
    public <Y> NoContract<TranscodeType> option(@NonNull Option<Y> option, @NonNull Y value) {
        return (NoContract<TranscodeType>) super.set(option, value);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> resourceClass(@NonNull Class<?> resourceClass) {
        return (NoContract<TranscodeType>) super.decode(resourceClass);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> compressFormat(@NonNull Bitmap.CompressFormat format) {
        return (NoContract<TranscodeType>) super.encodeFormat(format);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> compressQuality(@IntRange(from = 0, to = 100) int value) {
        return (NoContract<TranscodeType>) super.encodeQuality(value);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> frameTime(@IntRange(from = 0) long value) {
        return (NoContract<TranscodeType>) super.frame(value);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> decodeFormat(@NonNull DecodeFormat format) {
        return (NoContract<TranscodeType>) super.format(format);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> centerCropOption() {
        return (NoContract<TranscodeType>) super.disallowHardwareConfig();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (NoContract<TranscodeType>) super.downsample(strategy);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> timeout(@IntRange(from = 0) int value) {
        return (NoContract<TranscodeType>) super.timeout(value);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> centerInsideOption() {
        return (NoContract<TranscodeType>) super.optionalCenterCrop();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> fitCenterOption() {
        return (NoContract<TranscodeType>) super.centerCrop();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> circleCropOption() {
        return (NoContract<TranscodeType>) super.optionalFitCenter();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> noAnimation() {
        return (NoContract<TranscodeType>) super.fitCenter();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> noTransformation() {
        return (NoContract<TranscodeType>) super.optionalCenterInside();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> onlyRetrieveFromCache() {
        return (NoContract<TranscodeType>) super.centerInside();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> skipMemoryCache() {
        return (NoContract<TranscodeType>) super.optionalCircleCrop();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> disallowHardwareConfig() {
        return (NoContract<TranscodeType>) super.disallowHardwareConfig();
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> transform(@NonNull Transformation transformation) {
        return (NoContract<TranscodeType>) super.transform(transformation);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> transformations(@NonNull Transformation<Bitmap>... transformations) {
        return (NoContract<TranscodeType>) super.transform(transformations);
    }
    /**
     * Routes to the superclass's transforms, while transformations routes to transform. They are separate calls,
     * not aliases.
     */
    @Deprecated
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> legacyTransformations(@NonNull Transformation<Bitmap>... transformations) {
        return (NoContract<TranscodeType>) super.transforms(transformations);
    }
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> transformBitmap(@NonNull Transformation<Bitmap> transformation) {
        return (NoContract<TranscodeType>) super.optionalTransform(transformation);
    }
    @NonNull
    @CheckResult
    public <Y> NoContract<TranscodeType> transformFor(@NonNull Class<Y> resourceClass,
                                                      @NonNull Transformation<Y> transformation) {
        return (NoContract<TranscodeType>) super.transform(resourceClass, transformation);
    }
    @NonNull
    @CheckResult
    public <Y> NoContract<TranscodeType> transformForMulti(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (NoContract<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> dontTransformOption() {
        return (NoContract<TranscodeType>) super.dontTransform();
    }
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> optionsCloned() {
        return (NoContract<TranscodeType>) super.dontAnimate();
    }
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> requestOptions) {
        return (NoContract<TranscodeType>) super.apply(requestOptions);
    }
    /**
     * Accepts transition options declared for TranscodeType or any supertype of it.
     */
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> transitionOptions(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (NoContract<TranscodeType>) super.transition(transitionOptions);
    }
    /**
     * listener reaches the superclass's listener, and addListener its addListener. They are distinct calls, not
     * aliases.
     */
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> listener(
            @Nullable RequestListener requestListener) {
        return (NoContract<TranscodeType>) super.listener(requestListener);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> addListener(
            @Nullable RequestListener requestListener) {
        return (NoContract<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * A single thumbnail builder goes to the superclass's thumbnail(RequestBuilder). The varargs form goes
     * to thumbnail(RequestBuilder...).
     */
    @NonNull
    public NoContract<TranscodeType> thumbnail(@Nullable RequestBuilder thumbRequestBuilder) {
        return (NoContract<TranscodeType>) super.thumbnail(thumbRequestBuilder);
    }

    @NonNull
    @CheckResult
    public NoContract<TranscodeType> errorBuilder(
            @Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (NoContract<TranscodeType>) super.error(errorBuilder);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final NoContract<TranscodeType> thumbnails(@Nullable RequestBuilder<TranscodeType>... thumbRequestBuilders) {
        return (NoContract<TranscodeType>) super.thumbnail(thumbRequestBuilders);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> thumbnailSizeMultiplier(float sizeMultiplier) {
        return (NoContract<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public NoContract<TranscodeType> loadObject(@Nullable Object model) {
        return (NoContract<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    public NoContract<TranscodeType> loadBitmap(@Nullable Bitmap bitmap) {
        return (NoContract<TranscodeType>) super.load(bitmap);
    }
    @NonNull
    @CheckResult
    public NoContract<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
        return (NoContract<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadString(@Nullable String string) {
        return (NoContract<TranscodeType>) super.load(string);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadUri(@Nullable Uri uri) {
        return (NoContract<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadFile(@Nullable File file) {
        return (NoContract<TranscodeType>) super.load(file);
    }

    /**
     * A null resourceId is accepted as annotated and passed through unchanged.
     */
    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadResourceId(
            @DrawableRes @RawRes @Nullable Integer resourceId) {
        return (NoContract<TranscodeType>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    public NoContract<TranscodeType> loadUrl(@Nullable URL url) {
        return (NoContract<TranscodeType>) super.load(url);
    }

    @CheckResult
    @NonNull
    public NoContract<TranscodeType> loadBytes(@Nullable byte[] model) {
        return (NoContract<TranscodeType>) super.load(model);
    }

    /**
     * Returns whatever the superclass's clone returns, cast to this type. The clone override shares
     * this path.
     */
    @CheckResult
    public NoContract<TranscodeType> clone2() {
        return (NoContract<TranscodeType>) super.clone();
    }
}
