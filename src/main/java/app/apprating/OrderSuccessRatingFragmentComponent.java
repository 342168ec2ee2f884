/*
 * Entry point installed in the fragment component; its inject method fills the injectable members
 * of OrderSuccessRatingFragment, and the base fragment casts its generated component to this type.
 */
package app.apprating;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = OrderSuccessRatingFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OrderSuccessRatingFragmentComponent {
    void inject(OrderSuccessRatingFragment orderSuccessRatingFragment);
}
