/*
 * Declares a tab layout, a ViewPager2 and their container, plus a HomeViewModel variable that
 * subclasses supply through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.home2.HomeViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final ConstraintLayout tabsContainer;
    public final ViewPager2 pager;
    public final TabLayout tabs;

    protected HomeViewModel viewModel;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout tabsContainer, ViewPager2 pager, TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabsContainer = tabsContainer;
        this.pager = pager;
        this.tabs = tabs;
    }

    /**
     * Subclasses implement this; the protected viewModel field above is the only place in this
     * class where a model can be held.
     */
    public abstract void setViewModel(HomeViewModel viewModel);

}
