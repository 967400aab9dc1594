/*
 * Holds the R.styleable attribute arrays of the custom views and the position of each attribute
 * within its array. An int[] field is the whole set handed to obtainStyledAttributes. An int field
 * is an index into the TypedArray that call returns, and it is valid only with the array of the
 * same styleable.
 */
package app.nav;

import com.melnovia.tanim.melnovia.R;

/**
 * Attribute sets of the custom views and the indices of the attributes they read.
 */
public abstract class StyleableIds {
    public static int[] UnicodeEditor = R.styleable.UnicodeEditor;
    /**
     * UnicodeEditor_hint and UnicodeEditor_minHeight index UnicodeEditor; the ViewMessage_ and
     * ViewNoData_ indices below likewise keep their styleable's prefix.
     */
    public static int UnicodeEditor_hint = R.styleable.UnicodeEditor_hint;
    public static int UnicodeEditor_minHeight = R.styleable.UnicodeEditor_minHeight;
    public static int[] ViewMessage = R.styleable.ViewMessage;
    public static int ViewMessage_action = R.styleable.ViewMessage_action;
    public static int ViewMessage_actionColor = R.styleable.ViewMessage_actionColor;
    public static int ViewMessage_icon = R.styleable.ViewMessage_icon;
    public static int ViewMessage_iconTint = R.styleable.ViewMessage_iconTint;
    public static int ViewMessage_message = R.styleable.ViewMessage_message;
    public static int ViewMessage_messageColor = R.styleable.ViewMessage_messageColor;
    public static int[] ViewNoData = R.styleable.ViewNoData;
    public static int ViewNoData_imageResource = R.styleable.ViewNoData_imageResource;
    public static int ViewNoData_noDataDetailVisibility = R.styleable.ViewNoData_noDataDetailVisibility;
    public static int ViewNoData_noDataEnabled = R.styleable.ViewNoData_noDataEnabled;
    public static int ViewNoData_textColorNoData = R.styleable.ViewNoData_textColorNoData;
    public static int ViewNoData_textColorNoDataDetail = R.styleable.ViewNoData_textColorNoDataDetail;
    public static int ViewNoData_textNoData = R.styleable.ViewNoData_textNoData;
    public static int ViewNoData_textNoDataDetail = R.styleable.ViewNoData_textNoDataDetail;
    /**
     * colorClickableText drops its styleable's prefix: it indexes readMoreTextView further down,
     * not ViewNoData, as do the trim fields and showExpandedText.
     */
    public static int colorClickableText = R.styleable.ReadMoreTextView_colorClickableText;
    public static int[] metalRecyclerViewPager = R.styleable.MetalRecyclerViewPager;
    /**
     * Indexes metalRecyclerViewPager above; optionViewImage and optionViewText index optionView.
     */
    public static int metalRecyclerViewPagerItemMargin = R.styleable.MetalRecyclerViewPager_itemMargin;
    public static int[] optionView = R.styleable.OptionView;
    public static int optionViewImage = R.styleable.OptionView_image;
    public static int optionViewText = R.styleable.OptionView_text;
    /**
     * questionView has its array but no attribute index here.
     */
    public static int[] questionView = R.styleable.QuestionView;
    public static int[] readMoreTextView = R.styleable.ReadMoreTextView;
    public static int showExpandedText = R.styleable.ReadMoreTextView_showExpandedText;
    public static int trimCollapsedText = R.styleable.ReadMoreTextView_trimCollapsedText;
    public static int trimExpandedText = R.styleable.ReadMoreTextView_trimExpandedText;
    public static int trimLength = R.styleable.ReadMoreTextView_trimLength;
    public static int trimLines = R.styleable.ReadMoreTextView_trimLines;
    public static int trimMode = R.styleable.ReadMoreTextView_trimMode;
}
