package app.brararia.injection;

import com.lorvinix.valbenex.ui.apprating.brararia.ratingtaketoappstore.RatingTakeToAppStoreFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@code RatingTakeToAppStoreFragment}.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RatingTakeToAppStoreFragment.class
)
@GeneratedEntryPoint
public interface RatingFragmentComponent {
  /**
   * Injects the dependencies upon the fragment.
   */
  void injectRatingFragment(RatingTakeToAppStoreFragment ratingFragment);
}
