/*
 * Wraps Glide's RequestBuilder so that option and load calls made on a typed request come back as
 * GlideRequest again. Each superclass method can be reached two ways. One is an override that
 * keeps the superclass name and forwards to a differently named method. The other is that named
 * method itself, which calls the superclass through super and casts the result to
 * GlideRequest<TranscodeType>. A few methods reuse the superclass name with a narrower return type
 * and call super directly. asFileRequest and the second constructor build a File-typed builder
 * from an existing one, and getDownloadOnlyRequest hands that builder to the superclass.
 */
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
public class GlideRequest<TranscodeType> extends RequestBuilder implements Cloneable {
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
        // Keeps the superclass signature, so code holding a plain RequestBuilder still reaches the
        // typed path. The float goes to thumbnailSizeMultiplier unchanged, and neither step
        // carries a range annotation.
        return thumbnailSizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions decode(@NonNull Class resourceClass) {
        // Example: decode(Bitmap.class) dispatches here, and resourceClass then calls
        // super.decode. The result comes back cast to GlideRequest, but callers see it typed as
        // BaseRequestOptions.
        return resourceClass(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable Object model) {
        // Java picks the load overload at compile time from the argument's static type. So an
        // Object variable that holds a String lands here, in load(Object), and goes to
        // super.load(Object), not load(String).
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@Nullable byte[] model) {
        // The byte[] parameter type makes loadBytes call super.load(byte[]), not
        // super.load(Object). The array itself is passed on as the same reference.
        return loadBytes(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder transition(@NonNull TransitionOptions transitionOptions) {
        // The raw TransitionOptions is handed to transitionOptions. Its bounded parameter type is
        // erased, so nothing is checked at runtime on this path.
        return transitionOptions(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder thumbnail(@Nullable RequestBuilder[] thumbRequestBuilders) {
        // The raw array becomes the varargs array of thumbnails as it stands, and a null array
        // reaches super.thumbnail unchanged.
        return thumbnails(thumbRequestBuilders);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // The typed side is named compressFormat rather than encodeFormat. A method named
        // encodeFormat with the same parameter would have this override's signature, and Java does
        // not allow two such methods in one class; the same holds for every renamed pair here.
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
        // Example: transform(Bitmap.class, t) arrives here with raw types, so no compile-time
        // check ties t to Bitmap. transformFor then calls super.transform with both arguments
        // unchanged.
        return transformFor(resourceClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions transform(@NonNull Transformation[] transformations) {
        // The raw array is passed as the varargs array of transformations. Because of erasure, its
        // elements are not checked to be Bitmap transformations at compile time or at runtime.
        return transformations(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        // This override and the three boolean overrides after it forward the flag, true or false,
        // to their Option-suffixed methods without reading it.
        return useUnlimitedSourceGeneratorsPoolOption(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions useAnimationPool(boolean flag) {
        return useAnimationPoolOption(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions onlyRetrieveFromCache(boolean flag) {
        return onlyRetrieveFromCacheOption(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions skipMemoryCache(boolean flag) {
        return skipMemoryCacheOption(flag);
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
        // error(RequestBuilder) is a different overload from error(int). This one takes a whole
        // request to run on failure and reaches super.error(RequestBuilder) through errorBuilder.
        return errorBuilder(errorBuilder);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // A plain int argument such as load(5) boxes to Integer and picks this overload over
        // load(Object), because Integer is the more specific type.
        return loadResourceId(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
        // The raw Option and Object reach option, so nothing on this path checks that the value
        // fits the option's type.
        return option(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalTransform(@NonNull Transformation transformation) {
        return optionalTransformOption(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalTransform(@NonNull Class resourceClass, @NonNull Transformation transformation) {
        return optionalTransformFor(resourceClass, transformation);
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
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int placeholderResId) {
        // Returns GlideRequest, so placeholder(int) keeps the typed chain. The int goes through
        // placeholderResId to super.placeholder(int), not to the Drawable overload.
        return placeholderResId(placeholderResId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions fallback(@DrawableRes int fallbackResId) {
        // fallback(Drawable) is a separate method that calls super directly. This int form goes
        // through fallbackResId instead.
        return fallbackResId(fallbackResId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int errorResId) {
        return errorResId(errorResId);
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions override(int size) {
        // A single size goes through overrideSize to super.override(int). override(int, int) is a
        // separate method that calls super.override(width, height) directly.
        return overrideSize(size);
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
        // A String argument picks this overload, including a null cast to String. An uncast null
        // literal would be ambiguous among these load overloads and would not compile.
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
        // Returns the same object that cloneRequest returns, but typed as RequestBuilder instead
        // of GlideRequest.
        return cloneRequest();
    }

    /**
     * getDownloadOnlyRequest returns asFileRequest, so the File builder is a GlideRequest rather than a plain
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
        // The crop and centre shortcuts from here to dontAnimate all return BaseRequestOptions
        // statically. A caller who chains further typed calls should use the Option-suffixed
        // forms, which return GlideRequest.
        return optionalCenterCropOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions centerCrop() {
        return centerCropOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalFitCenter() {
        return optionalFitCenterOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions fitCenter() {
        return fitCenterOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalCenterInside() {
        return optionalCenterInsideOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions centerInside() {
        return centerInsideOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions optionalCircleCrop() {
        return optionalCircleCropOption();
    }

    @Override
    @CheckResult
    @NonNull
    public BaseRequestOptions circleCrop() {
        // Calls super.circleCrop directly rather than going through a typed method. The value is
        // cast to GlideRequest, but callers still see the declared BaseRequestOptions type.
        return (GlideRequest<TranscodeType>) super.circleCrop();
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
        return dontAnimateOption();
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
    GlideRequest(@androidx.annotation.NonNull Glide glide, @androidx.annotation.NonNull RequestManager requestManager, @androidx.annotation.NonNull Class resourceClass, @androidx.annotation.NonNull Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    /**
     * Takes the resource class for the new builder plus an existing builder to build from.
     * asFileRequest calls it with File.class and this.
     */
    GlideRequest(@androidx.annotation.NonNull Class resourceClass, @androidx.annotation.NonNull RequestBuilder other) {
        super(resourceClass, other);
    }

    /**
     * Builds a File-transcoding builder from this one and then applies DOWNLOAD_ONLY_OPTIONS to it. applyOptions
     * keeps the GlideRequest type, so callers of the result still get the typed methods.
     */
    @androidx.annotation.NonNull
    @androidx.annotation.CheckResult
    protected GlideRequest<File> asFileRequest() {
        return new GlideRequest<File>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Every typed method casts the superclass result to GlideRequest. If the superclass returns a
     * builder of another class, the cast throws ClassCastException. The TranscodeType argument is
     * not checked at runtime, so a mismatch there would only fail later, where a value is used.
     * The 0 to 1 range is a lint annotation only, and the value passes through unchanged.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0f, to = 1.0f) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPoolOption(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> useAnimationPoolOption(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCacheOption(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Shares its name and parameter with the superclass method it calls, so it overrides that
        // method with a narrower return type. The super qualifier keeps the call from coming back
        // here; priority, theme, signature, downsample and timeout below work the same way.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable placeholderDrawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderDrawable);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType>  placeholderResId(@DrawableRes int placeholderResId) {
        // Calls super.placeholder(int). The placeholder(int) override above reaches the superclass
        // only through this method.
        return (GlideRequest<TranscodeType>) super.placeholder(placeholderResId);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType>  error(@Nullable Drawable errorDrawable) {
        return (GlideRequest<TranscodeType>) super.error(errorDrawable);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallbackResId(@DrawableRes int fallbackResId) {
        return (GlideRequest<TranscodeType>) super.fallback(fallbackResId);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable fallbackDrawable) {
        return (GlideRequest<TranscodeType>) super.fallback(fallbackDrawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> errorResId(@DrawableRes int errorResId) {
        // The error(int) override reaches super.error(int) only through here. error(Drawable)
        // above calls the superclass on its own path.
        return (GlideRequest<TranscodeType>) super.error(errorResId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCacheOption(boolean flag) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> overrideSize(int size) {
        return (GlideRequest<TranscodeType>) super.override(size);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }
    /**
     * Y ties the value's type to the Option's type. The raw set override bypasses that check, so
     * only callers of this method get it at compile time.
     */
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> option(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.set(option, value);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> resourceClass(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> compressFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> compressQuality(@IntRange(from = 0, to = 100) int value) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(value);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> frameTime(@IntRange(from = 0) long value) {
        return (GlideRequest<TranscodeType>) super.frame(value);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> decodeFormat(@NonNull DecodeFormat format) {
        return (GlideRequest<TranscodeType>) super.format(format);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfigOption() {
        // disallowHardwareConfigOption and disallowHardwareConfig both end in the same
        // super.disallowHardwareConfig() call, so either name gives the same result.
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> timeout(@IntRange(from = 0) int value) {
        // The @IntRange gives only a lower bound for lint, and negative values reach the
        // superclass unchanged.
        return (GlideRequest<TranscodeType>) super.timeout(value);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterCropOption() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerCropOption() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalFitCenterOption() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> fitCenterOption() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCenterInsideOption() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> centerInsideOption() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalCircleCropOption() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation transformation) {
        // Overrides the superclass transform(Transformation) with a GlideRequest return type. The
        // array and class-keyed forms of transform are the separate overrides above.
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> transformations(@NonNull Transformation<Bitmap>... transformations) {
        // The varargs array is passed to super.transform as one argument. A call with no arguments
        // forwards an empty array.
        return (GlideRequest<TranscodeType>) super.transform(transformations);
    }
    /**
     * Routes to the superclass's transforms, while transformations routes to transform. They are separate calls,
     * not aliases.
     */
    @Deprecated
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> legacyTransformations(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.transforms(transformations);
    }
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> optionalTransformOption(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> transformFor(@NonNull Class<Y> resourceClass,
                                                      @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(resourceClass, transformation);
    }
    @NonNull
    @CheckResult
    public <Y> GlideRequest<TranscodeType> optionalTransformFor(
            @NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontTransformOption() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> dontAnimateOption() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> applyOptions(@NonNull BaseRequestOptions<?> requestOptions) {
        // Every apply call ends here: the apply override and asFileRequest both go through this
        // method to super.apply.
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }
    /**
     * Accepts transition options declared for TranscodeType or any supertype of it.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transitionOptions(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }
    /**
     * listener reaches the superclass's listener, and addListener its addListener. They are distinct calls, not
     * aliases.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> addListener(
            @Nullable RequestListener requestListener) {
        return (GlideRequest<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * A single thumbnail builder goes to the superclass's thumbnail(RequestBuilder). The varargs form goes
     * to thumbnail(RequestBuilder...).
     */
    @NonNull
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder thumbRequestBuilder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbRequestBuilder);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> errorBuilder(
            @Nullable RequestBuilder<TranscodeType> errorBuilder) {
        // The generic bound requires the error builder to have the same TranscodeType as this
        // request. Callers of the raw error(RequestBuilder) override skip that compile-time check.
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> thumbnails(@Nullable RequestBuilder<TranscodeType>... thumbRequestBuilders) {
        // @SafeVarargs is only allowed on final, static or private methods, which is why this
        // method is final. Subclasses therefore cannot override it.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbRequestBuilders);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> thumbnailSizeMultiplier(float sizeMultiplier) {
        // Unlike sizeMultiplier, this carries no range annotation, and the float goes to
        // super.thumbnail(float) as given.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadObject(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadBitmap(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadString(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadUri(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadFile(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    /**
     * A null resourceId is accepted as annotated and passed through unchanged.
     */
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadResourceId(
            @DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Deprecated
    @CheckResult
    public GlideRequest<TranscodeType> loadUrl(@Nullable URL url) {
        // The deprecated load(URL) override reaches the superclass only through this method, and
        // both carry @Deprecated.
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> loadBytes(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * Returns whatever the superclass's clone returns, cast to this type. The clone override shares
     * this path.
     */
    @CheckResult
    public GlideRequest<TranscodeType> cloneRequest() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
