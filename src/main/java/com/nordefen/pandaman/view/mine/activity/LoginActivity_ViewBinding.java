/*
 * Connects LoginActivity's eight view fields to views found by id and adds two click handlers.
 * Taps on imgPic call imgPic(View), and taps on tv_login call loginOnClick(View). The two clicked
 * views are kept in their own fields so unbind can detach their listeners after nulling the
 * activity's fields. A second unbind throws.
 */
package com.nordefen.pandaman.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvonix.commonlib.weight.TitleNavigatorBar;
import com.nordefen.pandaman.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Holds the imgPic view so its click listener can be removed in unbind.
     */
    private View imgPicView;

    /**
     * tv_login has no field in the activity, so this is the only reference unbind can use to
     * detach its listener.
     */
    private View loginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mNaviTitle = Utils.findRequiredViewAsType(source, R.id.navi_title, "field 'mNaviTitle'", TitleNavigatorBar.class);
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditText.class);
        target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
        target.tv_yzm = Utils.findRequiredViewAsType(source, R.id.tv_yzm, "field 'tv_yzm'", TextView.class);
        // A single local is reused for both clickable views, and each is stored in its own field
        // right after lookup.
        View view;
        view = Utils.findRequiredView(source, R.id.imgPic, "field 'imgPic' and method 'imgPic'");
        // Found once, then cast, because the same view serves both the imgPic field and its click
        // handler.
        target.imgPic = Utils.castView(view, R.id.imgPic, "field 'imgPic'", ImageView.class);
        imgPicView = view;
        // The debouncing listener drops taps that follow too closely on another before forwarding
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgPic(v);
            }
        });
        target.llCheckCode = Utils.findRequiredViewAsType(source, R.id.llCheckCode, "field 'llCheckCode'", LinearLayout.class);
        // Only a click is bound here; no activity field is filled for tv_login.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'loginOnClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNaviTitle = null;
        target.mEditPhone = null;
        target.mEditPwd = null;
        target.mTvGetCode = null;
        target.mEditCode = null;
        target.tv_yzm = null;
        target.imgPic = null;
        target.llCheckCode = null;

        // Listeners are detached and the view references dropped, so neither view still calls into
        // the released activity.
        imgPicView.setOnClickListener(null);
        imgPicView = null;
        loginView.setOnClickListener(null);
        loginView = null;
    }
}
