/*
 * Builds EarnHeartsViewModel instances from a SavedStateHandle provider and a UserRepository
 * provider. get() resolves both on each call and passes them through newInstance to the
 * constructor, handle first. create only stores the providers.
 */
package com.vallarel.quizapp.ui.home.quiz.ads;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EarnHeartsViewModel_Factory implements Factory<EarnHeartsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public EarnHeartsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public EarnHeartsViewModel get() {
    // The handle is taken from its provider on every call rather than captured when the factory
    // was built. Each view model therefore receives whatever handle the provider supplies at that
    // moment.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get());
  }

  public static EarnHeartsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new EarnHeartsViewModel_Factory(savedStateHandleProvider, userRepositoryProvider);
  }

  public static EarnHeartsViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository) {
    return new EarnHeartsViewModel(savedStateHandle, userRepository);
  }
}
