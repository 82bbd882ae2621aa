/*
 * Builds ReferFriendViewModel instances for Dagger from two stored providers. Each get() call
 * reads both providers and passes the values to newInstance, which calls the constructor. create()
 * is the static wrapper around the providers.
 */
package com.vallarel.quizapp.ui.home.refer;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferFriendViewModel_Factory implements Factory<ReferFriendViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReferFriendViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ReferFriendViewModel get() {
    // Both providers are read again on each call, so no view model is cached here; any sharing of
    // the UserRepository comes from that provider's scope.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get());
  }

  public static ReferFriendViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ReferFriendViewModel_Factory(savedStateHandleProvider, userRepositoryProvider);
  }

  /**
   * The argument order must follow the ReferFriendViewModel constructor.
   */
  public static ReferFriendViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository) {
    return new ReferFriendViewModel(savedStateHandle, userRepository);
  }
}
