package app.pridalor;

import com.lorvinix.valbenex.ui.manageaddress.pridalor.PridaLorFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injection entry for PridaLorFragment, installed in the fragment component so fragment-scoped
 * bindings are available.
 */
@OriginatingElement(
        topLevelClass = PridaLorFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PridaLorFragmentComponent {
    void inject(PridaLorFragment pridaLorFragment);
}
