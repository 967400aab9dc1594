package app.image.target;

/**
 * Receives the dimensions that an ImageTarget reports from getSize.
 */
public interface SizeReadyCallback {
  /**
   * Called when the dimensions are available.
   *
   * @param width The width in pixels to use to load the resource.
   * @param height The height in pixels to use to load the resource.
   */
  void onSizeReady(int width, int height);
}
