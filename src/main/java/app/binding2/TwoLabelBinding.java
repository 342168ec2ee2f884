/*
 * Binds a LinearLayout root holding a title and a subtitle text view; bind resolves both by id and
 * throws if either is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private TwoLabelBinding(@NonNull LinearLayout rootLayout,
                            @NonNull TextView titleText,
                            @NonNull TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * The title is looked up first; if it is missing, the subtitle lookup never runs and the error
     * names the title id.
     */
    @NonNull
    public static TwoLabelBinding bind(@NonNull View rootView) {
        int id;

        id = app.generated.ResourceIds.twoLabelTitle;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = app.generated.ResourceIds.twoLabelSubtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // The root itself is cast to LinearLayout, so it must be of that class; only its
                // descendants were searched for the two labels.
                return new TwoLabelBinding((LinearLayout) rootView, titleText, subtitleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
