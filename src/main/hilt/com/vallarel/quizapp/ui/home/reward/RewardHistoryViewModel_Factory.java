/*
 * Builds RewardHistoryViewModel instances for Dagger from a SavedStateHandle provider and a
 * RewardHistoryRepository provider. get() reads both and forwards them to newInstance, which calls
 * the view model constructor. create() wraps the providers for callers that build the factory.
 */
package com.vallarel.quizapp.ui.home.reward;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.RewardHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardHistoryViewModel_Factory implements Factory<RewardHistoryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RewardHistoryRepository> repositoryProvider;

  public RewardHistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RewardHistoryRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RewardHistoryViewModel get() {
    // Each call reads both providers again, so every get() produces a new view model; any sharing
    // of the repository depends on that provider's scope.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static RewardHistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RewardHistoryRepository> repositoryProvider) {
    return new RewardHistoryViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  /**
   * The parameter order must match the RewardHistoryViewModel constructor.
   */
  public static RewardHistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      RewardHistoryRepository repository) {
    return new RewardHistoryViewModel(savedStateHandle, repository);
  }
}
