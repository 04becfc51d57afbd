/*
 * Hooks the splash image's click to SplashActivity.splashOnClick through a debounced listener, and
 * unbind removes that listener. The image is kept in a field only so that unbind can reach it
 * later.
 */
package com.nordefen.pandaman.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordefen.pandaman.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can detach the listener; without it the view would keep a reference to the
   * activity.
   */
  private View splashView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_splash, "method 'splashOnClick'");
    splashView = view;
    // The debouncing listener drops further clicks that arrive until the current one has been
    // handled, so quick double taps run the handler once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.splashOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    splashView.setOnClickListener(null);
    splashView = null;
  }
}
