/*
 * Shows a modal dialog on a transparent window whose only content is an image that spins. The
 * rotation is loaded once in the constructor and restarted on the image each time show runs.
 */
package com.zenvonix.commonlib.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.zenvonix.commonlib.AppResources;

import java.util.Objects;

public class LoadingDialog extends Dialog {

    private Animation rotateAnimation;
    ImageView loadingIndicator;

    public LoadingDialog(Context context) {
        super(context, AppResources.Style.Theme_dialog);
        Objects.requireNonNull(this.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        rotateAnimation = AnimationUtils.loadAnimation(context, AppResources.Anim.round_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.dialog_loading_indicator);
        loadingIndicator = findViewById(AppResources.Id.loading_iv);
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show creates the content on its first call, which runs onCreate and sets
        // loadingIndicator, so the animation must start after super.show.
        loadingIndicator.startAnimation(rotateAnimation);
    }
}
