package dalberio;

import com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.narrowbottomsheet.NarrowBottomSheetFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass= NarrowBottomSheetFragment.class)
@GeneratedEntryPoint
public interface DalbeRioEntryPoint {

  /**
   * Hilt's fragment component implements this, and HiltDalbeRioBase casts its component to it
   * to inject NarrowBottomSheetFragment.
   */
  void injectNarrowBottomSheet(NarrowBottomSheetFragment fragment);
}
