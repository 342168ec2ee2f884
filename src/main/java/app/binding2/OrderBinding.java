package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import databinding.ActivityOrderBinding;

/**
 * Binding of the activity_order layout that OrderActivity inflates and reads as
 * {@link ActivityOrderBinding} (toolbar above the booking flow's nav host); the layout binds no
 * expressions, so the parent does all the work.
 */
public class OrderBinding extends ActivityOrderBinding {

    public OrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
