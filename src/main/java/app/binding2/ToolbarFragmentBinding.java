/*
 * Abstract data binding base that keeps a MaterialToolbar and a FragmentContainerView, each
 * assigned once in the constructor after ViewDataBinding has been set up with the binding
 * component, root and observable slot count; it declares no bindable variables.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFragmentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    protected ToolbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.fragment.app.FragmentContainerView fragmentContainer,
        com.google.android.material.appbar.MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
