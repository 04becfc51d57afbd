/*
 * Holds one countdown's id, prefix and remaining seconds, steps it down once per tickOnce call and
 * renders it as day:hour:minute:second text. The tick listener belongs to the task, while finish
 * listeners live in a static map keyed by class name. When the count reaches zero the task fires
 * its finish listener, removes itself from the scheduler singleton and drops its map entry.
 */
package com.zenvonix.commonlib.weight.a;

import java.util.HashMap;
import java.util.Map;

public class CountdownTask extends TimeBase {

	/**
	 * 倒数id
	 */
	private String id;

	/**
	 * 倒数文字前缀
	 */
	private String prefix;

	/**
	 * 秒数
	 */
	private int seconds;

	private TickListener tickListener;
	/**
	 * This map is static and keyed by the className each task is given. All tasks given the same
	 * key share one finish listener, and the last one registered wins. A task's entry goes when the
	 * task ends.
	 */
	public static Map<String, FinishListener> finishListeners = new HashMap<String, FinishListener>();

	/**
	 * 初始值
	 */
	private int initialSeconds = 0;

	/**
	 * 页面类名通
	 */
	private String className = "";

	public CountdownTask(String prefix, int seconds, String id,
			final TickListener tickListener, FinishListener finishListener, String classNames) {
		this.prefix = prefix;
		this.seconds = seconds;
		this.initialSeconds = seconds;
		this.id = id;
		this.tickListener = tickListener;
		this.className = classNames;
		// A null finish listener is stored here too, unlike setFinishListener, which ignores null.
		finishListeners.put(classNames, finishListener);
	}

	public void setTickListener(TickListener tickListener) {
		this.tickListener = tickListener;
	}

	public String getId() {
		return id;
	}

	public int getSeconds() {
		return seconds;
	}


	public void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	/**
	 * 往前倒数一秒
	 * @return true,已经完成一次个倒数。false,还在倒数
	 */
	public boolean tickOnce() {
		// Only landing exactly on 0 fires the finish listener; a task already at 0 goes to -1 and
		// is removed without it. onTick runs in every branch so views redraw the final value, and
		// true tells the scheduler loop the task has left its list.
		this.seconds--;
		if (seconds == 0) {
			if (finishListeners.get(className) != null) {
				finishListeners.get(className).onFinish(getId());
			}
			TimerCountdownScheduler.getInstance().removeCountdown(this);
			finishListeners.remove(className);
			tickListener.onTick(this);
			return true;
		} else if(seconds < 0){
			TimerCountdownScheduler.getInstance().removeCountdown(this);
			finishListeners.remove(className);
			tickListener.onTick(this);
			return true;
		} else{
			tickListener.onTick(this);
			return false;
		}
	}

	@Override
	public String format() {
		if (seconds >= 0) {
			//显示的时分秒
			if (seconds >= 3600) {
				// Example: 90061 s gives hour 25, minute 1, second 1; the day split below makes
				// day 1 and hour 1, so the text is prefix + 1:01:01:01.
				hour = seconds / 3600;
				if (seconds / 3600 > 0) {
					minute = seconds % 3600 / 60;
					second = seconds % 3600 % 60;
				} else {
					minute = 0;
					seconds = seconds % 3600;
				}

			} else {
				hour = 0;
				minute = seconds / 60;
				second = seconds % 60;
			}

			StringBuffer sb = new StringBuffer(prefix);

			//显示的天时分秒
			int day = hour / 24;

			hour = hour % 24;

			// Days are not zero-padded, so the first field reads 0 for anything under a day.
			if (day > 0) {
				sb.append(day);
				sb.append(":");
			}else{
				sb.append("0"); //=0天
				sb.append(":");
			}

			if (hour > 0) {
				if(hour < 10){
					sb.append("0");
				}
				sb.append(hour);
				sb.append(":");
			}else {
				sb.append("00");
				sb.append(":");
			}

			if (minute > 0) {
				if(minute < 10){
					sb.append("0");
				}
				sb.append(minute);
				sb.append(":");
			}else {
				sb.append("00");
				sb.append(":");
			}

			if (second > 0) {
				if(second < 10){
					sb.append("0");
				}
				sb.append(second);
			}else {
				sb.append("00");
			}
			return sb.toString();
		} else {
			// Negative counts render as this fixed string.
			return "0:0:0:0";
		}
	}

	/**
	 * 设置倒计时完成监听器
	 * @param finishLit 监听器
	 * @param className 页面类名
	 */
	public void setFinishListener(FinishListener finishLit, String className) {
		if (finishLit != null) {
			finishListeners.put(className, finishLit);
		}
	}

	/**
	 * 倒计时完成监听
	 */
	public interface FinishListener {
		void onFinish(String id);
	}

	/**
	 * 每秒倒数监听
	 */
	public interface TickListener {
		void onTick(CountdownTask countdown);
	}
}
