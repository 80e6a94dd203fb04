package unnamed;

import androidx.lifecycle.SavedStateHandle;

public final class SavedStateViewModelFactory implements ViewModelComponent {
  public final AppComponent repository;
  public final PreferencesComponent preferences;
  public SavedStateHandle savedStateHandle;

  /**
   * Only repository and preferences are kept here. savedStateHandle starts null.
   */
  public SavedStateViewModelFactory(AppComponent repository, PreferencesComponent preferences, SavedStateRegistryComponent savedStateRegistry) {
    this.repository = repository;
    this.preferences = preferences;
  }
}
