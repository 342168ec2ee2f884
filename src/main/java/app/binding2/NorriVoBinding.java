/*
 * Declares typed handles to every view of the driveway-details screen and to the two nested slider
 * bindings, and holds the view model that a concrete subclass binds to them. Every view field is
 * final and set once in the constructor, so an instance always refers to the views of the one
 * layout it was built from. The view model lives in a protected @Bindable field. getViewModel
 * reads it here, while storing it and any rebinding are left to the subclass's setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lorvinix.valbenex.ui.manageaddress.norrivo.NorriVoViewModel;

/**
 * Binding of the driveway details layout (new_fragment_address_driveway_details): surface, shape
 * and width chips, the two view_slider includes for driveway width and length, and the yes/no
 * buttons. NorriVoBindingImpl is the concrete class.
 */
public abstract class NorriVoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton noButton;

  @NonNull
  public final MaterialButton yesButton;

  @NonNull
  public final Chip asphaltChip;

  @NonNull
  public final Chip brickChip;

  @NonNull
  public final Chip concreteChip;

  @NonNull
  public final Chip curvedChip;

  @NonNull
  public final Chip gravelChip;

  @NonNull
  public final Chip multipleChip;

  @NonNull
  public final Chip narrowChip;

  @NonNull
  public final Chip otherChip;

  @NonNull
  public final Chip pShapedChip;

  @NonNull
  public final Chip straightChip;

  @NonNull
  public final Chip notNarrowChip;

  @NonNull
  public final ChipGroup surfaceGroup;

  @NonNull
  public final ChipGroup narrowGroup;

  @NonNull
  public final ChipGroup shapeGroup;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * size views can be shown or hidden together.
   */
  @NonNull
  public final Group sizeGroup;

  /**
   * Guidelines only position other views in the ConstraintLayout and draw nothing themselves.
   */
  @NonNull
  public final Guideline centerStartGuideline;

  @NonNull
  public final Guideline centerEndGuideline;

  @NonNull
  public final HorizontalScrollView shapeChipsScrollView;

  @NonNull
  public final HorizontalScrollView lotSizeChipsScrollView;

  /** Binding of the included view_slider for the driveway length. */
  @NonNull
  public final SliderFragmentBinding lengthSlider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView slopeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView widthText;

  @NonNull
  public final View horizontalDividerStart;

  @NonNull
  public final View horizontalDividerEnd;

  /** Binding of the included view_slider for the driveway width. */
  @NonNull
  public final SliderFragmentBinding widthSlider;

  @Bindable
  protected NorriVoViewModel viewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The views arrive already resolved, in parameter order, and are stored without null checks.
   */
  protected NorriVoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton noButton, MaterialButton yesButton, Chip asphaltChip, Chip brickChip,
      Chip concreteChip, Chip curvedChip, Chip gravelChip, Chip multipleChip, Chip narrowChip,
      Chip otherChip, Chip pShapedChip, Chip straightChip, Chip notNarrowChip,
      ChipGroup surfaceGroup, ChipGroup narrowGroup, ChipGroup shapeGroup, Group sizeGroup,
      Guideline centerStartGuideline, Guideline centerEndGuideline,
      HorizontalScrollView shapeChipsScrollView, HorizontalScrollView lotSizeChipsScrollView,
      SliderFragmentBinding lengthSlider, NestedScrollView scrollView, TextView lengthText,
      TextView slopeText, TextView addressText, TextView cityText, TextView widthText,
      View horizontalDividerStart, View horizontalDividerEnd, SliderFragmentBinding widthSlider) {
    // Java requires the parent constructor to run first, so it runs before any of the fields below
    // are assigned and cannot read them.
    super(_bindingComponent, _root, _localFieldCount);
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.asphaltChip = asphaltChip;
    this.brickChip = brickChip;
    this.concreteChip = concreteChip;
    this.curvedChip = curvedChip;
    this.gravelChip = gravelChip;
    this.multipleChip = multipleChip;
    this.narrowChip = narrowChip;
    this.otherChip = otherChip;
    this.pShapedChip = pShapedChip;
    this.straightChip = straightChip;
    this.notNarrowChip = notNarrowChip;
    this.surfaceGroup = surfaceGroup;
    this.narrowGroup = narrowGroup;
    this.shapeGroup = shapeGroup;
    this.sizeGroup = sizeGroup;
    this.centerStartGuideline = centerStartGuideline;
    this.centerEndGuideline = centerEndGuideline;
    this.shapeChipsScrollView = shapeChipsScrollView;
    this.lotSizeChipsScrollView = lotSizeChipsScrollView;
    this.lengthSlider = lengthSlider;
    this.scrollView = scrollView;
    this.lengthText = lengthText;
    this.slopeText = slopeText;
    this.addressText = addressText;
    this.cityText = cityText;
    this.widthText = widthText;
    this.horizontalDividerStart = horizontalDividerStart;
    this.horizontalDividerEnd = horizontalDividerEnd;
    this.widthSlider = widthSlider;
  }

  /**
   * Returns whatever the subclass last stored, or null before any view model has been set.
   */
  @Nullable
  public NorriVoViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the concrete binding, which stores the model in viewModel; nothing in this
   * class writes that field.
   */
  public abstract void setViewModel(@Nullable NorriVoViewModel viewModel);
}
