/*
 * Declares the abstract data binding for a login layout: final references to its inputs, input
 * layouts, buttons, cards, tabs and labels, plus a bindable LoginViewModel. A concrete subclass
 * passes every view in through the protected constructor and implements setViewModel. getViewModel
 * returns the value held in viewModel, which stays null until a subclass stores one. No lookup or
 * null check happens here; the views arrive already resolved.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.lorvinix.valbenex.ui.onboarding.login.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialButton googleButton;

  @NonNull
  public final MaterialButton facebookButton;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final TextView titleText;

  /**
   * The edit fields are TextInputEditText, and the TextInputLayout fields below are separate
   * objects. Which layout holds which field is decided only by the layout, not by anything in this
   * class.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialCheckBox rememberCheckBox;

  @NonNull
  public final MaterialTextView forgotPasswordText;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView captionText;

  @Bindable
  protected LoginViewModel viewModel;

  /**
   * The argument order must match the order in which the subclass passes the views. With 23 views
   * of overlapping types, swapping two of the same type, such as two TextViews, would compile and
   * bind the wrong view.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, MaterialButton loginButton, MaterialButton registerButton,
      MaterialButton googleButton, MaterialButton facebookButton, MaterialCardView firstCard,
      MaterialCardView secondCard, TextView titleText, TextInputEditText emailInput,
      TextInputEditText passwordInput, MaterialCheckBox rememberCheckBox,
      MaterialTextView forgotPasswordText, TextInputEditText confirmInput, TextView errorText,
      TabLayout tabLayout, MaterialCardView thirdCard, TextInputLayout emailLayout,
      TextInputLayout passwordLayout, TextInputLayout confirmLayout, TextView footerText,
      TextView linkText, TextView noteText, TextView captionText) {
    // The first three arguments go to ViewDataBinding unchanged; the rest are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.googleButton = googleButton;
    this.facebookButton = facebookButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.rememberCheckBox = rememberCheckBox;
    this.forgotPasswordText = forgotPasswordText;
    this.confirmInput = confirmInput;
    this.errorText = errorText;
    this.tabLayout = tabLayout;
    this.thirdCard = thirdCard;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.footerText = footerText;
    this.linkText = linkText;
    this.noteText = noteText;
    this.captionText = captionText;
  }

  /**
   * Returns null until a subclass has stored a model, so callers must handle that case.
   */
  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
