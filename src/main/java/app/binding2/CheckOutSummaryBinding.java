/*
 * Connects a checkout summary layout to a CheckOutSummaryViewModel through Android data binding.
 * Each of the six observed LiveData sources owns one dirty bit (0x1 to 0x20), the view model
 * variable owns 0x40, and 0x80 marks a full invalidation. A LiveData change reaches onFieldChange,
 * which sets its bit under the instance lock. The framework later calls executeBindings, which
 * takes and clears the flags, re-reads only the dirty sources, re-registers their observers and
 * writes the views. The constructor ends with invalidateAll so that the first pass writes every
 * view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvinix.valbenex.ui.order.checkoutsummary.CheckOutSummaryViewModel;
import com.valbenex.app.payments.displaycards.model.Card;

import app.bindingadapters.ViewBindingAdaptersKt;
import app.generated.ResourceIds;

public class CheckOutSummaryBinding extends CheckOutSummaryFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	/**
	 * Maps the ids of views that have no binding expression to their slots, 12 through 24, in the
	 * 25-slot array given to the private constructor.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap;

	/**
	 * Slot 0 of the bindings array. It is kept here only so that its tag can be cleared.
	 */
	@NonNull
	private final ConstraintLayout rootLayout2;
	/**
	 * Starts with every bit set and is reset to 0x80 by invalidateAll in the constructor. Bits
	 * 0x100 and 0x200 are never stored here; they exist only in the local copy inside
	 * executeBindings.
	 */
	private long dirtyFlags = -1L;

	static {
		includedLayouts = null;

		viewIdMap = new SparseIntArray();
		viewIdMap.put(ResourceIds.scrollView, 12);
		viewIdMap.put(ResourceIds.addressIcon, 13);
		viewIdMap.put(ResourceIds.discountLabel, 14);
		viewIdMap.put(ResourceIds.phoneText, 15);
		viewIdMap.put(ResourceIds.priceText, 16);
		viewIdMap.put(ResourceIds.productCard, 17);
		viewIdMap.put(ResourceIds.estimatedDelivery, 18);
		viewIdMap.put(ResourceIds.poweredByStripe, 19);
		viewIdMap.put(ResourceIds.itemsRecycler, 20);
		viewIdMap.put(ResourceIds.cardLayout, 21);
		viewIdMap.put(ResourceIds.secondText, 22);
		viewIdMap.put(ResourceIds.paymentErrorMessage, 23);
		viewIdMap.put(ResourceIds.progressIndicator, 24);
	}

	public CheckOutSummaryBinding(
			@Nullable DataBindingComponent bindingComponent,
			@NonNull View root
	) {
		// 25 is the slot count, so the highest index used, 24, must stay below it.
		this(bindingComponent,
				root,
				mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap));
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

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces any pending bits instead of adding to them. 0x80 is part of every section
			// mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xd8, 0xe0), so each section is recomputed.
			dirtyFlags = 128;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId,
			Object object, int fieldId) {
		// localFieldId is the index that executeBindings passed to updateLiveDataRegistration. The
		// casts depend on each index keeping the LiveData type it was registered with. Returning
		// true makes the base class schedule a rebind.
		switch (localFieldId) {
			case 0:
				return onSelectedAddressTextChanged((MutableLiveData<String>)object, fieldId);
			case 1:
				return onPriceTextChanged((MutableLiveData<String>)object, fieldId);
			case 2:
				return onSelectedCardChanged((MutableLiveData<Card>)object, fieldId);
			case 3:
				return onErrorMessageChanged((LiveData<String>)object, fieldId);
			case 4:
				return onLoadingChanged((MutableLiveData<Boolean>)object, fieldId);
			case 5:
				return onCardsLoadingChanged((MutableLiveData<Boolean>)object, fieldId);
		}
		return false;
	}

	private boolean onSelectedAddressTextChanged(MutableLiveData<String> dataSource, int fieldId) {
		// Only field id 0 counts, since a LiveData reports a change to its whole value and nothing
		// finer. Bit 0x1 drives emailText's visibility and text.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onPriceTextChanged(MutableLiveData<String> dataSource, int fieldId) {
		// Bit 0x2 drives subtotalText.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onSelectedCardChanged(MutableLiveData<Card> dataSource, int fieldId) {
		// Bit 0x4 drives the card digits in phoneText.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onErrorMessageChanged(LiveData<String> dataSource, int fieldId) {
		// Bit 0x8 drives the error views, and through mask 0xd8 it also drives the apply button.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onLoadingChanged(MutableLiveData<Boolean> dataSource, int fieldId) {
		// Bit 0x10 drives the enabled state of three controls, loadingBar's visibility and the
		// apply button.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onCardsLoadingChanged(MutableLiveData<Boolean> dataSource, int fieldId) {
		// Bit 0x20 decides whether progressBar or phoneText is visible.
		if (fieldId == 0) {
			synchronized (this) {
					dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable CheckOutSummaryViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			// 0x40 is in every section mask, so swapping the view model re-fetches every LiveData
			// and moves the observers onto the new instances.
			dirtyFlags |= 0x40L;
		}
		// Variable id 6 is the same id that setVariable accepts.
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled;
		// A variable of another type under id 6 fails the cast. Any other id is rejected with
		// false.
		if (6 == variableId) {
			setViewModel((CheckOutSummaryViewModel) variable);
			handled = true;
		} else {
			handled = false;
		}
		return handled;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared under the lock, so a change that arrives during this
		// pass sets fresh bits and schedules another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		CheckOutSummaryViewModel viewModel = this.viewModel;
		LiveData<String> errorMessage = null;
		String selectedAddress;
		boolean hasAddressText;
		String priceText;
		String cardLast4;
		boolean loading;
		boolean notLoading;
		boolean cardsLoading;
		boolean cardsNotLoading;
		boolean hasErrorMessage;
		boolean buttonsEnabled;
		String errorMessageValue;

		// If none of the stored bits are set, every local keeps its default and no view is written
		// below.
		if ((dirtyFlags & 0xffL) != 0) {
			if ((dirtyFlags & 0xc1L) != 0) {
				// A null view model yields a null LiveData. Registering null drops the observer
				// for slot 0, and the text becomes null.
				LiveData<String> selectedAddressText = viewModel != null ? viewModel.getAddressText() : null;
				updateLiveDataRegistration(0, selectedAddressText);
				selectedAddress = selectedAddressText != null ? selectedAddressText.getValue() : null;
				// Any non-null text, even an empty one, makes the address row visible.
				hasAddressText = selectedAddress != null;
			} else {
				selectedAddress = null;
				hasAddressText = false;
			}
			if ((dirtyFlags & 0xc2L) != 0) {
				LiveData<String> priceTextData = viewModel != null ? viewModel.getPriceText() : null;
				updateLiveDataRegistration(1, priceTextData);
				priceText = priceTextData != null ? priceTextData.getValue() : null;
			} else {
				priceText = null;
			}
			if ((dirtyFlags & 0xc4L) != 0) {
				LiveData<Card> selectedCard = viewModel != null ? viewModel.getSelectedCard() : null;
				updateLiveDataRegistration(2, selectedCard);
				Card card = selectedCard != null ? selectedCard.getValue() : null;
				cardLast4 = card != null ? card.getLast4() : null;
			} else {
				cardLast4 = null;
			}
			if ((dirtyFlags & 0xc8L) != 0) {
				errorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
				updateLiveDataRegistration(3, errorMessage);
				errorMessageValue = errorMessage != null ? errorMessage.getValue() : null;
				hasErrorMessage = errorMessageValue != null;
			} else {
				errorMessage = null;
				errorMessageValue = null;
				hasErrorMessage = false;
			}
			// 0xd8 covers full invalidation, the view model, the error message (0x8) and loading
			// (0x10), because the apply button depends on both values.
			long loadingFlags = dirtyFlags & 0xd8L;
			if (loadingFlags != 0) {
				LiveData<Boolean> loadingData = viewModel != null ? viewModel.getLoading() : null;
				updateLiveDataRegistration(4, loadingData);
				// safeUnbox turns a null value into false, so a missing loading value counts as
				// not loading.
				loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
				notLoading = !loading;
				if (loadingFlags != 0) {
					// The result is recorded as a derived bit: 0x200 when idle, 0x100 when
					// loading. For example, a value of false sets 0x200, which later enables the
					// error check for the apply button.
					if (notLoading) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}
				// 0xd0 leaves out the error bit, because the enabled state of these three controls
				// depends only on loading.
				if ((dirtyFlags & 0xd0L) != 0) {
					buttonsEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(notLoading));
				} else {
					buttonsEnabled = false;
				}
			} else {
				loading = false;
				notLoading = false;
				buttonsEnabled = false;
			}
			if ((dirtyFlags & 0xe0L) != 0) {
				LiveData<Boolean> cardsLoadingData = viewModel != null ? viewModel.getCardsLoading() : null;
				updateLiveDataRegistration(5, cardsLoadingData);
				cardsLoading = ViewDataBinding.safeUnbox(cardsLoadingData != null ? cardsLoadingData.getValue() : null);
				// The negated value makes phoneText visible exactly when progressBar is hidden.
				cardsNotLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!cardsLoading));
			} else {
				cardsLoading = false;
				cardsNotLoading = false;
			}
		} else {
			selectedAddress = null;
			cardLast4 = null;
			priceText = null;
			errorMessageValue = null;
			cardsLoading = false;
			cardsNotLoading = false;
			hasAddressText = false;
			hasErrorMessage = false;
			buttonsEnabled = false;
			loading = false;
			notLoading = false;
		}
		// the error message only matters for the apply button while not loading
		boolean noErrorMessage;
		// Runs only when this pass found loading false. It re-fetches and re-registers the error
		// LiveData at slot 3 even when bit 0x8 was clean, so the value it reads is current.
		if ((dirtyFlags & 0x200L) != 0) {
			LiveData<String> errorMessageData = viewModel != null ? viewModel.getErrorMessage() : errorMessage;
			updateLiveDataRegistration(3, errorMessageData);
			if (errorMessageData != null) {
				errorMessageValue = errorMessageData.getValue();
			}
			noErrorMessage = errorMessageValue == null;
		} else {
			noErrorMessage = false;
		}
		long submitFlags = dirtyFlags & 0xd8L;
		// For example, while loading the result is false. When idle with the error "Card declined"
		// it is false. When idle with a null error it is true.
		boolean submitEnabled = submitFlags != 0 ? (notLoading ? noErrorMessage : false) : false;

		if ((dirtyFlags & 0xd0L) != 0) {
			this.editAddressButton.setEnabled(buttonsEnabled);
			this.cancelButton.setEnabled(buttonsEnabled);
			this.paymentCard.setEnabled(buttonsEnabled);
			ViewBindingAdaptersKt.bindVisibility(this.loadingBar, loading);
		}
		if (submitFlags != 0) {
			this.applyButton.setEnabled(submitEnabled);
		}
		// The error text is shown in discountText. Both it and editPaymentButton are visible only
		// when the message is non-null.
		if ((dirtyFlags & 0xc8L) != 0) {
			ViewBindingAdaptersKt.bindVisibility(this.editPaymentButton, hasErrorMessage);
			ViewBindingAdaptersKt.bindVisibility(this.discountText, hasErrorMessage);
			TextViewBindingAdapter.setText(this.discountText, errorMessageValue);
		}
		if ((dirtyFlags & 0xe0L) != 0) {
			ViewBindingAdaptersKt.bindVisibility(this.progressBar, cardsLoading);
			ViewBindingAdaptersKt.bindVisibility(this.phoneText, cardsNotLoading);
		}
		// A null card clears the text instead of leaving stale digits.
		if ((dirtyFlags & 0xc4L) != 0) {
			TextViewBindingAdapter.setText(this.phoneText, cardLast4);
		}
		if ((dirtyFlags & 0xc1L) != 0) {
			ViewBindingAdaptersKt.bindVisibility(this.emailText, hasAddressText);
			TextViewBindingAdapter.setText(this.emailText, selectedAddress);
		}
		if ((dirtyFlags & 0xc2L) != 0) {
			TextViewBindingAdapter.setText(this.subtotalText, priceText);
		}
	}

	private CheckOutSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Casts each slot to the type the parent expects, in the parent's argument order. 6 is the
		// number of observable local fields, matching ids 0 to 5 in onFieldChange.
		super(bindingComponent, root, 6, (MaterialButton) bindings[6], (MaterialButton) bindings[11],
				(MaterialButton) bindings[5], (MaterialButton) bindings[4], (MaterialCardView) bindings[17],
				(MaterialCardView) bindings[8], (ConstraintLayout) bindings[21], (ImageView) bindings[19],
				(ImageView) bindings[13], (ProgressBar) bindings[9], (ProgressBar) bindings[2],
				(RecyclerView) bindings[20], (NestedScrollView) bindings[12],
				(LinearProgressIndicator) bindings[24], (TextView) bindings[15], (TextView) bindings[22],
				(TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[23], (TextView) bindings[3],
				(TextView) bindings[14], (TextView) bindings[1], (TextView) bindings[16], (TextView) bindings[18]);
		// Clears the layout tags that mapBindings used to find each bound view.
		editAddressButton.setTag(null);
		applyButton.setTag(null);
		cancelButton.setTag(null);
		editPaymentButton.setTag(null);
		paymentCard.setTag(null);
		rootLayout2 = (ConstraintLayout) bindings[0];
		rootLayout2.setTag(null);
		progressBar.setTag(null);
		loadingBar.setTag(null);
		phoneText.setTag(null);
		emailText.setTag(null);
		discountText.setTag(null);
		subtotalText.setTag(null);
		setRootTag(root);
		// Sets 0x80 and requests the first pass, which writes every view from the view model.
		invalidateAll();
	}
}
