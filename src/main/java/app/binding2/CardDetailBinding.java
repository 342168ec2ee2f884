/*
 * Fills nine text views of a property summary card from a PropertyInfoSection. The constructor
 * maps the views into a thirteen-slot array, passes them to IncludedPropertySummary and calls
 * invalidateAll. setViewModel, or setVariable with id 3, marks the model dirty and requests a
 * rebind. executeBindings later copies the section title and four title and value pairs into the
 * views. mDirtyFlags, guarded by synchronizing on this, records what must be rebound between those
 * calls.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import app.propertydetails.PropertyInfoSection;
import app.generated.ResourceIds;

@SuppressWarnings("unchecked")
public class CardDetailBinding extends IncludedPropertySummary {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Resource ids mapped to slots 10 to 12 of the array mapBindings fills; slots 0 to 9 hold the
     * root and the nine bound views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new view model and bit 2 marks invalidateAll; the all-ones start value is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.detail_image, 10);
        sViewsWithIds.put(ResourceIds.detail_card, 11);
        sViewsWithIds.put(ResourceIds.detail_barrier, 12);
    }

    public CardDetailBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // 13 is the bindings array size, one slot for each view from index 0 to 12.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 13, includedLayouts, sViewsWithIds));
    }

    private CardDetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Local field count 0 means no observable is registered, which is why onFieldChange below
        // returns false.
        super(dataBindingComponent, root, 0, (Barrier) objArr[12], (MaterialCardView) objArr[11], (ImageView) objArr[10], (ConstraintLayout) objArr[0], (TextView) objArr[1], (TextView) objArr[2], (TextView) objArr[4], (TextView) objArr[6], (TextView) objArr[8], (TextView) objArr[3], (TextView) objArr[5], (TextView) objArr[7], (TextView) objArr[9]);
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView3.setTag(null);
        this.mboundView4.setTag(null);
        this.mboundView5.setTag(null);
        this.mboundView6.setTag(null);
        this.mboundView7.setTag(null);
        this.mboundView8.setTag(null);
        this.mboundView9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean z = true;
        // 3 is the variable id for the view model; any other id returns false and changes nothing.
        if (3 == variable) {
            setViewModel((PropertyInfoSection) value);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public void setViewModel(@Nullable PropertyInfoSection viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Setting bit 1 makes the mask of 3 in executeBindings nonzero, so the next pass
            // rereads every field of the new model.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String sectionTitle;
        String title1;
        String title2;
        String title3;
        String title4;
        String value1;
        String value2;
        String value3;
        String value4;
        // The flags are read and zeroed under the lock, so a setViewModel call that arrives during
        // this pass sets bit 1 again for a further pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PropertyInfoSection propertyInfoSection = viewModel;
        // Mask 3 covers both bits. Example: after construction plus one setViewModel call the
        // flags are 2 | 1 = 3, so all nine texts are written; with flags 0 no view is touched.
        long viewModelFlags = dirtyFlags & 3;
        // With a bit set but a null model, null is written into all nine views, clearing them.
        if (viewModelFlags == 0 || propertyInfoSection == null) {
            sectionTitle = null;
            title1 = null;
            title2 = null;
            title3 = null;
            title4 = null;
            value1 = null;
            value2 = null;
            value3 = null;
            value4 = null;
        } else {
            title4 = propertyInfoSection.getTitle4();
            sectionTitle = propertyInfoSection.getSectionTitle();
            title2 = propertyInfoSection.getTitle2();
            title3 = propertyInfoSection.getTitle3();
            title1 = propertyInfoSection.getTitle1();
            value4 = propertyInfoSection.getValue4();
            value3 = propertyInfoSection.getValue3();
            value2 = propertyInfoSection.getValue2();
            value1 = propertyInfoSection.getValue1();
        }
        if (viewModelFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, sectionTitle);
            TextViewBindingAdapter.setText(this.mboundView2, title1);
            TextViewBindingAdapter.setText(this.mboundView3, title2);
            TextViewBindingAdapter.setText(this.mboundView4, title3);
            TextViewBindingAdapter.setText(this.mboundView5, title4);
            TextViewBindingAdapter.setText(this.mboundView6, value1);
            TextViewBindingAdapter.setText(this.mboundView7, value2);
            TextViewBindingAdapter.setText(this.mboundView8, value3);
            TextViewBindingAdapter.setText(this.mboundView9, value4);
        }
    }
}
