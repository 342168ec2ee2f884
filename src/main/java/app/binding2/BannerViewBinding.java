/*
 * Holds typed references to the five views of a banner card and the view model they show; a
 * concrete subclass supplies the binding logic through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lorvinix.valbenex.ui.bannerview.BannerViewViewModel;

public abstract class BannerViewBinding extends ViewDataBinding {

    @Bindable
    protected BannerViewViewModel mViewModel;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;

    /**
     * Hands the binding component, root view and observed local field count to ViewDataBinding;
     * the views arrive already located and are stored as given.
     */
    protected BannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, ConstraintLayout container, ImageView imageView, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable BannerViewViewModel viewModel);
}
