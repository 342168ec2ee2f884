/*
 * Binds a layout rooted at a RelativeLayout that holds one button, an icon and three text views.
 * It is built either through inflate, which takes an explicit parent argument, or through bind on
 * an existing view. Both paths go through bind, which looks up the five children in a fixed order
 * and returns a binding only when every one is present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.valbenex.app.R;

public final class RelativeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Typed AppCompatImageView, so the view under item_icon_image must be that class or a subclass
     * of it for the lookup to succeed.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    private RelativeItemBinding(
        @NonNull RelativeLayout rootView,
        @NonNull MaterialButton actionButton,
        @NonNull AppCompatImageView iconImage,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView detailText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override@NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only contributes layout parameters. The
        // manual addView that follows needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.relative_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up id, which the error names if that view is missing.
        int id;
        // Each failed lookup breaks out with id naming that view. For example, if item_title_text
        // and item_detail_text are both missing, checking stops at the title and the message names
        // item_title_text.
        missingId: {
            id = R.id.item_action_button;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.item_icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.item_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.item_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.item_detail_text;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; another root type throws ClassCastException
            // even after every child was found.
            return new RelativeItemBinding((RelativeLayout) rootView, actionButton, iconImage,
                    titleText, subtitleText, detailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
