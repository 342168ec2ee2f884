/*
 * Binds a job-rating screen to a SollaRixViewModel. Five observed values from the model drive an
 * image resource, an info text, the visibility and items of a photo list, and whether the submit
 * button, comment input and rating bar accept input. The class is also the click handler for the
 * submit button, sending the comment text and rating to submitRating. Setters and observed changes
 * OR bits into dirtyFlags and request a rebind, and executeBindings re-reads and updates only what
 * those bits select.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.databinding.BindingAdapters;
import app.generated.ResourceIds;
import app.home.items.ImageItem;
import app.media2.ImageBindingAdapters;
import app.ui.clicklisteners.IndexedClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvinix.valbenex.ui.sollarix.jobratingfragment.SollaRixViewModel;

/**
 * Dirty bits follow observer slots: 0x1 is slot 0 jobIconRes, 0x2 slot 1 jobInfoText, 0x4 slot 2
 * hasPhotos, 0x8 slot 3 photos, and 0x10 slot 4 loadingState. 0x20 means sollaRix was replaced
 * and 0x40 means a full rebind. onFieldChange dispatches each onChange handler by slot number, so
 * a handler's bit follows its slot, not its name.
 */
public class SollaRixFragmentBinding extends SollaRixBinding implements IndexedClickListener.IndexedClickHandler  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdToIndex;
    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the -1 with
     * 0x40.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final NestedScrollView scrollView;

    /**
     * Wraps this class as the click handler with index 1; it is built once in the constructor.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        // Only views without bindings are found by ID, in slots 8 to 13; the lower slots hold the
        // root and the bound views.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ResourceIds.job_rating_image, 8);
        viewIdToIndex.put(ResourceIds.job_rating_heading, 9);
        viewIdToIndex.put(ResourceIds.job_rating_subheading, 10);
        viewIdToIndex.put(ResourceIds.job_rating_card, 11);
        viewIdToIndex.put(ResourceIds.job_rating_label, 12);
        viewIdToIndex.put(ResourceIds.job_rating_comment_card, 13);
    }

    public SollaRixFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdToIndex));
    }

    /**
     * Reached for slot 4, loadingState; only fieldId 0 sets a bit, and any other id returns false.
     */
    private boolean onChangeModelEnabled(MutableLiveData<Boolean> mutablelivedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (SollaRixFragmentBinding.this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, jobInfoText, so the bit reruns only the dateText update.
     */
    private boolean onChangeModelTitle(MutableLiveData<String> mutablelivedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (SollaRixFragmentBinding.this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 0, jobIconRes, so the bit reruns only the image resource update.
     */
    private boolean onChangeModelRating(MutableLiveData<Integer> mutablelivedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (SollaRixFragmentBinding.this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 2, hasPhotos, so the bit reruns only the visibility update.
     */
    private boolean onChangeModelLoading(MutableLiveData<Boolean> mutablelivedata, int fieldId) {
        if (fieldId == 0) {
            synchronized (SollaRixFragmentBinding.this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 3, the photo list; the bit reruns the read and the setItems call.
     */
    private boolean onChangeModelList(ObservableArrayList<ImageItem> observablearraylist, int fieldId) {
        if (fieldId == 0) {
            synchronized (SollaRixFragmentBinding.this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Calls submitRating only when the model, the comment input, its text and the rating bar are
     * all non-null; otherwise the click does nothing. The id argument is not checked.
     */
    @Override
    public final void onIndexedClick(int id, View view) {
        boolean sollaRixJavaLangObjectNull = false;
        SollaRixViewModel sollaRix = mSollaRix;

        sollaRixJavaLangObjectNull = (sollaRix) != (null);
        if (sollaRixJavaLangObjectNull) {

            boolean commentInputJavaLangObjectNull = false;
            android.text.Editable commentInputGetText = null;
            AppCompatEditText commentInput = this.commentInput;
            boolean commentInputGetTextJavaLangObjectNull = false;
            String commentInputGetTextToString = null;
            android.text.Editable commentInputGetText1 = null;
            boolean ratingBarJavaLangObjectNull = false;
            float ratingBarGetRating = 0f;

            commentInputJavaLangObjectNull = (commentInput) != (null);
            if (commentInputJavaLangObjectNull) {

                commentInputGetText1 = commentInput.getText();

                commentInputGetTextJavaLangObjectNull = (commentInputGetText1) != (null);
                if (commentInputGetTextJavaLangObjectNull) {

                    commentInputGetText = commentInput.getText();
                    // An empty input yields an empty string, not null, because only a null
                    // Editable stops the call.
                    commentInputGetTextToString = commentInputGetText.toString();

                    RatingBar ratingBar = this.ratingBar;
                    ratingBarJavaLangObjectNull = (ratingBar) != (null);
                    if (ratingBarJavaLangObjectNull) {

                        // Both values come from the views at click time, not from the model.
                        ratingBarGetRating = ratingBar.getRating();

                        sollaRix.submitRating(commentInputGetTextToString, ratingBarGetRating);
                    }
                }
            }
        }
    }

    @Override
    public void setSollaRix(@Nullable SollaRixViewModel SollaRix) {
        // The model is stored before the flags are set, so the pass requested below reads the new
        // model. 0x20 is in every mask, so all five blocks rerun; 6 is the id that setVariable
        // accepts.
        this.mSollaRix = SollaRix;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits set by a change arriving during this pass
        // pending for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SollaRixViewModel sollaRix = this.mSollaRix;
        ObservableArrayList<ImageItem> photos = null;
        LiveData<Integer> modelIconRes = null;
        LiveData<String> modelInfoText = null;
        LiveData<Boolean> modelHasPhotos = null;
        LiveData<Boolean> modelLoading = null;
        int safeUnboxModelIconRes = 0;
        String modelInfoTextValue = null;
        boolean safeUnboxModelHasPhotos = false;
        boolean safeUnboxModelLoading = false;
        boolean safeUnboxNotLoading = false;

        // Each inner mask is its slot bit plus 0x20 and 0x40; for example, 0x61 is 0x1 | 0x20 |
        // 0x40. A jobIconRes change alone (0x1) reruns only the image block, while a new model or
        // a full rebind reruns all five.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                if (sollaRix != null) {
                    // read sollaRix.jobIconRes
                    modelIconRes = sollaRix.getJobIconRes();
                }
                // Registering null removes the observer left on a previous model's LiveData.
                updateLiveDataRegistration(0, modelIconRes);

                // A null value unboxes to 0, and that 0 is passed to bindImageResource.
                if (modelIconRes != null) {
                    // read sollaRix.jobIconRes.getValue()
                    safeUnboxModelIconRes = ViewDataBinding.safeUnbox(modelIconRes.getValue());
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (sollaRix != null) {
                    // read sollaRix.jobInfoText
                    modelInfoText = sollaRix.getJobInfoText();
                }
                updateLiveDataRegistration(1, modelInfoText);

                if (modelInfoText != null) {
                    // read sollaRix.jobInfoText.getValue()
                    modelInfoTextValue = modelInfoText.getValue();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (sollaRix != null) {
                    // read sollaRix.hasPhotos
                    modelHasPhotos = sollaRix.getHasPhotos();
                }
                updateLiveDataRegistration(2, modelHasPhotos);

                if (modelHasPhotos != null) {
                    // read sollaRix.hasPhotos.getValue()
                    safeUnboxModelHasPhotos = ViewDataBinding.safeUnbox(modelHasPhotos.getValue());
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (sollaRix != null) {
                    // read sollaRix.photos
                    photos = sollaRix.getPhotos();
                }
                // The list is registered through updateRegistration, the observable-collection
                // path, instead of the LiveData path the other slots use.
                updateRegistration(3, photos);
            }
            // A null or false loadingState gives false for loading and true for not-loading, so
            // the inputs stay enabled.
            if ((dirtyFlags & 0x70L) != 0) {

                if (sollaRix != null) {
                    // read sollaRix.loadingState
                    modelLoading = sollaRix.getLoadingState();
                }
                updateLiveDataRegistration(4, modelLoading);

                if (modelLoading != null) {
                    // read sollaRix.loadingState.getValue()
                    safeUnboxModelLoading = ViewDataBinding.safeUnbox(modelLoading.getValue());
                }

                // read !(sollaRix.loadingState.getValue())
                safeUnboxNotLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnboxModelLoading));
            }
        }
        // While loading, the button and comment input are disabled and the rating bar becomes an
        // indicator; all three change together.
        if ((dirtyFlags & 0x70L) != 0) {
            this.submitButton.setEnabled(safeUnboxNotLoading);
            this.commentInput.setEnabled(safeUnboxNotLoading);
            this.ratingBar.setIsIndicator(safeUnboxModelLoading);
        }
        // The listener is attached only on a full rebind. It reads mSollaRix at click time, so
        // replacing the model needs no new listener.
        if ((dirtyFlags & 0x40L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
        // commentList and titleText get the same hasPhotos visibility value.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdaptersKt.bindVisibility(this.commentList, safeUnboxModelHasPhotos);
            ViewBindingAdaptersKt.bindVisibility(this.titleText, safeUnboxModelHasPhotos);
        }
        // photos is null when the model is null, and setItems receives that null.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setItems(this.commentList, photos);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ImageBindingAdapters.bindImageResource(this.thumb, safeUnboxModelIconRes);
        }
        // dateText shows jobInfoText's value, which may be null.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, modelInfoTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x40 is in every mask, so a full pass re-reads all five observables and also attaches the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Unknown slots return false, so no rebind is requested for them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelRating((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeModelTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeModelLoading((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeModelList((ObservableArrayList<ImageItem>) object, fieldId);
            case 4:
                return onChangeModelEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * 6 is the only variable id handled; any other returns false to report that it was not set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setSollaRix((SollaRixViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private SollaRixFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the observable slot count used by executeBindings, and each cast relies on the
        // view's slot in the bindings array.
        super(bindingComponent, root, 5
            , (MaterialButton) bindings[6]
            , (MaterialCardView) bindings[11]
            , (RecyclerView) bindings[3]
            , (TextInputEditText) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (MaterialCardView) bindings[13]
            , (RatingBar) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.submitButton.setTag(null);
        this.commentList.setTag(null);
        this.commentInput.setTag(null);
        this.thumb.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.ratingBar.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first full pass has a listener to attach.
        mCallback1 = new IndexedClickListener(this, 1);
        invalidateAll();
    }

}
