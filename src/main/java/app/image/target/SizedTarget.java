package app.image.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.util.Util;

/**
 * An {@link ImageTarget} that immediately notifies its {@link SizeReadyCallback} with the
 * dimensions passed in the constructor.
 */
public abstract class SizedTarget implements ImageTarget {
  /**
   * Fixed at construction; every getSize call reports these same values.
   */
  private final int targetWidth;
  private final int targetHeight;

  private Request request;

  public SizedTarget() {
    this(Integer.MIN_VALUE, Integer.MIN_VALUE);
  }

  public SizedTarget(int width, int height) {
    // Bad sizes are rejected here, so getSize never reports a pair that Util.isValidDimensions
    // refused.
    if (!Util.isValidDimensions(width, height)) {
      throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL,"
          + " but given width: " + width + " and height: " + height);
    }
    this.targetWidth = width;
    this.targetHeight = height;
  }

  @Override
  public final void getSize(SizeReadyCallback cb) {
    // Answers before getSize returns, so no callback is ever pending. That is why removeCallback
    // has nothing to undo.
    cb.onSizeReady(targetWidth, targetHeight);
  }

  @Override
  public final void removeCallback(SizeReadyCallback cb) {
    // Do nothing.
  }

  @Override
  public final Request getRequest() {
    return request;
  }

  @Override
  public final void setRequest(Request request) {
    this.request = request;
  }

  @Override
  public void onLoadStarted(Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
