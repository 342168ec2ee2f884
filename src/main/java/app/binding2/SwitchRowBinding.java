/*
 * Binds a small row layout holding a SwitchCompat and two text views; bind is the only way in and
 * there is no inflate helper, so callers must supply an already inflated root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The field is named switchAddons while the constructor parameter is switchCompat; both refer
     * to the switch found by switchRowSwitch.
     */
    @NonNull
    public final SwitchCompat switchAddons;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    private SwitchRowBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull SwitchCompat switchCompat,
                             @NonNull TextView labelText,
                             @NonNull TextView valueText) {
        this.rootLayout = rootLayout;
        this.switchAddons = switchCompat;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Looks up the switch, then the label, then the value, and returns only when all three exist.
     */
    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        int id;

        id = app.generated.ResourceIds.switchRowSwitch;
        SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
        if (switchCompat != null) {
            id = app.generated.ResourceIds.switchRowLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText != null) {
                id = app.generated.ResourceIds.switchRowValue;
                TextView valueText = ViewBindings.findChildViewById(rootView, id);
                if (valueText != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new SwitchRowBinding((ConstraintLayout) rootView, switchCompat, labelText, valueText);
                }
            }
        }
        // Reached when any of the three lookups returns null; id then holds the id of that lookup,
        // which is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
