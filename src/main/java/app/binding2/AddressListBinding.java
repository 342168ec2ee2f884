/*
 * Declares the data-binding holder for an address list screen: seven views arrive through the
 * constructor and stay fixed in final fields, while a bindable AddressListViewModel is stored by a
 * concrete subclass in setViewModel and read back through getViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.manageaddress.addresslist.AddressListViewModel;

public abstract class AddressListBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final LinearLayout addressContainer;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final LottieAnimationView emptyAnimation;
    @NonNull
    public final RecyclerView addressList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Stays null until a subclass assigns it in setViewModel; it is protected so that subclass can
     * write it directly.
     */
    @Bindable
    protected AddressListViewModel viewModel;

    /**
     * Hands the binding component, root and count of observed local fields to ViewDataBinding,
     * then stores each view exactly as passed, with no null checks of its own.
     */
    protected AddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton addButton, LinearLayout addressContainer, MaterialButton saveButton,
            LottieAnimationView emptyAnimation, RecyclerView addressList, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.addressContainer = addressContainer;
        this.saveButton = saveButton;
        this.emptyAnimation = emptyAnimation;
        this.addressList = addressList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Null is an accepted argument, and getViewModel then returns null.
     */
    public abstract void setViewModel(@Nullable AddressListViewModel viewModel);

    @Nullable
    public AddressListViewModel getViewModel() {
        return viewModel;
    }
}
