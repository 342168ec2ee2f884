/*
 * Connects a property details layout to a PropertyDetailsViewModel and to two included bindings of
 * type IncludedPropertySummary, both inflated from the same view_property_details layout. Bits 0x2
 * to 0x80 belong to observed LiveData sources, 0x1 and 0x10 to the two includes, 0x100 to the view
 * model and 0x200 to full invalidation. executeBindings writes this layout's views, passes one
 * PropertyInfoSection to each include, and then runs the includes' own pending bindings. Pending
 * checks, invalidation and lifecycle owner changes are all forwarded to both includes, and a click
 * on the save button reaches the view model's makeDefault.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.manageaddress.propertydetails.PropertyDetailsViewModel;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.generated.DrawableIds;
import app.generated.LayoutIds;
import app.generated.ResourceIds;
import app.media2.ImageBindingAdapters;
import app.propertydetails.PropertyInfoSection;
import app.ui.clicklisteners.IndexedClickListener;

public class PropertyDetailsBinding extends PropertyDetailsFragmentBinding implements IndexedClickListener.IndexedClickHandler {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Assigned in the constructor with source id 1. It forwards clicks to onIndexedClick and is
	 * attached to saveButton only on a full-invalidation pass, because it never changes.
	 */
	@Nullable
	private final View.OnClickListener mCallback2;
	private long dirtyFlags = -1L;

	static {
		// Eleven view slots. The two includes sit inside the view in slot 1 and fill slots 7 and
		// 8.
		includedLayouts = new ViewDataBinding.IncludedLayouts(
11);
		includedLayouts.setIncludes(1, 
			new String[] {"view_property_details", "view_property_details"},
			new int[] {7, 8},
			new int[] {LayoutIds.view_property_details, LayoutIds.view_property_details});
		// Slots 9 and 10 hold views found by id that have no binding expression.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(ResourceIds.header, 9);
		viewIdMap.put(ResourceIds.divider, 10);
	}

	public PropertyDetailsBinding(
			@Nullable DataBindingComponent bindingComponent,
			@NonNull View root
	) {
		this(bindingComponent,
				root,
				mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
	}


	@Override
	public boolean hasPendingBindings() {
		// Reports pending work if this binding or either include has unapplied changes.
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (footerInclude.hasPendingBindings()) {
			return true;
		}
		if (headerInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x200 is in every section mask below, so every section is recomputed. Each include
			// is invalidated as well.
			dirtyFlags = 512;
		}
		footerInclude.invalidateAll();
		headerInclude.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId,
			Object object, int fieldId) {
		// Ids 1, 2, 3, 5, 6 and 7 match the updateLiveDataRegistration calls in executeBindings.
		// Ids 0 and 4 belong to the two include bindings.
		switch (localFieldId) {
			case 0:
				return onFooterIncludeChanged((IncludedPropertySummary)object, fieldId);
			case 1:
				return onPictureUrlChanged((MutableLiveData<String>)object, fieldId);
			case 2:
				return onAddressLineChanged((MutableLiveData<String>)object, fieldId);
			case 3:
				return onCityStateZipChanged((MutableLiveData<String>)object, fieldId);
			case 4:
				return onHeaderIncludeChanged((IncludedPropertySummary)object, fieldId);
			case 5:
				return onIsDefaultChanged((MutableLiveData<Boolean>)object, fieldId);
			case 6:
				return onLandscapingDetailsChanged((MutableLiveData<PropertyInfoSection>)object, fieldId);
			case 7:
				return onNorriVoChanged((MutableLiveData<PropertyInfoSection>)object, fieldId);
		}
		return false;
	}

	private boolean onPictureUrlChanged(MutableLiveData<String> dataSource, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onNorriVoChanged(MutableLiveData<PropertyInfoSection> dataSource, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onIsDefaultChanged(MutableLiveData<Boolean> dataSource, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onLandscapingDetailsChanged(MutableLiveData<PropertyInfoSection> dataSource, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onHeaderIncludeChanged(IncludedPropertySummary dataSource, int fieldId) {
		// Bit 0x10 lies outside the 0x3ee section mask, so it recomputes nothing here. It only
		// marks this binding dirty.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onFooterIncludeChanged(IncludedPropertySummary dataSource, int fieldId) {
		// Like 0x10, bit 0x1 is outside every section mask.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onAddressLineChanged(MutableLiveData<String> dataSource, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onCityStateZipChanged(MutableLiveData<String> dataSource, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onIndexedClick(int sourceId, View view) {
		PropertyDetailsViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			viewModel.makeDefault();
		}
	}

	@Override
	public void setViewModel(@Nullable PropertyDetailsViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= 0x100L;
		}
		// Variable id 4 is the same id that setVariable accepts.
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		PropertyDetailsViewModel viewModel = this.viewModel;
		// Initialised here because not every branch below assigns it.
		boolean notDefault = false;
		PropertyInfoSection norriVo = null;
		boolean isDefault;
		PropertyInfoSection landscapingDetails;
		String cityStateZip;
		String addressLine;
		String pictureUrl;

		if ((dirtyFlags & 0x3eeL) != 0) {
			if ((dirtyFlags & 0x302L) != 0) {
				LiveData<String> pictureUrlData = viewModel != null ? viewModel.getPictureUrl() : null;
				updateLiveDataRegistration(1, pictureUrlData);
				pictureUrl = pictureUrlData != null ? pictureUrlData.getValue() : null;
			} else {
				pictureUrl = null;
			}
			if ((dirtyFlags & 0x304L) != 0) {
				LiveData<String> addressLineData = viewModel != null ? viewModel.getAddressLine() : null;
				updateLiveDataRegistration(2, addressLineData);
				addressLine = addressLineData != null ? addressLineData.getValue() : null;
			} else {
				addressLine = null;
			}
			if ((dirtyFlags & 0x308L) != 0) {
				LiveData<String> cityStateZipData = viewModel != null ? viewModel.getCityStateZip() : null;
				updateLiveDataRegistration(3, cityStateZipData);
				cityStateZip = cityStateZipData != null ? cityStateZipData.getValue() : null;
			} else {
				cityStateZip = null;
			}
			if ((dirtyFlags & 0x320L) != 0) {
				LiveData<Boolean> isDefaultData = viewModel != null ? viewModel.isDefault() : null;
				updateLiveDataRegistration(5, isDefaultData);
				// A null value unboxes to false. For example, a null value gives isDefault false
				// and notDefault true, so the save button shows and the description stays hidden.
				isDefault = ViewDataBinding.safeUnbox(isDefaultData != null ? isDefaultData.getValue() : null);
				notDefault = ViewDataBinding.safeUnbox(Boolean.valueOf(!isDefault));
			} else {
				isDefault = false;
			}
			if ((dirtyFlags & 0x340L) != 0) {
				LiveData<PropertyInfoSection> landscapingDetailsData = viewModel != null ? viewModel.getLandscapingDetails() : null;
				updateLiveDataRegistration(6, landscapingDetailsData);
				landscapingDetails = landscapingDetailsData != null ? landscapingDetailsData.getValue() : null;
			} else {
				landscapingDetails = null;
			}
			if ((dirtyFlags & 0x380L) != 0) {
				LiveData<PropertyInfoSection> norriVoData = viewModel != null ? viewModel.getNorriVo() : null;
				updateLiveDataRegistration(7, norriVoData);
				// norriVo keeps its initial null when this section is clean. The header is
				// not written in that case anyway.
				if (norriVoData != null) {
					norriVo = norriVoData.getValue();
				}
			}
		} else {
			norriVo = null;
			pictureUrl = null;
			addressLine = null;
			landscapingDetails = null;
			cityStateZip = null;
			notDefault = false;
			isDefault = false;
		}

		// The save button and the description always take opposite visibilities whenever this
		// section runs.
		if ((dirtyFlags & 0x320L) != 0) {
			ViewBindingAdaptersKt.bindVisibility(this.saveButton, notDefault);
			ViewBindingAdaptersKt.bindVisibility(this.descriptionText, isDefault);
		}
		if ((dirtyFlags & 0x200L) != 0) {
			this.saveButton.setOnClickListener(mCallback2);
		}
		if ((dirtyFlags & 0x380L) != 0) {
			this.headerInclude.setViewModel(norriVo);
		}
		if ((dirtyFlags & 0x302L) != 0) {
			ImageView imageView = this.imageView;
			// The placeholder drawable is resolved from the image view's own context on each
			// write.
			ImageBindingAdapters.bindRoundedImage(imageView, pictureUrl, AppCompatResources.getDrawable(imageView.getContext(), DrawableIds.propertyPlaceholder));
		}
		if ((dirtyFlags & 0x340L) != 0) {
			this.footerInclude.setViewModel(landscapingDetails);
		}
		if ((dirtyFlags & 0x304L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, addressLine);
		}
		if ((dirtyFlags & 0x308L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleText, cityStateZip);
		}
		// Runs after the new section objects have been handed to the includes, so they render in
		// the same pass.
		ViewDataBinding.executeBindingsOn(this.footerInclude);
		ViewDataBinding.executeBindingsOn(this.headerInclude);
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwards the owner so that the includes observe their LiveData under the same lifecycle.
		footerInclude.setLifecycleOwner(lifecycleOwner);
		headerInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled;
		if (4 == variableId) {
			setViewModel((PropertyDetailsViewModel) variable);
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

	private PropertyDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 8 is the number of observable local fields, ids 0 to 7. Slots 7 and 8 hold the include
		// bindings.
		super(bindingComponent, root, 8, (MaterialButton) bindings[6], (NestedScrollView) bindings[0],
				(View) bindings[9], (IncludedPropertySummary) bindings[8], (ImageView) bindings[2],
				(ImageView) bindings[10], (IncludedPropertySummary) bindings[7], (TextView) bindings[3],
				(TextView) bindings[4], (TextView) bindings[5]);
		saveButton.setTag(null);
		scrollView.setTag(null);
		// Marks each include as contained by this binding so that its rebind requests go through
		// this binding.
		setContainedBinding(headerInclude);
		imageView.setTag(null);
		setContainedBinding(footerInclude);
		// Slot 1 is the container of both includes, as declared in includedLayouts.
		rootLayout = (ConstraintLayout) bindings[1];
		rootLayout.setTag(null);
		titleText.setTag(null);
		subtitleText.setTag(null);
		descriptionText.setTag(null);
		setRootTag(root);
		mCallback2 = new IndexedClickListener(this, 1);
		invalidateAll();
	}
}
