/*
 * View binding for a page with a message, three text options and a next button. inflate builds the
 * layout and bind resolves the five required children by id. bind produces the holder only when
 * every child exists; otherwise it throws with the resource name of the first absent view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the trimming diameter page: a message,
     three selectable options and a next button.
 */
public final class FragmentTrimmingHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView between10To18Option;

  @NonNull
  public final TextView lessThan10Option;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView over18Option;

  private FragmentTrimmingHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView between10To18Option, @NonNull TextView lessThan10Option,
      @NonNull TextView messageText, @NonNull Button nextButton, @NonNull TextView over18Option) {
    this.rootView = rootView;
    this.between10To18Option = between10To18Option;
    this.lessThan10Option = lessThan10Option;
    this.messageText = messageText;
    this.nextButton = nextButton;
    this.over18Option = over18Option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrimmingHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrimmingHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With attachToParent true the view is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(MixedIds.fragment_trimming_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrimmingHeightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id is assigned before every lookup, so a break leaves it on the view just searched. Lookups
    // follow field order, between10To18Option first and over18Option last, and that order decides
    // which missing view is named.
    missingId: {
      id = ResourceIds.between10To18Option;
      TextView between10To18Option = ViewBindings.findChildViewById(rootView, id);
      if (between10To18Option == null) {
        break missingId;
      }

      id = ResourceIds.lessThan10Option;
      TextView lessThan10Option = ViewBindings.findChildViewById(rootView, id);
      if (lessThan10Option == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.over18Option;
      TextView over18Option = ViewBindings.findChildViewById(rootView, id);
      if (over18Option == null) {
        break missingId;
      }

      // All five children exist at this point; casting the root assumes the layout's top element
      // is a ConstraintLayout.
      return new FragmentTrimmingHeightBinding((ConstraintLayout) rootView, between10To18Option,
          lessThan10Option, messageText, nextButton, over18Option);
    }
    // The readable resource name replaces the raw integer id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
