/*
 * Builds SettingsViewModel instances for injection. The constructor stores three providers without
 * calling them. get() takes one value from each and passes them to newInstance, which calls the
 * view model's constructor. The static create and newInstance methods let wiring code build either
 * the factory or the view model directly from ready values.
 */
package com.vallarel.quizapp.ui.home.settings;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public SettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Each call reads the three providers again, so whether two view models share a UserRepository
    // or ProtoManager depends on how those providers are scoped, not on this factory.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), protoManagerProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ProtoManager> protoManagerProvider) {
    return new SettingsViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, protoManagerProvider);
  }

  public static SettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, ProtoManager protoManager) {
    return new SettingsViewModel(savedStateHandle, userRepository, protoManager);
  }
}
