/*
 * Hilt entry point in the fragment component. RatingLandingBaseFragment casts its generated
 * component to this interface and calls inject to populate RatingLandingFragment.
 */
package app.rating;

import com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen.RatingLandingFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = RatingLandingFragment.class)
@GeneratedEntryPoint
public interface RatingLandingInjector {
    void inject(RatingLandingFragment fragment);
}
