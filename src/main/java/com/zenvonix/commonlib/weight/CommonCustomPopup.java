package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.view.View;

/**
 * A {@link QuickPopupHolder} over a layout whose setters return this type, so they chain.
 */
public class CommonCustomPopup extends QuickPopupHolder {

    public CommonCustomPopup(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public CommonCustomPopup setOutsideTouchable2(boolean outsideTouchable) {
        super.setOutsideTouchable2(outsideTouchable);
        return this;
    }

    @Override
    public CommonCustomPopup setDimBackground(boolean dimBackground) {
        super.setDimBackground(dimBackground);
        return this;
    }

    public CommonCustomPopup setIsOutSideTouch(boolean outsideTouchable) {
        return setOutsideTouchable2(outsideTouchable);
    }

    /**
     * true: the popup is as high as its content; false: it fills the window height.
     */
    public CommonCustomPopup setIsMatchContent(boolean matchContent) {
        setFullHeight(!matchContent);
        return this;
    }

    public <T extends View> T getView(int id) {
        return findView(id);
    }
}
