/*
 * Gives typed access to the views of the add-card layout through view binding. inflate builds the
 * view tree and passes its root to bind, which looks up each of the thirteen required child views
 * by id and either wraps them with the root in a new instance or throws naming the first id it
 * could not find. Every reference is final, so an instance stays tied to the one view tree it was
 * built from.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardInputWidget;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class AddCardViewBinding implements ViewBinding {

    /**
     * bind casts the given view to ConstraintLayout, so a layout with another root type fails
     * there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final CardInputWidget cardInputWidget;

    @NonNull
    public final MaterialCardView firstCardView;

    @NonNull
    public final MaterialCardView secondCardView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final MaterialCheckBox saveCheckBox;

    /**
     * Holds the view found under the inputText id; the constructor parameter is named inputText
     * while this field is named nameOnTheCard.
     */
    @NonNull
    public final TextInputEditText nameOnTheCard;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private AddCardViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView titleView,
            @NonNull TextView subtitleView, @NonNull CardInputWidget cardInputWidget,
            @NonNull MaterialCardView firstCardView, @NonNull MaterialCardView secondCardView,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull MaterialButton submitButton, @NonNull MaterialCheckBox saveCheckBox,
            @NonNull TextInputEditText inputText, @NonNull TextInputLayout inputLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardInputWidget = cardInputWidget;
        this.firstCardView = firstCardView;
        this.secondCardView = secondCardView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.submitButton = submitButton;
        this.saveCheckBox = saveCheckBox;
        this.nameOnTheCard = inputText;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand below; a non-null parent
        // still supplies layout params for the root.
        View root = inflater.inflate(MixedIds.addCard, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCardViewBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup that returns null breaks out with id still holding the
        // failing resource, so the code after the block can name it; only a complete set of views
        // reaches the return.
        missingId: {
            id = ResourceIds.appBarLayout;
            // The lookups run in a fixed order, which decides the reported id when several are
            // missing: with both titleView and toolbar absent, the message names titleView.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = ResourceIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ResourceIds.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ResourceIds.cardInputWidget;
            CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
            if (cardInputWidget == null) {
                break missingId;
            }

            id = ResourceIds.firstCardView;
            MaterialCardView firstCardView = ViewBindings.findChildViewById(rootView, id);
            if (firstCardView == null) {
                break missingId;
            }

            id = ResourceIds.secondCardView;
            MaterialCardView secondCardView = ViewBindings.findChildViewById(rootView, id);
            if (secondCardView == null) {
                break missingId;
            }

            id = ResourceIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ResourceIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ResourceIds.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.saveCheckBox;
            MaterialCheckBox saveCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (saveCheckBox == null) {
                break missingId;
            }

            id = ResourceIds.inputText;
            TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = ResourceIds.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = ResourceIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list, because several
            // parameters share a type: swapping the two TextViews, the two card views or the two
            // guidelines would compile and bind the wrong views.
            return new AddCardViewBinding((ConstraintLayout) rootView, appBarLayout, titleView,
                    subtitleView, cardInputWidget, firstCardView, secondCardView, startGuideline,
                    endGuideline, submitButton, saveCheckBox, inputText, inputLayout, toolbar);
        }
        // getResourceName turns the numeric id into its full resource name for the message; it
        // throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
