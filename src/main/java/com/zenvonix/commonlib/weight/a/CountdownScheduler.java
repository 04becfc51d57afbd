/*
 * Base for a scheduler that keeps a list of countdown tasks and a timer that ticks them;
 * subclasses create the list, start the timer and add tasks.
 */
package com.zenvonix.commonlib.weight.a;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public abstract class CountdownScheduler {

	protected ArrayList<CountdownTask> countdowns;

	protected Timer timer;

	protected TimerTask timerTask;

	abstract void startTimer();

	abstract void tick();

	/**
	 * 开始一个倒数
	 * 
	 * @param prefix
	 *            前缀 倒数时间前的文字
	 * @param seconds
	 *            秒数
	 * @param id
	 *            如果id存在 覆盖id对应的seconds
	 * @param tickListener
	 *            事件监听
	 * @return
	 */
	public abstract CountdownTask startCountdown(String prefix, int seconds,
			String id, CountdownTask.TickListener tickListener,
			CountdownTask.FinishListener finishListener, String className);

	/**
	 * 删除一条已经掉数完成的倒数
	 * 
	 * @param countdown
	 */
	public void removeCountdown(CountdownTask countdown) {
		// Matches tasks by id with TextUtils.equals, so two null ids count as equal; a list that
		// was never created is left alone.
		if (countdowns != null) {
			for (int i = 0; i < countdowns.size(); i++) {
				if (TextUtils.equals(countdown.getId(), countdowns.get(i).getId())) {
					countdowns.remove(i);
				}
			}
		}
	}

}
