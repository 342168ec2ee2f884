/*
 * Finds a header row and three item rows inside a LinearLayout root and wraps each in its own
 * nested binding. bind fails as soon as any of the four ids is absent. inflate always inflates
 * without attaching, adds the view to the parent itself when asked, then hands the root to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class IncludedRowsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IncludedItemBinding firstItem;

    @NonNull
    public final HeaderItemBinding headerItem;

    @NonNull
    public final IncludedItemBinding secondItem;

    @NonNull
    public final IncludedItemBinding thirdItem;

    private IncludedRowsBinding(@NonNull LinearLayout rootView, @NonNull HeaderItemBinding headerItem,
            @NonNull IncludedItemBinding firstItem, @NonNull IncludedItemBinding secondItem,
            @NonNull IncludedItemBinding thirdItem) {
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.headerItem = headerItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedRowsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root rather than the parent, which is
        // what bind needs; if attachToParent is true, parent must not be null or addView throws
        // NullPointerException.
        View root = inflater.inflate(MixedIds.includedRows, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedRowsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before testing the result, so leaving the labeled block keeps
        // the id of the first missing view, checked in the order header, first, second, third.
        missingId: {
            id = ResourceIds.headerItem;
            View headerItem = ViewBindings.findChildViewById(rootView, id);
            if (headerItem == null) {
                break missingId;
            }
            // Nested bindings are made as soon as each row is found; if a later row is missing
            // they are discarded with the exception.
            HeaderItemBinding binding_headerItem = HeaderItemBinding.bind(headerItem);

            id = ResourceIds.firstItem;
            View firstItem = ViewBindings.findChildViewById(rootView, id);
            if (firstItem == null) {
                break missingId;
            }
            IncludedItemBinding binding_first_item = IncludedItemBinding.bind(firstItem);

            id = ResourceIds.secondItem;
            View secondItem = ViewBindings.findChildViewById(rootView, id);
            if (secondItem == null) {
                break missingId;
            }
            IncludedItemBinding binding_second_item = IncludedItemBinding.bind(secondItem);

            id = ResourceIds.thirdItem;
            View thirdItem = ViewBindings.findChildViewById(rootView, id);
            if (thirdItem == null) {
                break missingId;
            }
            IncludedItemBinding binding_third_item = IncludedItemBinding.bind(thirdItem);

            // The cast assumes the root is a LinearLayout; any other type fails with
            // ClassCastException.
            return new IncludedRowsBinding((LinearLayout) rootView, binding_headerItem,
                    binding_first_item, binding_second_item, binding_third_item);
        }
        // The exception message carries the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
