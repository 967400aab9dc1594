/*
 * Holds direct references to the views of a card layout so callers can reach them without lookups:
 * four card containers, fourteen image views, and the titles, one value text and the subtitles. It
 * is abstract and declares no bindable variables. A concrete subclass locates the views and passes
 * them to the constructor, which only stores them. Every view field is public and final, so its
 * reference cannot change once the constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CardItemBinding extends ViewDataBinding {
  public final ConstraintLayout firstCard;

  public final ConstraintLayout secondCard;

  public final ConstraintLayout thirdCard;

  public final ConstraintLayout fourthCard;

  /**
   * The fourteen icon fields are independent references; nothing in this class ties an icon to a
   * particular card container.
   */
  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final AppCompatImageView iconFour;

  public final AppCompatImageView iconFive;

  public final AppCompatImageView iconSix;

  public final AppCompatImageView iconSeven;

  public final AppCompatImageView iconEight;

  public final AppCompatImageView iconNine;

  public final AppCompatImageView iconTen;

  public final AppCompatImageView iconEleven;

  public final AppCompatImageView iconTwelve;

  public final AppCompatImageView iconThirteen;

  public final AppCompatImageView iconFourteen;

  public final MaterialTextView titleFirst;

  public final MaterialTextView titleSecond;

  public final MaterialTextView titleThird;

  public final MaterialTextView titleFourth;

  /**
   * Unlike the title and subtitle fields, this one is typed as a plain TextView, so code that
   * needs MaterialTextView methods on it must cast.
   */
  public final TextView valueFirst;

  public final MaterialTextView subtitleFirst;

  public final MaterialTextView subtitleSecond;

  public final MaterialTextView subtitleThird;

  public final MaterialTextView subtitleFourth;

  /**
   * Parameters are matched by position, so a subclass must pass the views in exactly this order;
   * swapping two views of the same type still compiles but wires the wrong view to the field.
   * _localFieldCount goes to ViewDataBinding and sets how many observable local fields a subclass
   * can register.
   */
  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstCard, ConstraintLayout secondCard, ConstraintLayout thirdCard,
      ConstraintLayout fourthCard, AppCompatImageView iconOne, AppCompatImageView iconTwo,
      AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive,
      AppCompatImageView iconSix, AppCompatImageView iconSeven, AppCompatImageView iconEight,
      AppCompatImageView iconNine, AppCompatImageView iconTen, AppCompatImageView iconEleven,
      AppCompatImageView iconTwelve, AppCompatImageView iconThirteen,
      AppCompatImageView iconFourteen, MaterialTextView titleFirst, MaterialTextView titleSecond,
      MaterialTextView titleThird, MaterialTextView titleFourth, TextView valueFirst,
      MaterialTextView subtitleFirst, MaterialTextView subtitleSecond,
      MaterialTextView subtitleThird, MaterialTextView subtitleFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.iconTwelve = iconTwelve;
    this.iconThirteen = iconThirteen;
    this.iconFourteen = iconFourteen;
    this.titleFirst = titleFirst;
    this.titleSecond = titleSecond;
    this.titleThird = titleThird;
    this.titleFourth = titleFourth;
    this.valueFirst = valueFirst;
    this.subtitleFirst = subtitleFirst;
    this.subtitleSecond = subtitleSecond;
    this.subtitleThird = subtitleThird;
    this.subtitleFourth = subtitleFourth;
  }
}
