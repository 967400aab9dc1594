/*
 * Plain view binding, without data binding, for a header item. bind looks up an image and four
 * text views under a ConstraintLayout root and returns an object that holds them. The lookups run
 * in a fixed order, and the first one that finds nothing aborts with an exception naming that
 * view's resource id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.nav.ResourceIds;

import androidx.viewbinding.ViewBindings;

public final class HeaderItemBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  /**
   * Same object as rootLayout, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  private HeaderItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView imageView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView footerText,
      @NonNull ConstraintLayout layout) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.layout = layout;
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup sets id before searching, so breaking out leaves id on the view
    // that was not found. For example, if headerSubtitle is absent, the image and title lookups
    // succeed and the break happens with id = headerSubtitle, so the exception names that
    // resource.
    missingId: {
      id = ResourceIds.headerImage;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.headerTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.headerSubtitle;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.headerDetail;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.headerFooter;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new HeaderItemBinding((ConstraintLayout) rootView, imageView, titleText, subtitleText,
          detailText, footerText, layout);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
