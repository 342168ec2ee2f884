package sollarix;

import com.lorvinix.valbenex.ui.sollarix.jobratingfragment.SollaRixFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component. The base class casts its generated component to this
 * interface to inject SollaRixFragment's fields.
 */
@InstallIn({FragmentComponent.class})

@OriginatingElement(topLevelClass = SollaRixFragment.class)

@GeneratedEntryPoint
public interface SollaRixEntryPoint {
    void injectSollaRixFragment(
            SollaRixFragment sollaRixFragment);
}
