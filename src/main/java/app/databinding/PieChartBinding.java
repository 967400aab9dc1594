/*
 * Holds the views of a panel for data binding: two pie charts, five text labels and a nested
 * header, bound to a HomeViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

import app.home2.HomeViewModel;

public abstract class PieChartBinding extends ViewDataBinding {
  @NonNull
  public final View rootLayout;

  /**
   * header holds a HeaderBinding object rather than a view.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final PieChart firstChart;

  @NonNull
  public final PieChart secondChart;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  /**
   * Bound view model. It is not assigned here, so it is null until it is set.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The two charts share a type, and so do the five labels, so only the order of the arguments
   * decides which view lands in which field.
   */
  protected PieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootLayout, HeaderBinding header, PieChart firstChart, PieChart secondChart,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      TextView fifthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.header = header;
    this.firstChart = firstChart;
    this.secondChart = secondChart;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }
}
