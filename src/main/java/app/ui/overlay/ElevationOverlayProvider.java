/*
 * Tints surface-coloured backgrounds to show elevation. apply changes a colour only when the
 * provider is enabled and the colour, made opaque, equals the surface colour. compositeOverlay
 * layers the configured background colour over it, with an alpha taken from elevation and display
 * density, then adds a faint overlay colour if one is set. Finally it restores the input colour's
 * own alpha.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlayProvider {
  /**
   * Math.round(5.1) gives 5, the fixed alpha for the overlay colour layer.
   */
  private static final int OVERLAY_ALPHA = (int) Math.round(255 * 0.02);

  private final int backgroundColor;
  private final int surfaceColor;
  private final int overlayColor;
  private final float displayDensity;
  private final boolean enabled;

  /**
   * Forcing alpha to 255 lets a translucent surface colour still match.
   */
  private boolean isSurfaceColor(int color) {
    return ColorUtils.setAlphaComponent(color, 255)
        == surfaceColor;
  }

  public ElevationOverlayProvider(Context context) {
    // By position, elevationOverlayColor fills backgroundColor and the accent fills overlayColor;
    // a missing colour attribute gives 0 and a missing flag gives disabled.
    this(
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
        MaterialColors.getColor(context, R.attr.colorSurface, 0),
        context.getResources().getDisplayMetrics().density);
  }

  public ElevationOverlayProvider(
      boolean enabled, int backgroundColor, int overlayColor, int surfaceColor, float displayDensity) {
    this.enabled = enabled;
    this.backgroundColor = backgroundColor;
    this.overlayColor = overlayColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  public int apply(int backgroundColor, float elevation) {
    if (this.enabled && isSurfaceColor(backgroundColor)) {
      return compositeOverlay(backgroundColor, elevation);
    }

    return backgroundColor;
  }

  public int compositeOverlay(int backgroundColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlpha(elevation);

    int backgroundAlpha = Color.alpha(backgroundColor);

    // Layering works on the opaque colour, and the saved alpha goes back on at the end.
    backgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
    // Draws this.backgroundColor over the input at overlayAlphaFraction.
    int compositeBackgroundColor =
        MaterialColors.layer(backgroundColor, this.backgroundColor, overlayAlphaFraction);

    // Skipped at zero elevation or when overlayColor is 0, which is Color.TRANSPARENT.
    if (overlayAlphaFraction > 0.0 && overlayColor != Color.TRANSPARENT) {
      int compositeOverlayColor = ColorUtils.setAlphaComponent(overlayColor, OVERLAY_ALPHA);
      compositeBackgroundColor =
          MaterialColors.layer(compositeBackgroundColor, compositeOverlayColor);
    }

    return ColorUtils.setAlphaComponent(compositeBackgroundColor, backgroundAlpha);
  }

  public float calculateOverlayAlpha(float elevation) {
    // A non-positive density or elevation gives no overlay.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0f;
    }

    // For elevation 8 at density 2: log1p(4) is 1.609, times 4.5 is 7.24, plus 2 is 9.24, over 100
    // is 0.0924; the result is capped at 1.
    return Math.min(
        (((float) Math.log1p(elevation / displayDensity) * 4.5f) + 2f) / 100f, 1f);
  }

  public boolean isEnabled() {
    return enabled;
  }
}
