/*
 * Declares the fragment-scoped Hilt entry point for member injection of an EditProfileFragment;
 * HiltBaseFragment casts its generated component to this type before calling injectFragment.
 */
package app.hilt.editprofile;

import com.lorvinix.valbenex.ui.myprofile.editprofile.EditProfileFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = EditProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditProfileEntryPoint {
    void injectFragment(EditProfileFragment fragment);
}
