package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's app bar, toolbar, bottom navigation, content frame, navigation host
 * container and dashboard banner container. No bindable variable is declared here. Every view must be passed to the constructor.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout dashboardBannerContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BottomNavigationView bottomNavigation, FrameLayout contentFrame,
      FragmentContainerView navHostContainer, MaterialToolbar toolbar,
      FrameLayout dashboardBannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomNavigationView = bottomNavigation;
    this.contentFrame = contentFrame;
    this.navHostContainer = navHostContainer;
    this.toolbar = toolbar;
    this.dashboardBannerContainer = dashboardBannerContainer;
  }
}
