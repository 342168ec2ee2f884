/*
 * Declares the views of a property summary card layout and the PropertyInfoSection it displays,
 * and leaves setViewModel to a subclass that writes the section into the views. The constructor
 * receives the views from the data-binding library's mapping of the layout and stores each one in
 * a public final field. getViewModel returns the protected viewModel field.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.propertydetails.PropertyInfoSection;

/**
 * Abstract data-binding base for the included property summary card: a section title and four
 * title/value pairs bound from a PropertyInfoSection. CardDetailBinding is the concrete binding.
 */
public abstract class IncludedPropertySummary extends ViewDataBinding {
  @NonNull
  public final Barrier detailBarrier;

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ConstraintLayout mboundView0;

  /** The section title. */
  @NonNull
  public final TextView mboundView1;

  /** Titles 1 to 4. */
  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final TextView mboundView3;

  @NonNull
  public final TextView mboundView4;

  @NonNull
  public final TextView mboundView5;

  /** Values 1 to 4. */
  @NonNull
  public final TextView mboundView6;

  @NonNull
  public final TextView mboundView7;

  @NonNull
  public final TextView mboundView8;

  @NonNull
  public final TextView mboundView9;

  @Bindable
  protected PropertyInfoSection viewModel;

  /**
   * The text views arrive in the order 1, 2, 4, 6, 8, then 3, 5, 7, 9, as CardDetailBinding
   * passes them.
   */
  protected IncludedPropertySummary(Object bindingComponent, View root, int localFieldCount,
      Barrier detailBarrier, MaterialCardView detailCard, ImageView detailImage,
      ConstraintLayout mboundView0, TextView mboundView1, TextView mboundView2,
      TextView mboundView4, TextView mboundView6, TextView mboundView8, TextView mboundView3,
      TextView mboundView5, TextView mboundView7, TextView mboundView9) {
    // localFieldCount sizes the base class's table of observed fields; the subclass decides how
    // many fields it watches.
    super(bindingComponent, root, localFieldCount);
    this.detailBarrier = detailBarrier;
    // Field and parameter names differ here: rootView stores the card passed as detailCard, and
    // editButton stores the image passed as detailImage.
    this.rootView = detailCard;
    this.editButton = detailImage;
    this.mboundView0 = mboundView0;
    // Each text view is assigned by name, so the shuffled parameter order does not reorder the
    // fields, but the compiler would not notice two same-typed arguments swapped at the call site.
    this.mboundView1 = mboundView1;
    this.mboundView2 = mboundView2;
    this.mboundView3 = mboundView3;
    this.mboundView4 = mboundView4;
    this.mboundView5 = mboundView5;
    this.mboundView6 = mboundView6;
    this.mboundView7 = mboundView7;
    this.mboundView8 = mboundView8;
    this.mboundView9 = mboundView9;
  }

  public abstract void setViewModel(@Nullable PropertyInfoSection viewModel);

  @Nullable
  public PropertyInfoSection getViewModel() {
    return viewModel;
  }
}
