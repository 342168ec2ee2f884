/*
 * Abstract base binding for a layout with an app bar, a logo image, a fragment container and a
 * toolbar. It declares no bindable variable, only final view references that a subclass passes in
 * along with its observable slot count.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarLayoutBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final AppCompatImageView logoView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    protected ToolbarLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , AppCompatImageView logoView
        , FragmentContainerView fragmentContainer
        , MaterialToolbar toolbar
    ) {
        // The views are assigned only after the superclass constructor returns, so they are still
        // unset while ViewDataBinding's constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.logoView = logoView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
