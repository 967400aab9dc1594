/*
 * Abstract data-binding base for the main screen layout: a bottom navigation bar, an app bar, a
 * toolbar and the container that hosts fragments, plus a bindable MainViewModel. A concrete
 * subclass finds these views and passes them to the protected constructor, which keeps them in
 * public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.melnovia.tanim.melnovia.common.MainViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected MainViewModel viewModel;

  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, AppBarLayout appBar, FragmentContainerView fragmentContainer,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
