/*
 * Declares the Hilt entry point, installed in FragmentComponent, that the fragment component uses
 * to inject RatingFeedbackFragment. The ratingfeedback HiltBaseFragment calls it once from
 * injectFragment.
 */
package app.ratingfeedback;

import com.lorvinix.valbenex.ui.apprating.brararia.feedback.RatingFeedbackFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RatingFeedbackFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface RatingFeedbackFragmentEntryPoint {
  /**
   * Reached only when the base fragment's injected flag is still false.
   */
  void injectRatingFeedbackFragment(RatingFeedbackFragment RatingFeedbackFragment);
}
