/*
 * Wraps Glide's static entry points so that callers get the app's GlideRequests type without
 * casting it themselves. Cache-directory lookups and getGlide pass straight through to Glide. The
 * init and tearDown methods replace or clear Glide's process-wide singleton and are marked for
 * tests. Each with overload picks the lifecycle owner that Glide ties the request to; the cast
 * succeeds only when Glide.with returns a GlideRequests, and otherwise throws a
 * ClassCastException.
 */
package com.nordefen.pandaman;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that forward to {@link Glide} and return the app's {@link GlideRequests}.
 */
public final class GlideApi {
    /**
     * The private constructor blocks instantiation, since every member is static.
     */
    private GlideApi() {
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDirNamed(@NonNull Context context,
            @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @VisibleForTesting
    @Deprecated
    public static void init(Glide glide) {
        // Installs the given instance as the singleton that later getGlide and with calls use.
        Glide.init(glide);
    }

    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @VisibleForTesting
    public static void tearDown() {
        // Clears the singleton so that a test starts fresh, and state set by earlier init calls
        // does not carry over.
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests withContext(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests withActivity(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests withFragmentActivity(@NonNull FragmentActivity
            activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests withFragment(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    @NonNull
    public static GlideRequests withFragmentLegacy(@NonNull android.app.Fragment
            fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests withView(@NonNull View view) {
        // Glide resolves the view's hosting fragment or activity and binds the request to its
        // lifecycle, falling back to the application when it finds none.
        return (GlideRequests) Glide.with(view);
    }

}
