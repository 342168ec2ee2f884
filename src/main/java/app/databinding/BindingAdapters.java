package app.databinding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.IFlexible;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

public class BindingAdapters {


    @SuppressWarnings("unchecked")
    @BindingAdapter({"items"})
    public static <T extends IFlexible> void setItems(RecyclerView recyclerView, List<T> data) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Bound to "items"; the RecyclerView must already hold an FlexibleAdapter, and a missing
        // adapter also throws.
        if(adapter == null || !(adapter instanceof FlexibleAdapter)) {
            throw new IllegalStateException("Binding works only with FlexibleAdapter");
        }
        ((FlexibleAdapter) adapter).updateDataSet(data);
    }

}
