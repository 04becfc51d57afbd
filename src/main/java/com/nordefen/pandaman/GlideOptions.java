/*
 * Provides Glide request options whose builders all return GlideOptions, so chained calls keep the
 * subtype. The static Of factories each start from a fresh instance and apply one setting, which
 * leaves the result open to further changes. The Options factories for centerInside, fitCenter,
 * centerCrop, circleCrop, optionalCircleCrop and dontTransform instead build one locked instance
 * on their first call, store it in a static field and return that same object afterwards. The
 * instance methods delegate to RequestOptions and cast the result back, so locking, cloning and
 * merging follow Glide's rules.
 */
package com.nordefen.pandaman;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose builder methods return {@code GlideOptions}, with static factories
 * and lazily created, locked shared instances for common transformations.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    /**
     * Each cache field stays null until its Options factory first runs, and then holds one locked
     * instance that all callers share for the life of the process.
     */
    private static GlideOptions circleCropCache;

    private static GlideOptions centerCropCache;

    private static GlideOptions centerInsideCache;

    private static GlideOptions dontTransformCache;

    private static GlideOptions fitCenterCache;

    private static GlideOptions optionalCircleCropCache;

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions sizeMultiplierOf(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Scales the target size: 0.5 on a 400x300 view loads the image at 200x150, and Glide
        // rejects values outside 0 to 1 with an IllegalArgumentException.
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions diskCacheStrategyOf(
            @NonNull DiskCacheStrategy strategy) {
        // The strategy decides whether source data, transformed results, both or neither are
        // written to the disk cache.
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions priorityOf(@NonNull Priority priority) {
        return new GlideOptions().priority(priority);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions placeholderResOf(@DrawableRes int id) {
        return new GlideOptions().placeholderRes(id);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions errorOf(@Nullable Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions errorResOf(@DrawableRes int id) {
        return new GlideOptions().errorRes(id);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        // skipMemoryCacheOf(true) bypasses the in-memory cache for both lookup and storage, while
        // the disk cache still applies.
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions overrideOf(@IntRange(from = 0) int width,
            @IntRange(from = 0) int height) {
        // Fixes the load size in pixels instead of using the target view's size, so
        // overrideOf(100, 100) decodes for a 100x100 target.
        return new GlideOptions().override(width, height);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions timeoutOf(@IntRange(from = 0) int timeout) {
        return new GlideOptions().timeout(timeout);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions signatureOf(@NonNull Key signature) {
        // The key is mixed into the cache keys, so changing it makes earlier cached results for
        // the same model miss.
        return new GlideOptions().signature(signature);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions centerInsideOptions() {
        // The null check builds the instance once; later calls return the same locked object, so a
        // caller must copy it before changing it.
        if (centerInsideCache == null) {
            // Locking makes later modifying calls on this shared object throw
            // IllegalStateException, so one caller cannot alter options that another caller holds.
            centerInsideCache = new GlideOptions().centerInside().lock();
        }

        return centerInsideCache;
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions fitCenterOptions() {
        if (fitCenterCache == null) {
            fitCenterCache = new GlideOptions().fitCenter().lock();
        }

        return fitCenterCache;
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions centerCropOptions() {
        if (centerCropCache == null) {
            centerCropCache = new GlideOptions().centerCrop().lock();
        }

        return centerCropCache;
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions circleCropOptions() {
        if (circleCropCache == null) {
            // Follows the same lazy pattern as the other cached factories: the instance is built,
            // locked and stored on the first call only.
            circleCropCache = new GlideOptions().circleCrop().lock();
        }

        return circleCropCache;
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions transformOf(
            @NonNull Transformation<Bitmap> transformation) {
        // Returns a new, unlocked instance on each call, unlike the cached factories, because the
        // transformation argument varies from caller to caller.
        return new GlideOptions().transform(transformation);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions optionalCircleCropOptions() {
        if (optionalCircleCropCache == null) {
            optionalCircleCropCache = new GlideOptions().optionalCircleCrop().lock();
        }

        return optionalCircleCropCache;
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static <T> GlideOptions optionOf(@NonNull Option<T> option,
            @NonNull T value) {
        // Sets one typed option on a new instance, and Glide hands it to the decoders and encoders
        // that read that option.
        return new GlideOptions().set(option, value);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions resourceClassOf(@NonNull Class<?> resourceClass) {
        return new GlideOptions().resourceClass(resourceClass);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions decodeFormatOf(@NonNull DecodeFormat
            decodeFormat) {
        return new GlideOptions().decodeFormat(decodeFormat);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
        // Takes the frame time in microseconds, so frameOf(2000000) picks the video frame nearest
        // to two seconds in.
        return new GlideOptions().frame(frameTimeMicros);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions downsampleOf(@NonNull DownsampleStrategy
            downsampleStrategy) {
        return new GlideOptions().downsample(downsampleStrategy);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions retryOf(@IntRange(from = 0) int maxRetries) {
        return new GlideOptions().retry(maxRetries);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions qualityOf(@IntRange(from = 0, to = 100) int
            value) {
        // Quality runs from 0 to 100 and is passed to Bitmap.compress when Glide encodes, where
        // PNG output ignores it.
        return new GlideOptions().quality(value);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions compressFormatOf(@NonNull Bitmap.CompressFormat
            format) {
        return new GlideOptions().compressFormat(format);
    }

    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    public static GlideOptions dontTransformOptions() {
        // Cached like the other shared instances; dontTransform removes all transformations,
        // including the ones Glide would otherwise pick from an ImageView's scale type.
        if (dontTransformCache == null) {
            dontTransformCache = new GlideOptions().dontTransform().lock();
        }

        return dontTransformCache;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions sizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The cast holds because the base builders return either this object or a clone of it, and
        // cloning keeps the runtime class GlideOptions.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, the load fails instead of fetching from the source if the image is not
        // already cached.
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @CheckResult
    @NonNull
    public GlideOptions useAnimationPool(boolean use) {
        return (GlideOptions) super.useAnimationPool(use);
    }

    @CheckResult
    @NonNull
    public GlideOptions useUnlimitedSourcePool(boolean use) {
        // Forwards to the base method with the longer name, useUnlimitedSourceGeneratorsPool.
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(use);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholder(@Nullable Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions placeholderRes(@DrawableRes int id) {
        // This resource-id variant maps onto the int overload of placeholder, and errorRes and
        // fallbackRes follow the same pattern.
        return (GlideOptions) super.placeholder(id);
    }

    @CheckResult
    @NonNull
    public GlideOptions fallback(@Nullable Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions fallbackRes(@DrawableRes int id) {
        return (GlideOptions) super.fallback(id);
    }

    @CheckResult
    @NonNull
    public GlideOptions error(@Nullable Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @CheckResult
    @NonNull
    public GlideOptions errorRes(@DrawableRes int id) {
        return (GlideOptions) super.error(id);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions theme(@Nullable Resources.Theme theme) {
        // The theme is used to resolve theme-dependent drawable resources, such as placeholders.
        return (GlideOptions) super.theme(theme);
    }

    @CheckResult
    @NonNull
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions override(int width, int height) {
        // Passing Target.SIZE_ORIGINAL for both sizes loads the image at its source dimensions.
        return (GlideOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    public GlideOptions timeout(int value) {
        return (GlideOptions) super.timeout(value);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions signature(@NonNull Key key) {
        return (GlideOptions) super.signature(key);
    }

    @CheckResult
    public GlideOptions copyOptions() {
        // Glide's clone returns an unlocked copy with its own option maps, which is the way to
        // derive changed options from a locked cached instance.
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @NonNull
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideOptions) super.set(option, value);
    }

    @CheckResult
    @NonNull
    public GlideOptions resourceClass(@NonNull Class<?> clazz) {
        // Maps onto decode, which sets the resource class the request must decode to.
        return (GlideOptions) super.decode(clazz);
    }

    @CheckResult
    @NonNull
    public GlideOptions compressFormat(@NonNull Bitmap.CompressFormat format) {
        // Maps onto encodeFormat, the format used when Glide encodes bitmaps into its disk cache.
        return (GlideOptions) super.encodeFormat(format);
    }

    @CheckResult
    @NonNull
    public GlideOptions quality(@IntRange(from = 0, to = 100) int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions frame(@IntRange(from = 0) long frame) {
        return (GlideOptions) super.frame(frame);
    }

    @CheckResult
    @NonNull
    public GlideOptions decodeFormat(@NonNull DecodeFormat format) {
        // Maps onto format, which picks the bitmap config to decode to, such as ARGB_8888 or
        // RGB_565.
        return (GlideOptions) super.format(format);
    }

    @CheckResult
    @NonNull
    public GlideOptions dontAnimate() {
        // Sets Glide's GIF option that disables animation, so an animated GIF shows as a still
        // frame.
        return (GlideOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    public GlideOptions retry(@IntRange(from = 0) int value) {
        return (GlideOptions) super.timeout(value);
    }

    @CheckResult
    @NonNull
    public GlideOptions disallowHardwareConfig() {
        // Prevents hardware bitmaps, which is needed when pixels are read or drawn in software.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCenterCrop() {
        // Optional variants apply the transformation only to resource types Glide can transform,
        // and other types load unchanged instead of failing.
        return (GlideOptions) super.optionalCenterCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @CheckResult
    @NonNull
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @CheckResult
    @NonNull
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @CheckResult
    @SafeVarargs
    @NonNull
    public final GlideOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Multiple transformations are combined and applied in the order given.
        return (GlideOptions) super.transform(transformations);
    }

    @CheckResult
    @SafeVarargs
    @Deprecated
    @NonNull
    public final GlideOptions transforms(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @CheckResult
    @NonNull
    public GlideOptions transforms(@NonNull Transformation<Bitmap> transformation) {
        // Routes to optionalTransform rather than transform, so this single-argument overload is
        // the optional form.
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @CheckResult
    @NonNull
    public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        return (GlideOptions) super.transform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public <Y> GlideOptions transforms(@NonNull Class<Y> resourceClass,
            @NonNull Transformation<Y> transformation) {
        // The optional variant is limited to the given resource class, and other classes load
        // without it.
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @CheckResult
    @NonNull
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @CheckResult
    @NonNull
    public GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
        // Copies the fields set in the other options onto this one, so those settings override any
        // earlier values here.
        return (GlideOptions) super.apply(o);
    }

    @NonNull
    public GlideOptions autoClone() {
        // After this call, a modifying call on the locked instance clones it and changes the clone
        // instead of throwing.
        return (GlideOptions) super.autoClone();
    }

    @NonNull
    public GlideOptions lock() {
        // Once locked, modifying calls throw IllegalStateException unless autoClone was enabled
        // first.
        return (GlideOptions) super.lock();
    }

}
