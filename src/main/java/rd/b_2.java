package rd;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import pd.r_2;

import sd.c_2;

/**
 * Runs work on the thread that owns the given Handler. Each task is posted as its own Runnable,
 * which is also its disposable.
 */
final class b_2 extends r_2 {

  private final Handler b;

  b_2(Handler handler) {
    b = handler;
  }

  @Override public r_2.b_2 a() {
    return new a_2(b);
  }

  @Override
  public sd.b_2 c(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    // The task passes through ke.a_2.s first, so what runs and what the returned handle wraps is
    // that result, not the argument.
    run = ke.a_2.s(run);

    b_3 scheduled = new b_3(b, run);

    // The delay is truncated to whole milliseconds: 1500 microseconds becomes 1 ms.
    b.postDelayed(scheduled, unit.toMillis(delay));
    return scheduled;
  }

  private static final class a_2 extends r_2.b_2 {

    private final Handler a;
    /**
     * Volatile because d() and c() may be called from different threads.
     */
    private volatile boolean b;

    a_2(Handler handler) {
      a = handler;
    }

    @Override public sd.b_2 c(Runnable run, long delay, TimeUnit unit) {

      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");
      if (b) {
        return c_2.a();
      }
      run = ke.a_2.s(run);

      b_3 scheduled = new b_3(a, run);

      Message message = Message.obtain(a, scheduled);
      // Tagging the message with this worker lets d() drop every pending task at once through
      // removeCallbacksAndMessages(this).
      message.obj = this;

      a.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing a call to d().
      if (b) {
        a.removeCallbacks(scheduled);
        return c_2.a();
      }

      return scheduled;
    }

    @Override public void d() {
      b = true;
      a.removeCallbacksAndMessages(this);
    }

    @Override public boolean h() {
      return b;
    }
  }

  private static final class b_3 implements Runnable, sd.b_2 {
    private final Handler a;
    private final Runnable b;
    private volatile boolean c; // Tracked solely for h().

    b_3(Handler handler, Runnable runnable) {
      a = handler;
      b = runnable;
    }

    @Override public void d() {
      // Given the removeCallbacks() API contract it doesn't matter if we race with run().
      c = true;
      a.removeCallbacks(this);
    }

    @Override public boolean h() {
      return c;
    }

    @Override public void run() {
      try {
        b.run();
      } catch (Throwable t) {
        // Catching here keeps a failing task from throwing out of the Handler's dispatch. ke.a_2.q
        // receives the throwable instead.
        ke.a_2.q(t);
      }
    }
  }
}
