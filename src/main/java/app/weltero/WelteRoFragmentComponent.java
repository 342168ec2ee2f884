package app.weltero;

import com.lorvinix.valbenex.ui.order.weltero.WelteRoFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry for WelteRoFragment, installed in the fragment component so
 * fragment-scoped bindings are available.
 */
@OriginatingElement(
        topLevelClass = WelteRoFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface WelteRoFragmentComponent {
    void inject(WelteRoFragment welteRoFragment);
}
