/*
 * Holds typed references to the thirteen views of a data-binding layout, plus a bindable
 * view-model slot. The views include a submit button, two cards, a comment list and a comment
 * input, a rating bar and several text views. The constructor stores each view in the given order
 * and forwards the binding arguments to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvinix.valbenex.ui.sollarix.jobratingfragment.SollaRixViewModel;

public abstract class SollaRixBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialCardView ratingCard;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView priceText;

  @Bindable
  protected SollaRixViewModel mSollaRix;

  /**
   * Arguments must follow the parameter order exactly, since several share a type. Swapping avatar
   * and thumb, or any two TextViews, would compile but bind the wrong views.
   */
  protected SollaRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, MaterialCardView ratingCard, RecyclerView commentList,
      TextInputEditText commentInput, ImageView avatar, ImageView thumb, MaterialCardView infoCard,
      RatingBar ratingBar, TextView titleText, TextView dateText, TextView nameText,
      TextView countText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.ratingCard = ratingCard;
    this.commentList = commentList;
    this.commentInput = commentInput;
    this.avatar = avatar;
    this.thumb = thumb;
    this.infoCard = infoCard;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.countText = countText;
    this.priceText = priceText;
  }

  public abstract void setSollaRix(@Nullable SollaRixViewModel sollaRix);

  @Nullable
  public SollaRixViewModel getSollaRix() {
    return mSollaRix;
  }
}
