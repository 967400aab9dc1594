/*
 * Holds a ProgressBar, a TabLayout and a ViewPager2 as final public fields, set once by the
 * protected constructor a concrete subclass calls; it declares no data variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    protected TabbedPagerBinding(Object obj, View view, int localFieldCount, ProgressBar progressBar, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(obj, view, localFieldCount);
        this.progressBar = progressBar;
        this.tabLayout = tabLayout;
        this.pager = viewPager2;
    }
}
