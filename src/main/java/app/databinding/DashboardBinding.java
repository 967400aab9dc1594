/*
 * Holds references to the views of a statistics dashboard: bar and line charts, several kinds of
 * progress indicator, period and category spinners, a pull-to-refresh container, many value texts,
 * cards and row layouts. A concrete subclass finds these views and passes them to the protected
 * constructor in one fixed order. The constructor stores each one in a public final field, and
 * outside code then reads or configures the views directly. The nullable StatViewModel is for the
 * subclass to set and read during binding, since no setter is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melnovia.tanim.melnovia.views.ui.CircleProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.ui2.StatViewModel;

/**
 * Abstract because the rebinding methods ViewDataBinding requires, such as setVariable and
 * executeBindings, are left to a subclass.
 */
public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View separator;

    @NonNull
    public final LineChart lineChart;

    /**
     * Six ProgressBar fields follow in sequence, and only their position in the constructor's
     * argument list tells them apart.
     */
    @NonNull
    public final ProgressBar firstProgress;

    @NonNull
    public final ProgressBar secondProgress;

    @NonNull
    public final ProgressBar thirdProgress;

    @NonNull
    public final ProgressBar fourthProgress;

    @NonNull
    public final ProgressBar fifthProgress;

    @NonNull
    public final ProgressBar sixthProgress;

    /**
     * The three LinearProgressIndicator parameters arrive as linearProgress, then the custom
     * CircleProgressBar, then secondLinearProgress and thirdLinearProgress. That interleaving has
     * to be kept when calling the constructor.
     */
    @NonNull
    public final LinearProgressIndicator linearProgress;

    @NonNull
    public final CircleProgressBar circleProgress;

    @NonNull
    public final LinearProgressIndicator secondLinearProgress;

    @NonNull
    public final LinearProgressIndicator thirdLinearProgress;

    @NonNull
    public final ConstraintLayout summaryLayout;

    @NonNull
    public final Spinner periodSpinner;

    @NonNull
    public final Spinner categorySpinner;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * A long run of TextView parameters starts here, broken only by one MaterialTextView and one
     * MaterialButton. A misplaced argument is most likely in this stretch, because the compiler
     * cannot tell two TextView apart.
     */
    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView averageText;

    @NonNull
    public final MaterialTextView headerText;

    @NonNull
    public final TextView minText;

    @NonNull
    public final TextView maxText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView sumText;

    @NonNull
    public final TextView rateText;

    @NonNull
    public final TextView changeText;

    @NonNull
    public final TextView trendText;

    @NonNull
    public final MaterialButton filterButton;

    @NonNull
    public final TextView lowText;

    @NonNull
    public final TextView highText;

    @NonNull
    public final TextView openText;

    @NonNull
    public final TextView closeText;

    @NonNull
    public final TextView volumeText;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final TextView noteText;

    /**
     * Three CardView and then five row ConstraintLayout fields close the list. Together with
     * summaryLayout, the constructor takes six ConstraintLayout parameters.
     */
    @NonNull
    public final CardView firstCard;

    @NonNull
    public final CardView secondCard;

    @NonNull
    public final CardView thirdCard;

    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final ConstraintLayout rowThree;

    @NonNull
    public final ConstraintLayout rowFour;

    @NonNull
    public final ConstraintLayout rowFive;

    /**
     * Null until a subclass stores a model, so binding code must check it before dereferencing.
     */
    @Nullable
    protected StatViewModel viewModel;

    /**
     * Takes 44 views after the three values handed to ViewDataBinding. _localFieldCount tells
     * ViewDataBinding how many observable slots the subclass will register. The views are not
     * observed; each is stored in the field of the same name, in parameter order. separator is
     * typed as a plain View, so any view kind fits there.
     */
    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart barChart, ImageView imageView, View separator, LineChart lineChart, ProgressBar firstProgress, ProgressBar secondProgress, ProgressBar thirdProgress, ProgressBar fourthProgress, ProgressBar fifthProgress, ProgressBar sixthProgress, LinearProgressIndicator linearProgress, CircleProgressBar circleProgress, LinearProgressIndicator secondLinearProgress, LinearProgressIndicator thirdLinearProgress, ConstraintLayout summaryLayout, Spinner periodSpinner, Spinner categorySpinner, SwipeRefreshLayout refreshLayout, TextView totalText, TextView averageText, MaterialTextView headerText, TextView minText, TextView maxText, TextView countText, TextView sumText, TextView rateText, TextView changeText, TextView trendText, MaterialButton filterButton, TextView lowText, TextView highText, TextView openText, TextView closeText, TextView volumeText, TextView periodText, TextView noteText, CardView firstCard, CardView secondCard, CardView thirdCard, ConstraintLayout rowOne, ConstraintLayout rowTwo, ConstraintLayout rowThree, ConstraintLayout rowFour, ConstraintLayout rowFive) {
        super(_bindingComponent, _root, _localFieldCount);

        this.barChart = barChart;
        this.imageView = imageView;
        this.separator = separator;
        this.lineChart = lineChart;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.fourthProgress = fourthProgress;
        this.fifthProgress = fifthProgress;
        this.sixthProgress = sixthProgress;
        this.linearProgress = linearProgress;
        this.circleProgress = circleProgress;
        this.secondLinearProgress = secondLinearProgress;
        this.thirdLinearProgress = thirdLinearProgress;
        this.summaryLayout = summaryLayout;
        this.periodSpinner = periodSpinner;
        this.categorySpinner = categorySpinner;
        this.refreshLayout = refreshLayout;
        this.totalText = totalText;
        this.averageText = averageText;
        this.headerText = headerText;
        this.minText = minText;
        this.maxText = maxText;
        this.countText = countText;
        this.sumText = sumText;
        this.rateText = rateText;
        this.changeText = changeText;
        this.trendText = trendText;
        this.filterButton = filterButton;
        this.lowText = lowText;
        this.highText = highText;
        this.openText = openText;
        this.closeText = closeText;
        this.volumeText = volumeText;
        this.periodText = periodText;
        this.noteText = noteText;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
    }

}
