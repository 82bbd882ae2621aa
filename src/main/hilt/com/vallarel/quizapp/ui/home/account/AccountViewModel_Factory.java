/*
 * Builds AccountViewModel from a SavedStateHandle, a UserRepository and a ProtoManager, each
 * supplied through a Provider. create wraps the providers, get resolves them, and newInstance
 * passes the three values to AccountViewModel in constructor order.
 */
package com.vallarel.quizapp.ui.home.account;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public AccountViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    // The providers are read on each call and not cached here, so each view model gets its own
    // SavedStateHandle lookup; the order saved state, user repository, proto manager must match
    // newInstance.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), protoManagerProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new AccountViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, protoManagerProvider);
  }

  /**
   * Static, so a caller that already holds the dependencies can skip the providers.
   */
  public static AccountViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, ProtoManager protoManager) {
    return new AccountViewModel(savedStateHandle, userRepository, protoManager);
  }
}
