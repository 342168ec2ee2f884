package uploadui;
import com.valbenex.app.uploadimages.view.UploadImagesFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of UploadImagesFragment: app.fragment.BaseFragment's component handling, injecting UploadImagesFragment members once, on the
 * first onAttach.
 */
public abstract class BaseFragment extends app.fragment.BaseFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((UploadImagesFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<UploadImagesFragment>unsafeCast(this));
        }
    }
}
