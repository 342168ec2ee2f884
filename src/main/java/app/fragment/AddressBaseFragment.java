package app.fragment;

import address.AddressPickerFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of this package's AddressFragment2: the address picker's component handling, injecting
 * AddressFragment2 (its own fields and the picker's) once, on the first onAttach.
 */
public abstract class AddressBaseFragment extends AddressPickerFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((DialogEntryPointTwo) generatedComponent())
                    .injectAddressFragment2(UnsafeCasts.<AddressFragment2>unsafeCast(this));
        }
    }
}
