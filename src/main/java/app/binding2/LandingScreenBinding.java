/*
 * Declares the five views of the landing screen layout that have ids as public fields, plus a
 * protected view model slot, all assigned once in the constructor from views the subclass has
 * already mapped. setViewModel is abstract, and getViewModel returns mViewModel.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.landingscreen.LandingScreenViewModel;

/**
 * Data-binding holder for activity_landing_screen: toolbar, the two item lists with their start
 * buttons, and the landing screen's view model. A subclass supplies setViewModel and the binding
 * logic.
 */
public abstract class LandingScreenBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final MaterialButton primaryStartButton;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final MaterialButton secondaryStartButton;

  @Bindable
  protected LandingScreenViewModel mViewModel;

  protected LandingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RecyclerView primaryList, MaterialButton primaryStartButton,
      RecyclerView secondaryList, MaterialButton secondaryStartButton) {
    // The local field count passed on sizes the base class's listener table; LandingPagesBinding
    // passes 7.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.primaryList = primaryList;
    this.primaryStartButton = primaryStartButton;
    this.secondaryList = secondaryList;
    this.secondaryStartButton = secondaryStartButton;
  }

  public abstract void setViewModel(@Nullable LandingScreenViewModel viewModel);

  @Nullable
  public LandingScreenViewModel getViewModel() {
    return mViewModel;
  }
}
