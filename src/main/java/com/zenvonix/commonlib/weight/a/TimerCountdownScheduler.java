/*
 * Singleton scheduler that ticks its countdown tasks once a second on a daemon timer thread.
 * startCountdown and tick both lock on the instance, and tasks remove themselves from the list
 * during tick.
 */
package com.zenvonix.commonlib.weight.a;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TimerCountdownScheduler extends CountdownScheduler {

	private static TimerCountdownScheduler instance;

	private TimerCountdownScheduler() {
	}

	public static TimerCountdownScheduler getInstance() {
		// The first call creates the instance and starts the timer, so the list exists before any
		// countdown is added.
		if (instance == null) {
			instance = new TimerCountdownScheduler();
			instance.startTimer();
		}
		return instance;
	}

	@Override
	void startTimer() {
		countdowns = new ArrayList<CountdownTask>();
		timer = new Timer(true);
		timerTask = new TimerTask() {

			@Override
			public void run() {
				tick();
			}
		};
		// First tick after 200 ms, then every 1000 ms.
		timer.schedule(timerTask, 200, 1000);
	}

	@Override
	public synchronized CountdownTask startCountdown(String prefix, int seconds, String id,
									CountdownTask.TickListener tickListener, CountdownTask.FinishListener finishListener, String className) {
		if (countdowns.size() > 0) {
			for (int i = 0; i < countdowns.size(); i++) {
				CountdownTask task = countdowns.get(i);
				// A matching id resets the seconds and both listeners but keeps the old prefix.
				if (TextUtils.equals(task.getId(), id)) {
					//如果有就更新倒数
					task.setSeconds(seconds);
					//覆盖回调
					task.setTickListener(tickListener);
					//覆盖完成的回调
					task.setFinishListener(finishListener, className);
					return task;
				}
			}
		}
		//如果没有就添加
		CountdownTask task = new CountdownTask(prefix, seconds, id, tickListener, finishListener, className);
		countdowns.add(task);
		return task;
	}

	@Override
	void tick() {
		synchronized (this) {
			if(countdowns != null && countdowns.size() > 0){
				for (int i = 0; i < countdowns.size(); i++) {
					if(countdowns.get(i).tickOnce()){
						// True means the task at index i was just removed, so i steps back to
						// visit the element that shifted into its place.
						i--;
					}
				}
			}
		}
	}
}
