/*
 * Holds the four buttons and two labels of one layout, looked up once by id when the binding is
 * created. inflate produces the root view and delegates to bind. bind checks the six children in
 * order and either returns a complete binding or throws, naming the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * The class and all its view fields are final and non-null, so a constructed instance has every
 * view present.
 */
public final class FourButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final MaterialButton buttonThree;

    @NonNull
    public final MaterialButton buttonFour;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * Only bind calls this private constructor, after confirming that each of the six views
     * exists.
     */
    private FourButtonsBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull MaterialButton buttonOne,
                               @NonNull MaterialButton buttonTwo,
                               @NonNull MaterialButton buttonThree,
                               @NonNull MaterialButton buttonFour,
                               @NonNull TextView labelOne,
                               @NonNull TextView labelTwo) {
        this.rootLayout = rootLayout;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FourButtonsBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the returned root is the
        // inflated view itself rather than the parent, which bind needs as its starting point.
        View root = inflater.inflate(app.generated.MixedIds.fourButtons, parent, false);
        // The manual attach stands in for attachToRoot true; a null parent with attachToParent
        // true throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FourButtonsBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress; after a failed lookup, execution skips every
        // remaining step, and the value left here identifies the missing view.
        int id;

        id = app.generated.ResourceIds.fourButtonsButtonOne;
        MaterialButton buttonOne = ViewBindings.findChildViewById(rootView, id);
        if (buttonOne != null) {
            id = app.generated.ResourceIds.fourButtonsButtonTwo;
            MaterialButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo != null) {
                id = app.generated.ResourceIds.fourButtonsButtonThree;
                MaterialButton buttonThree = ViewBindings.findChildViewById(rootView, id);
                if (buttonThree != null) {
                    id = app.generated.ResourceIds.fourButtonsButtonFour;
                    MaterialButton buttonFour = ViewBindings.findChildViewById(rootView, id);
                    if (buttonFour != null) {
                        id = app.generated.ResourceIds.fourButtonsLabelOne;
                        TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                        if (labelOne != null) {
                            id = app.generated.ResourceIds.fourButtonsLabelTwo;
                            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                            if (labelTwo != null) {

                                // The root is cast to ConstraintLayout; a root of any other class
                                // raises ClassCastException here instead of the missing-view
                                // error.
                                return new FourButtonsBinding((ConstraintLayout) rootView,
                                        buttonOne, buttonTwo, buttonThree, buttonFour,
                                        labelOne, labelTwo);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the third button is absent, id still holds the value of
        // fourButtonsButtonThree, and the message gives that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
