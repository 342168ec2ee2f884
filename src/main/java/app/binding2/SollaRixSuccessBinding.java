/*
 * Abstract base binding for a rating-success layout with two buttons, a rating bar, a title and a
 * message view, all passed in through the constructor with the observable slot count. The current
 * SollaRixSuccessViewModel sits in the @Bindable field mViewModel. Subclasses implement
 * setViewModel, and getViewModel returns the field, which is null until assigned.
 */
package app.binding2;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.sollarix.jobratingsuccess.SollaRixSuccessViewModel;

public abstract class SollaRixSuccessBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView messageView;

    @Bindable
    protected SollaRixSuccessViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observable slots the
     * subclass uses.
     */
    protected SollaRixSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton firstButton
        , MaterialButton secondButton
        , RatingBar ratingBar
        , TextView titleView
        , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public abstract void setViewModel(@Nullable SollaRixSuccessViewModel viewModel);

    @Nullable
    public SollaRixSuccessViewModel getViewModel() {
        return mViewModel;
    }

}
