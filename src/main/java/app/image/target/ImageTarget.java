package app.image.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.transition.Transition;

/**
 * Destination of an image load. It reports the size to load at, holds the current request and
 * receives the load lifecycle callbacks.
 */
public interface ImageTarget extends LifecycleListener {
  /**
   * Receives a size callback for an image load request, and <em>must</em> call
   * {@link SizeReadyCallback#onSizeReady(int, int)} with the width and height that should be used
   * to load the resource.
   *
   * @param cb The callback that must be called.
   */
  public void getSize(SizeReadyCallback cb);

  /**
   * Counterpart to {@link #getSize(SizeReadyCallback)}.
   *
   * @param cb An implementation provided SizeReadyCallback.
   */
  public void removeCallback(SizeReadyCallback cb);

  /**
   * Retrieves an associated request from the target.
   *
   * @return The request currently stored.
   */
  public Request getRequest();

  /**
   * Stores the request that getRequest later returns. SizedTarget keeps only the last value set,
   * and null is accepted.
   */
  public void setRequest(Request request);

  /**
   * Callback when the {@link ImageTarget} has started loading the image.
   *
   * @param placeholderDrawable The placeholder drawable to optionally show.
   */
  void onLoadStarted(Drawable placeholderDrawable);

  /**
   * Callback to notify the {@link ImageTarget} that a request has succeeded.
   *
   * @param resource The loaded resource.
   * @param transition The {@link Transition} between the current and new image.
   */
  void onResourceReady(Object resource, Transition transition);

  /**
   * Callback when loading the image has failed.
   *
   * @param errorDrawable The error drawable to optionally show.
   */
  void onLoadFailed(Drawable errorDrawable);

  /**
   * Callback to notify the {@link ImageTarget} that the image has been cleared.
   *
   * @param placeholderDrawable The placeholder drawable to optionally show.
   */
  void onLoadCleared(Drawable placeholderDrawable);
}
