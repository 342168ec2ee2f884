/*
 * Binds the driveway price layout's root and its four required children to typed fields. inflate
 * builds the tree from MixedIds.driveway_price and hands it to bind. bind checks featuresList,
 * headingText, inputText and startButton in that order and throws on the first one absent, naming
 * it. Only a lookup that finds all four reaches the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the driveway sealing price page: heading, input text,
     feature list and a start button.
 */
public final class DrivewayPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView featuresList;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final Button startButton;

  private DrivewayPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView featuresList, @NonNull TextView headingText, @NonNull EditText inputText,
      @NonNull Button startButton) {
    this.rootView = rootView;
    this.featuresList = featuresList;
    this.headingText = headingText;
    this.inputText = inputText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrivewayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivewayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies layout params. With attachToParent true, a
    // null parent would fail at addView.
    View root = inflater.inflate(MixedIds.driveway_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrivewayPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // If inputText and startButton are both absent, featuresList and headingText pass. id then
    // stops at inputText, and the error names it rather than startButton.
    missingId: {
      id = ResourceIds.featuresList;
      RecyclerView featuresList = ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      id = ResourceIds.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = ResourceIds.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = ResourceIds.startButton;
      Button startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout and throws ClassCastException for any other root type.
      return new DrivewayPriceBinding((ConstraintLayout) rootView, featuresList, headingText,
          inputText, startButton);
    }
    // The message carries the full resource name of the missing id, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
