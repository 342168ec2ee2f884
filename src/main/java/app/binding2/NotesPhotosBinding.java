/*
 * Binds the notes-and-photos screen to a WelteRoViewModel. The title and subtitle LiveData fill
 * two text views, the notes LiveData and the notes field mirror each other, and the photos list
 * feeds the photo row. Each observed change, and setViewModel, sets a dirty bit; executeBindings
 * clears the mask and rereads only the values whose own bit, or the view-model bit, is set. The
 * reverse path for notes runs through a text watcher that is installed only on a full rebind,
 * which the constructor forces through invalidateAll.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.ObservableArrayList;
import app.databinding.BindingAdapters;
import app.home.items.ImageItem;

import com.lorvinix.valbenex.ui.order.weltero.WelteRoViewModel;
import com.valbenex.app.R;

/**
 * Binding of the fragment_notes_photos layout (WelteRoFragment): concrete class for abstract
 * FragmentWelteRoBinding. Besides the views the fragment drives, it shows the view model's title
 * and subtitle and keeps the notes field and viewModel.notes in step both ways (the view model
 * reads notes when Next is pressed).
 */
public class NotesPhotosBinding extends FragmentWelteRoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** Title text (viewModel.title), tag binding_1. */
    @NonNull
    private final android.widget.TextView mboundView1;
    /** Subtitle text (viewModel.subtitle), tag binding_2. */
    @NonNull
    private final android.widget.TextView mboundView2;
    /** Notes input (viewModel.notes, two-way), tag binding_3. */
    @NonNull
    private final android.widget.EditText mboundView3;
    /** Bits: 0x1 title, 0x2 subtitle, 0x4 notes, 0x8 viewModel, 0x10 initial bind. */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the four views handed to the parent to indices 4 to 7; indices 0 to 3 hold the
        // views kept in this class.
        sViewsWithIds.put(R.id.buttonAddPhoto, 4);
        sViewsWithIds.put(R.id.buttonNext, 5);
        sViewsWithIds.put(R.id.photosRecyclerView, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }

    /** Copies the notes field's text into viewModel.notes. */
    private final InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String. If there is no view model, or its notes
            // LiveData is null, the edit is dropped.
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            WelteRoViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.getNotes() != null) {
                // Writing the value notifies the notes observer, which sets bit 0x4 and binds the
                // same text back into the field.
                viewModel.getNotes().setValue(text);
            }
        }
    };

    public NotesPhotosBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NotesPhotosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots for title, subtitle, notes and photos, registered as 0 to 3 in
        // executeBindings.
        super(bindingComponent, root, 4
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.ProgressBar) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x3f sets all six bits, so the next pass rereads every value, rebinds the photos and
            // installs the notes text watcher.
            mDirtyFlags = 0x3fL;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the type is checked, not variableId; null or any other type returns false and
        // leaves mViewModel as it was.
        if (variable instanceof WelteRoViewModel) {
            setViewModel((WelteRoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WelteRoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is part of every mask tested in executeBindings, so a new view model rereads
            // all four values and moves each registration to the new model's objects.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) for slots 0 to 3 are accepted; anything else
        // returns false and schedules nothing. For example, slot 1 with fieldId 0 sets 0x2, so
        // only the subtitle is reread.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized (this) {
            // Slot 3 (the photos) takes bit 0x20, past the view model's 0x8 and the full rebind's 0x10.
            mDirtyFlags |= localFieldId == 3 ? 0x20L : 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the mask under the lock lets a change that arrives during the
            // rewrite set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelteRoViewModel viewModel = mViewModel;
        String title = null;
        String subtitle = null;
        String notes = null;
        // Each mask pairs a value's own bit with the view-model bit 0x8: 0x9 for title, 0xa for
        // subtitle, 0xc for notes. For example, a notes change alone gives 0x4, so only the third
        // block runs and the title and subtitle views keep their text.
        if ((dirtyFlags & 0x9L) != 0) {
            MutableLiveData<String> liveData = viewModel != null ? viewModel.getTitle() : null;
            // When there is no view model, passing null drops the old registration and the view
            // then gets null text.
            updateLiveDataRegistration(0, liveData);
            title = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            MutableLiveData<String> liveData = viewModel != null ? viewModel.getSubtitle() : null;
            updateLiveDataRegistration(1, liveData);
            subtitle = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            MutableLiveData<String> liveData = viewModel != null ? viewModel.getNotes() : null;
            updateLiveDataRegistration(2, liveData);
            notes = liveData != null ? liveData.getValue() : null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, subtitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when its text is already
            // equal, so echoing a value just typed does not rewrite it.
            TextViewBindingAdapter.setText(this.mboundView3, notes);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The chosen photos (viewModel.photos) fill the photo row's adapter.
            ObservableArrayList<ImageItem> photos = viewModel != null ? viewModel.getPhotos() : null;
            // Registering the ObservableArrayList makes changes to the list call onFieldChange
            // with slot 3, which sets 0x20 and reruns this block.
            updateRegistration(3, photos);
            BindingAdapters.setItems(this.photosRecyclerView, photos);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only when bit 0x10 is set, and only invalidateAll sets that bit, so the watcher
            // is attached once per full invalidation rather than on every pass.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
        }
    }
}
