/*
 * Keeps the AppComponent and RetainedComponent given at construction as final fields of a Hilt
 * ViewModelComponent, next to a mutable SavedStateHandle field.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;

public final class SavedStateViewModelFactory implements ViewModelComponent {
  public final AppComponent repository;
  public final RetainedComponent preferences;
  public SavedStateHandle savedStateHandle;

  public SavedStateViewModelFactory(AppComponent repository, RetainedComponent preferences, SavedStateHandle savedStateRegistry) {
    this.repository = repository;
    this.preferences = preferences;
  }
}
