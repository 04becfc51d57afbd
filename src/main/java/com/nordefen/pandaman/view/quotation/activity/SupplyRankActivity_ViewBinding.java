/*
 * Binds SupplyRankActivity's title bar, input box and commit button to their layout ids, and
 * routes debounced clicks on the commit button to commitOnClick. One looked-up view feeds both the
 * mTvCommont field and the listener. It is kept in viewTvCommit so unbind can detach the listener
 * after clearing the fields. unbind may run only once.
 */
package com.nordefen.pandaman.view.quotation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class SupplyRankActivity_ViewBinding implements Unbinder {
  private SupplyRankActivity target;

  private View viewTvCommit;

  @UiThread
  public SupplyRankActivity_ViewBinding(SupplyRankActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyRankActivity_ViewBinding(final SupplyRankActivity target, View source) {
    this.target = target;

    View view;
    target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    // Throws IllegalStateException naming this field and method if tv_commit is missing, so the
    // activity never runs with an unbound commit button.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommont' and method 'commitOnClick'");
    target.mTvCommont = Utils.castView(view, R.id.tv_commit, "field 'mTvCommont'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNaviTitle = null;
    target.mEditContent = null;
    target.mTvCommont = null;

    // The listener captures target, so it is removed to drop the view's reference to the activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
