/*
 * Inflates the set-password layout, or binds an existing root, and finds the two text inputs and
 * the submit button once. bind looks them up in the order set_password_input,
 * set_password_confirm_input, set_password_submit. The first id that is missing is named in a
 * NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbenex.app.R;

/**
 * View binding of the sign-up set-password step (fragment_set_password): the new password, its
 * confirmation and the submit button.
 */
public final class SetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText currentPasswordInput;

  @NonNull
  public final EditText newPasswordInput;

  @NonNull
  public final Button submitButton;

  private SetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText currentPasswordInput, @NonNull EditText newPasswordInput,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.currentPasswordInput = currentPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so parent layout params
    // still apply while bind receives the layout's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the error after the block reports the exact id that was
    // missing.
    missingId: {
      id = R.id.set_password_input;
      EditText currentPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInput == null) {
        break missingId;
      }

      id = R.id.set_password_confirm_input;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.set_password_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The field names differ from the ids: currentPasswordInput holds set_password_input and
      // newPasswordInput holds set_password_confirm_input.
      return new SetPasswordBinding((ConstraintLayout) rootView, currentPasswordInput,
          newPasswordInput, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
