/*
 * Binds a ConstraintLayout-rooted layout that holds a list and a progress bar. inflate creates the
 * tree, optionally attaches it, and hands it to bind. bind resolves both children by id and either
 * returns the binding or throws, naming the missing one. There is no single-argument inflate, so a
 * parent must always be given or passed as null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbenex.app.R;

public final class RecyclerProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressBar progressBar;

    private RecyclerProgressBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerView,
        @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @Override@NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout parameters. When attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.recycler_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerProgressBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up id, which the error names if that view is missing.
        int id;
        // The list is checked first, so a layout lacking both views reports
        // recycler_progress_list.
        missingId: {
            id = R.id.recycler_progress_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recycler_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout.
            return new RecyclerProgressBinding((ConstraintLayout) rootView, recyclerView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
