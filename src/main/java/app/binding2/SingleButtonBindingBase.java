/*
 * Base for bindings of layouts with a single button: it passes the binding component, the root and
 * the observed-slot count to ViewDataBinding, and keeps the button that a subclass supplies.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    protected SingleButtonBindingBase(Object bindingComponent, View root, int localFieldCount,
            com.google.android.material.button.MaterialButton button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
