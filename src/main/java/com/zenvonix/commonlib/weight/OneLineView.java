/*
 * Builds one settings-style row from an inflated layout: an optional left icon, a label, an
 * optional input box, right-hand text, a right icon, and dividers above and below. A preset method
 * inflates the layout and finds the views, then chained setters that each return this adjust one
 * part at a time. Every setter reads a view field that stays null until initViews has run, so a
 * preset or initViews must come first. Click callbacks stamp a caller-supplied position into the
 * clicked view's tag.
 */
package com.zenvonix.commonlib.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.zenvonix.commonlib.AppResources;

/**
 * 描述:可灵活布局的控件
 */
public class OneLineView extends LinearLayout {

    public OneLineView(Context context) {
        super(context);
    }

    public OneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Callback for taps on the right icon; the view passed in carries the row position as its tag.
     */
    public interface OnRightIconClickListener {

        void onClick2(View view);
    }

    private TextView rightText;
    private LinearLayout rootLayout;
    private View dividerTop;
    private View dividerBottom;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private TextView textContent;
    private EditText editContent;

    /**
     * 1、初始化
     */
    public OneLineView initViews() {
        // Inflates the row layout into this view and caches its child views; every preset calls
        // this itself.
        LayoutInflater.from(getContext())
                .inflate(AppResources.Layout2.layout_my_one_line, this, true);

        rootLayout = findViewById(AppResources.Id.ll_root);
        dividerTop = findViewById(AppResources.Id.divider_top);
        dividerBottom = findViewById(AppResources.Id.divider_bottom);
        leftIcon = findViewById(AppResources.Id.iv_left_icon);
        textContent = findViewById(AppResources.Id.tv_text_content);
        editContent = findViewById(AppResources.Id.edit_content);
        rightText = findViewById(AppResources.Id.tv_right_text);
        rightIcon = findViewById(AppResources.Id.iv_right_icon);

        return this;
    }

    /**
     * 2、设置基础内容：纯文字
     */
    public OneLineView setTextOnly(String textConter) {
        // Plain label row: clears the right text and hides the input and left icon, leaving
        // dividers and right icon as the layout gives them.
        this.initViews()
                .setTextContent(textConter)
                .setEditVisible(false)
                .setRightText("")
                .setLeftIconVisible(false);

        return this;
    }

    /**
     * 2、设置基础内容：图标+文字
     */
    public OneLineView setLeftIconAndText(int leftIcon, String textConter) {
        // Icon plus label row: hides the top divider, shows the bottom one and the right icon,
        // clears the right text and hides the input.
        this.initViews()
                .setDividersVisible(false, true)
                .setLeftIconResource(leftIcon)
                .setTextContent(textConter)
                .setEditVisible(false)
                .setRightText("")
                .setRightIconVisible(true);

        return this;
    }

    /**
     * 2、设置常用样式一：图标+文字+文字
     */
    public OneLineView setLeftIconTextRight(int leftIcon, String textConter,
                                String rightText, boolean rightShow) {
        // Builds on the icon-plus-label preset, then overrides the right text and whether the
        // right icon shows.
        this.setLeftIconAndText(leftIcon, textConter)
                .setRightText(rightText)
                .setRightIconVisible(rightShow);
        return this;
    }

    /**
     * 2、设置常用样式二：图标+文字+输入框
     */
    public OneLineView setInputItem(int leftIcon, String textConter, String editHint) {
        // Builds on the icon-plus-label preset, then shows the input with a hint and hides the
        // right icon that preset had just shown.
        this.setLeftIconAndText(leftIcon, textConter)
                .setEditVisible(true)
                .setEditHint(editHint)
                .setRightIconVisible(false);// 此处默认不显示右侧箭头
        return this;
    }


    /**
     * ===================相关属性=============================
     */
    /**
     * 3.1、设置上下Padding
     */
    public OneLineView setVerticalPadding(int topPadding, int bottomPadding) {
        // Horizontal padding is fixed at 20 dp here, overwriting setHorizontalPadding; values are
        // in dp, so (10, 5) gives 20, 10, 20, 5 dp converted to pixels.
        this.rootLayout.setPadding(SizeUtils.dp2px(20.0F),
                SizeUtils.dp2px(topPadding), SizeUtils.dp2px(20.0F),
                SizeUtils.dp2px(bottomPadding));
        return this;
    }

    /**
     * 3.2、设置左右Padding
     */
    public OneLineView setHorizontalPadding(int leftPadding, int rightPadding) {
        // Vertical padding is fixed at 15 dp, so this in turn overwrites setVerticalPadding;
        // whichever of the two runs last decides both axes.
        this.rootLayout.setPadding(SizeUtils.dp2px(leftPadding), SizeUtils.dp2px(15.0F),
                SizeUtils.dp2px(rightPadding), SizeUtils.dp2px(15.0F));
        return this;
    }

    /**
     * 3.3、设置下划线显示和隐藏
     */
    public OneLineView setDividersVisible(Boolean dividerTopShow, Boolean dividerBottomShow) {
        // Boxed Booleans, so null throws when unboxed in the condition; false means GONE, which
        // also frees the divider's space.
        if (dividerTopShow) {
            this.dividerTop.setVisibility(VISIBLE);
        } else {
            this.dividerTop.setVisibility(GONE);
        }

        if (dividerBottomShow) {
            this.dividerBottom.setVisibility(VISIBLE);
        } else {
            this.dividerBottom.setVisibility(GONE);
        }
        return this;
    }

    public OneLineView setDividerTopColor(int topDivideColor) {
        // The argument is a color resource id, not a color value; it is resolved through the
        // resources first.
        this.dividerTop.setBackgroundColor(getResources().getColor(topDivideColor));
        return this;
    }

    public OneLineView setDividerTopHeight(int leftPadding) {
        // Sets the top divider's height from a dp value, so 1 becomes dp2px(1) pixels.
        ViewGroup.LayoutParams layoutParams = dividerTop.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(leftPadding);
        dividerTop.setLayoutParams(layoutParams);
        return this;
    }

    public OneLineView setDividerBottomColor(int bottomDivideColor) {
        this.dividerBottom.setBackgroundColor(getResources().getColor(bottomDivideColor));
        return this;
    }

    public OneLineView setDividerBottomHeight(int height) {
        ViewGroup.LayoutParams layoutParams = dividerBottom.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(height);
        dividerBottom.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 3.4、设置是否显示左边的图标
     */
    public OneLineView setLeftIconResource(int imageId) {
        // Takes a drawable resource id and changes only the image, not visibility.
        this.leftIcon.setImageResource(imageId);
        return this;
    }

    public OneLineView setLeftIconVisible(boolean isVisible) {
        if (isVisible) {
            this.leftIcon.setVisibility(VISIBLE);
        } else {
            this.leftIcon.setVisibility(GONE);
        }
        return this;
    }

    public OneLineView setLeftIconSize(int width, int height) {
        // Width and height are in dp and replace the icon's layout params size.
        ViewGroup.LayoutParams layoutParams = this.leftIcon.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(width);
        layoutParams.height = SizeUtils.dp2px(height);
        this.leftIcon.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 3.5、设置内容
     */
    public OneLineView setTextContent(String textContent) {
        this.textContent.setText(textContent);
        return this;
    }

    public OneLineView setTextContentColor(int textColor) {
        this.textContent.setTextColor(getResources().getColor(textColor));
        return this;
    }

    public OneLineView setTextContentSize(int textSize) {
        // TextView.setTextSize with one argument reads the value as sp, whereas the padding and
        // size setters convert dp.
        this.textContent.setTextSize(textSize);
        return this;
    }

    /**
     * 3.6、设置右侧文字
     */
    public OneLineView setRightText(String rightText) {
        // An empty string clears the right text; the presets use this to blank it.
        this.rightText.setText(rightText);
        return this;
    }

    public OneLineView setRightTextColor(int textColor) {
        this.rightText.setTextColor(getResources().getColor(textColor));
        return this;
    }

    public OneLineView setRightTextSize(int textSize) {
        this.rightText.setTextSize(textSize);
        return this;
    }

    /**
     * 3.7、设置是否显示右侧箭头
     */
    public OneLineView setRightIconVisible(boolean isVisible) {
        if (isVisible) {
            this.rightIcon.setVisibility(VISIBLE);
        } else {
            this.rightIcon.setVisibility(GONE);
        }
        return this;
    }

    public OneLineView setRightIconResource(int imageId) {
        this.rightIcon.setImageResource(imageId);
        return this;
    }

    public ImageView getIvRightIcon() {
        return rightIcon;
    }

    /**
     * 3.8、设置输入框内容
     */
    public OneLineView setEditVisible(boolean isVisible) {
        if (isVisible) {
            this.editContent.setVisibility(VISIBLE);
        } else {
            this.editContent.setVisibility(GONE);
        }
        return this;
    }

    /**
     * Changes only whether the input can take focus; visibility is handled by setEditVisible.
     */
    public OneLineView setEditFocusable(boolean isVisible) {
        this.editContent.setFocusable(isVisible);
        return this;
    }

    public OneLineView setEditHint(String editHint) {
        this.editContent.setHint(editHint);
        return this;
    }

    public OneLineView setEditText(String editText) {
        this.editContent.setText(editText);
        return this;
    }

    public String getEditText(String editText) {
        // Returns the input's current text as a string; the parameter is not read.
        return String.valueOf(editContent.getText());
    }

    public OneLineView setEditTextColor(int textColor) {
        this.editContent.setTextColor(getResources().getColor(textColor));
        return this;
    }

    public OneLineView setEditTextSize(int textSize) {
        this.editContent.setTextSize(textSize);
        return this;
    }

    /**
     * 3.9、设置点击事件
     */

    public OneLineView setOnLeftIconClickListener(final OnLeftIconClickListener listener, int position) {

        // The listener sits on the whole row, not the left icon; each tap writes the position into
        // the row's tag just before the callback runs.
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.setTag(position);
                listener.onClick3(rootLayout);
            }
        });

        return this;
    }

    public interface OnLeftIconClickListener {
        void onClick3(View view);
    }

    public OneLineView setOnRightIconClickListener(final OnRightIconClickListener listener, int position) {

        // Same pattern on the right icon only, so a tap there is consumed by this listener rather
        // than the row's.
        rightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rightIcon.setTag(position);
                listener.onClick2(rightIcon);
            }
        });

        return this;
    }
}
