package app.databinding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import item.ListItem;

import adapter.ItemAdapter;

import java.util.List;

public class BindingAdapters {


    @SuppressWarnings("unchecked")
    @BindingAdapter({"items"})
    public static <T extends ListItem> void setItems(RecyclerView recyclerView, List<T> data) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Bound to "items"; the RecyclerView must already hold an ItemAdapter, and a missing
        // adapter also throws.
        if(adapter == null || !(adapter instanceof ItemAdapter)) {
            throw new IllegalStateException("Binding works only with FlexibleAdapter");
        }
        ((ItemAdapter) adapter).updateItems(data);
    }

}
