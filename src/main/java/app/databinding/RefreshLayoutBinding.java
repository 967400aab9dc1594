/*
 * Abstract binding base that keeps final references to the refresh screen's back button, title,
 * subtitle and message texts, retry button and ViewMessage, alongside the scroll and refresh
 * containers. A protected viewModel is left for a generated subclass to set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home2.HomeViewModel;
import com.melnovia.tanim.melnovia.views.ui.ViewMessage;

/**
 * Base for a swipe-refresh screen with a scroll view. bannerItem, competitiveExam and practiceItem are
 * bindings of included layouts, not views, so their views are reached through them. The layout
 * reads a HomeViewModel through viewModel.
 */
public abstract class RefreshLayoutBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    /**
     * messageText and userInfo share the MaterialTextView type, just as titleText and subtitleText
     * share TextView, so swapped arguments still compile.
     */
    public final com.google.android.material.textview.MaterialTextView messageText;
    public final com.google.android.material.textview.MaterialTextView userInfo;
    public final TabPagerBinding bannerItem;
    public final SyllabusBinding competitiveExam;
    public final com.google.android.material.button.MaterialButton retryButton;
    public final ActionBarBinding practiceItem;
    public final ViewMessage viewMessage;
    protected HomeViewModel viewModel;

    /**
     * Parameters map to fields by position, and several names differ: container becomes layout,
     * footerText becomes userInfo, tabPager becomes bannerItem, syllabus becomes competitiveExam,
     * actionBar becomes practiceItem and messageView becomes viewMessage.
     */
    protected RefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatImageView backButton, androidx.core.widget.NestedScrollView scrollView, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, android.widget.TextView titleText, android.widget.TextView subtitleText, com.google.android.material.textview.MaterialTextView messageText, com.google.android.material.textview.MaterialTextView footerText, TabPagerBinding tabPager, SyllabusBinding syllabus, com.google.android.material.button.MaterialButton retryButton, ActionBarBinding actionBar, ViewMessage messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = container;
        this.backButton = backButton;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.userInfo = footerText;
        this.bannerItem = tabPager;
        this.competitiveExam = syllabus;
        this.retryButton = retryButton;
        this.practiceItem = actionBar;
        this.viewMessage = messageView;
    }
}
