/*
 * Ties a LinearLayout root to the RecyclerView it must contain. inflate creates the tree and
 * delegates to bind. bind looks up the list by id and throws a NullPointerException naming that id
 * when the list is missing; otherwise it casts the root and stores both views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbenex.app.R;

/**
 * Binding for a layout holding a single RecyclerView.
 */
public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerLayoutBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With only one required child there is no labeled block, and the lookup result is checked
     * directly. The cast to LinearLayout fails if the root is another kind of view.
     */
    @NonNull
    public static RecyclerLayoutBinding bind(@NonNull View view) {
        int id = R.id.recycler_layout_list;
        RecyclerView rv = ViewBindings.findChildViewById(view, id);
        if (rv == null) {
            String name = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return new RecyclerLayoutBinding((LinearLayout) view, rv);
    }

    @NonNull
    public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflated unattached, so parent only supplies layout params. addView attaches the root
        // afterwards when requested, which needs a non-null parent.
        View v = inflater.inflate(R.layout.activity_singin, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
