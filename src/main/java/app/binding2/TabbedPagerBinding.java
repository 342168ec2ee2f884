/*
 * Holds the root layout, a TabLayout and a ViewPager2 (slots 0, 1 and 2) and binds no variables or
 * data. A single dirty flag exists only so that the first executeBindings pass clears the pending
 * state.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.generated.ResourceIds;

public class TabbedPagerBinding extends TabPagerFragmentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewIdMap;

	private long dirtyFlags = -1L;

	static {
		includedLayouts = null;

		viewIdMap = new SparseIntArray();
		viewIdMap.put(ResourceIds.tabLayout, 1);
		viewIdMap.put(ResourceIds.viewPager, 2);
	}

	public TabbedPagerBinding(
			@Nullable DataBindingComponent bindingComponent,
			@NonNull View root
	) {
		this(bindingComponent,
				root,
				mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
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
			// With no expressions, one bit is enough to mark the binding as needing its first
			// pass.
			dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId,
			Object object, int fieldId) {
		// The layout observes nothing, which matches the 0 local fields passed to the parent
		// constructor.
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts every id without storing anything.
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// There are no views to write, so the pass only clears the flag.
			this.dirtyFlags = 0;
		}
	}

	private TabbedPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TabLayout) bindings[1],
				(ViewPager2) bindings[2]);
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
