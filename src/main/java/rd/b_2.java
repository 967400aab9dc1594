package rd;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Runs work on the thread that owns the given Handler. Each task is posted as its own Runnable,
 * which is also its disposable.
 */
final class b_2 extends Scheduler {

  private final Handler b;

  b_2(Handler handler) {
    b = handler;
  }

  @Override public Scheduler.Worker createWorker() {
    return new a_2(b);
  }

  @Override
  public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    // The task passes through RxJavaPlugins.onSchedule first, so what runs and what the returned
    // handle wraps is that result, not the argument.
    run = RxJavaPlugins.onSchedule(run);

    b_3 scheduled = new b_3(b, run);

    // The delay is truncated to whole milliseconds: 1500 microseconds becomes 1 ms.
    b.postDelayed(scheduled, unit.toMillis(delay));
    return scheduled;
  }

  private static final class a_2 extends Scheduler.Worker {

    private final Handler a;
    /**
     * Volatile because dispose() and schedule() may be called from different threads.
     */
    private volatile boolean b;

    a_2(Handler handler) {
      a = handler;
    }

    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {

      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");
      if (b) {
        return Disposables.disposed();
      }
      run = RxJavaPlugins.onSchedule(run);

      b_3 scheduled = new b_3(a, run);

      Message message = Message.obtain(a, scheduled);
      // Tagging the message with this worker lets dispose() drop every pending task at once through
      // removeCallbacksAndMessages(this).
      message.obj = this;

      a.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to dispose().
      if (b) {
        a.removeCallbacks(scheduled);
        return Disposables.disposed();
      }

      return scheduled;
    }

    @Override public void dispose() {
      b = true;
      a.removeCallbacksAndMessages(this);
    }

    @Override public boolean isDisposed() {
      return b;
    }
  }

  private static final class b_3 implements Runnable, Disposable {
    private final Handler a;
    private final Runnable b;
    private volatile boolean c; // Tracked solely for isDisposed().

    b_3(Handler handler, Runnable runnable) {
      a = handler;
      b = runnable;
    }

    @Override public void dispose() {
      // Given the removeCallbacks() API contract it doesn't matter if we race with run().
      c = true;
      a.removeCallbacks(this);
    }

    @Override public boolean isDisposed() {
      return c;
    }

    @Override public void run() {
      try {
        b.run();
      } catch (Throwable t) {
        // Catching here keeps a failing task from throwing out of the Handler's dispatch.
        // RxJavaPlugins.onError receives the throwable instead.
        RxJavaPlugins.onError(t);
      }
    }
  }
}
