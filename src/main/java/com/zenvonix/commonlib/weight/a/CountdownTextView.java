/*
 * Displays one countdown, chosen by id, drawn centred by hand instead of through TextView's own
 * text. setCountdown starts or updates a task in the shared scheduler and passes this view as both
 * its tick and finish listener. Ticks arrive on the timer thread; matching ones store the task and
 * request a redraw, and measuring and drawing both format that task.
 */
package com.zenvonix.commonlib.weight.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.zenvonix.commonlib.AppResources;

import java.lang.ref.WeakReference;

/**
 * 继承TextView,显示倒计时
 *
 */
@SuppressLint("AppCompatCustomView")
public class CountdownTextView extends TextView implements CountdownTask.TickListener, CountdownTask.FinishListener  {


	/**
	 * 字体大小
	 */
	private int textSize = 12;

	private CountdownTask countdown;

	/**
	 * 倒数id
	 */
	private String countdownId;

	private TimerCountdownScheduler scheduler;

	/**
	 * 画笔
	 */
	private Paint paint;

	/**
	 * 计时器结束监听
	 */
	private OverListener overListener;

	public CountdownTextView(Context context) {
		super(context);
		init();
	}

	public CountdownTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		// This is the TextView's own paint, so a later setTextSize changes the drawn size too;
		// LEFT alignment, set last, is what drawText uses.
		paint = getPaint();
		paint.setTextSize(SizeUtils.dp2px(textSize));
		paint.setColor(getResources().getColor(AppResources.Color.white));
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStrokeWidth(1);
		scheduler =TimerCountdownScheduler.getInstance();
	}

	/**
	 * 绘制倒数
	 *
	 * @param canvas
	 */
	private void drawCountdown(Canvas canvas) {
		String text = "";
		if (countdown != null) {
			text = countdown.format();
		}
		Rect textRect = new Rect();
		// 使文本居中显示
		paint.getTextBounds(text, 0, text.length(), textRect);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// Centres the text vertically: with height 40, top -28 and bottom 8, the baseline is (40 -
		// 8 + (-28)) / 2 - (-28) = 30.
		int baseline = (getMeasuredHeight() - fm.bottom + fm.top) / 2 - fm.top;
		canvas.drawText(text, getMeasuredWidth() / 2 - textRect.width() / 2, baseline, paint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Draws only the countdown string; super.onDraw is not called.
		drawCountdown(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = measureWidth(widthMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	private int measureWidth(int measureSpec) {
		int specSize = 0;
		// With wrap_content, the width is sized to the text drawCountdown draws, at the current
		// paint size.
		String text = countdown != null ? countdown.format() : "0:00:00:00";
		//获取文本宽度
		int width = (int) paint.measureText(text);
		int specMode = View.MeasureSpec.getMode(measureSpec);
		specSize = View.MeasureSpec.getSize(measureSpec);
		if (specMode == View.MeasureSpec.EXACTLY) {
			width = specSize;
		} else {
			if (specMode == View.MeasureSpec.AT_MOST) {// wrap_content
				width = Math.min(width, specSize);
			}
		}
		return width;
	}

	private int measureHeight(int measureSpec) {
		int specSize = 0;
		// Height under wrap_content is the measured width of "00", capped by the parent's limit;
		// with EXACTLY the given size is used.
		String text = "00";
		//获取文本宽度
		int width = (int) paint.measureText(text);
		int specMode = View.MeasureSpec.getMode(measureSpec);
		specSize = View.MeasureSpec.getSize(measureSpec);
		if (specMode == View.MeasureSpec.EXACTLY) {
			width = specSize;
		} else {
			if (specMode == View.MeasureSpec.AT_MOST) {// wrap_content
				width = Math.min(width, specSize);
			}
		}
		return width;
	}

	@Override
	public void onTick(CountdownTask countdown) {
		// The id check keeps only ticks for this view's countdown; postInvalidate is used because
		// this runs on the timer thread.
		if (TextUtils.equals(countdownId, countdown.getId())) {
			this.countdown = countdown;
			postInvalidate();
		}
	}

	/**
	 * 设置计时器
	 * @param prefix 前缀
	 * @param textSize 字体
	 * @param count 时长，毫秒
	 */
	public void setCountdown(String prefix, int textSize, long count, String countdownId) {
		this.countdownId = countdownId;
		this.textSize = textSize;
		// A zero or negative count starts nothing; an existing task is set to 0, so its next tick
		// takes it to -1 and removes it without onFinish.
		if(count <= 0){
			if(countdown != null){
				countdown.setSeconds(0);
			}
		}else{
			setTextSize(textSize);
			// The reference is read back at once, so both listeners passed on are simply this
			// view.
			WeakReference weak = new WeakReference(this);
			// The count is in ms and truncated to whole seconds, so 1500 becomes 1. The countdown id
			// is the finish key, so each countdown finishes on its own view.
			this.countdown = scheduler.startCountdown(prefix, Integer.parseInt(String.valueOf(count /1000)), countdownId,
					(CountdownTask.TickListener) weak.get(), (CountdownTask.FinishListener) weak.get(), countdownId);
		}
		postInvalidate();
	}

	/**
	 * 设置计时器结束监听结果
	 * @param overListener
	 */
	public void setOverListner(OverListener overListener){
		// Null is ignored, so a listener once set cannot be cleared here.
		if (overListener != null) {
			this.overListener = overListener;
		}
	}

	@Override
	public void onFinish(String id) {
		// Called on the timer thread, so the view work is posted to the UI thread.
		post(() -> {
			setText("活动已结束");
			if (overListener != null) {
				overListener.onOver();
			}
		});
	}

	/**
	 * 计时器结束监听回调
	 */
	public  interface OverListener  {
		void onOver();
	}

}
