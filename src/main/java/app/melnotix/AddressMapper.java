package app.melnotix;

import address.AddressPickerFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AddressFragment2: its parent's component handling, injecting AddressFragment2 (its own fields and
 * its parent's) once, on the first onAttach.
 */
public abstract class AddressMapper extends AddressPickerFragment {
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddressFragment2EntryPoint) generatedComponent()).injectAddressFragment2(UnsafeCasts.<AddressFragment2>unsafeCast(this));
        }
    }
}
