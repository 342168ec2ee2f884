package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.order.weltero.WelteRoViewModel;

/**
 * Data-binding base of the order flow's notes-and-photos step (WelteRoFragment): the add-photo and
 * next buttons, the photo strip and the step progress bar, plus the screen's view model. The
 * concrete class is NotesPhotosBinding (layout fragment_notes_photos).
 */
public abstract class FragmentWelteRoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonAddPhoto;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final RecyclerView photosRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @Bindable
  protected WelteRoViewModel mViewModel;

  protected FragmentWelteRoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonAddPhoto, MaterialButton buttonNext, RecyclerView photosRecyclerView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddPhoto = buttonAddPhoto;
    this.buttonNext = buttonNext;
    this.photosRecyclerView = photosRecyclerView;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable WelteRoViewModel viewModel);

  @Nullable
  public WelteRoViewModel getViewModel() {
    return mViewModel;
  }
}
