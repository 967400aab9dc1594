/*
 * Keeps a flag that turns true on each start() and false when 2.5 seconds pass or stop() is
 * called; calling start() again cancels the pending countdown, so the window begins anew.
 */
package app.home2;

import android.os.CountDownTimer;

public final class CountdownGuard {

	private boolean active;
	private CountDownTimer timer;

	public final void createTimer() {
		// Ticks every 100 ms over 2500 ms; each tick sets the flag true again, and finishing
		// clears it.
		this.timer = new CountDownTimer(2500L, 100L) {
			@Override
			public void onTick(long millisUntilFinished) {
				CountdownGuard.this.setActive(true);
			}

			@Override
			public void onFinish() {
				CountdownGuard.this.setActive(false);
			}
		};
	}

	public final boolean isActive() {
		return active;
	}

	public final void setActive(boolean value) {
		this.active = value;
	}

	public final void start() {
		if (this.timer == null) {
			createTimer();
		}
		if (this.timer != null) {
			CountDownTimer countDownTimer = this.timer;
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
		}
		this.active = true;
		if (this.timer == null) {
			createTimer();
		}
		CountDownTimer countDownTimer2 = this.timer;
		if (countDownTimer2 != null) {
			countDownTimer2.start();
		}
	}

	public final void stop() {
		this.active = false;
		CountDownTimer countDownTimer = this.timer;
		if (countDownTimer != null) {
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			// Dropping the timer makes the next start() build a fresh one.
			this.timer = null;
		}
	}
}
