/*
 * Finds six required views inside a ConstraintLayout root and holds them as final fields: two
 * message TextViews, a progress bar, a RecyclerView, an action button and a footer. inflate
 * inflates without attaching, optionally adds the root to parent, then calls bind. bind throws as
 * soon as one view id is not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameter order follows the lookup order in bind, not the field order; swapping the two
     * TextView arguments would still compile but bind the wrong views.
     */
    private ProgressListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView messageText, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull MaterialButton actionButton,
            @NonNull TextView emptyText, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in other bindings, attachToParent true with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(MixedIds.progressList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in the order messageText, progressBar, recyclerView, actionButton,
        // emptyText, footerText, and id is set before each check, so the exception names the first
        // one missing in that order.
        missingId: {
            id = ResourceIds.messageText;
            // findChildViewById is generic, so a view with the right id but another type fails
            // here with ClassCastException instead of the missing-view exception.
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ResourceIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = ResourceIds.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other type fails with
            // ClassCastException.
            return new ProgressListBinding((ConstraintLayout) rootView, messageText, progressBar,
                    recyclerView, actionButton, emptyText, footerText);
        }
        // The message carries the resource name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
