/*
 * Wraps a card holding one image for data binding, and inflates that layout without a parent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.MixedIds;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageView;

  /** The staked driveway step's names: the help picture and the card that explains it. */
  @NonNull
  public ImageView getImageStakedHelp() {
    // Returns the same object as the public imageView field, so both names reach one view.
    return imageView;
  }

  @NonNull
  public MaterialCardView getCardContentStaked() {
    // Alias of cardView; changes through either name affect the same card.
    return cardView;
  }

  protected CardImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
  }

  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates MixedIds.card_image with no parent and attachToParent false, so the root gets no
    // layout params from a container and the caller must add it.
    return ViewDataBinding.<CardImageBinding>inflateInternal(inflater, MixedIds.card_image, null, false, bindingComponent);
  }
}
