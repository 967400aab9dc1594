package com.melnovia.tanim.melnovia.managers;

import android.os.Handler;

import androidx.databinding.ObservableField;

import java.util.Calendar;

public final class ClockTicker {
    /**
     * Starts with the construction time and changes only once ticking begins.
     */
    private final ObservableField currentTime = new ObservableField(Calendar.getInstance().getTime());
    private final long intervalMillis = 1000L;
    /**
     * The no-argument Handler binds to the constructing thread's Looper. The class must be created
     * on a thread that has one, such as the main thread.
     */
    private final Handler handler= new Handler();
    // Publishes the current time, then schedules itself again after intervalMillis.
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            getCurrentTime().set(Calendar.getInstance().getTime());
            handler.postDelayed(this, intervalMillis);
        }
    };

    public final ObservableField getCurrentTime() {
        return this.currentTime;
    }

    /**
     * The first tick arrives after one second. Each call starts another self-rescheduling chain,
     * so calling this twice doubles the update rate.
     */
    public final void startTicking() {
        Runnable runnable = this.tickTask;
        if (runnable != null) {
            this.handler.postDelayed(runnable, this.intervalMillis);
        }
    }

    /**
     * Stops every tick chain startTicking began; the time keeps its last value.
     */
    public final void stopTicking() {
        this.handler.removeCallbacks(this.tickTask);
    }
}
