/*
 * Supplies CashOutRequestViewModel instances to Dagger from two providers: a SavedStateHandle and
 * a CashOutRequestRepository. get() resolves both providers on each call and forwards the results
 * to newInstance, which calls the constructor; create() only stores the providers.
 */
package com.vallarel.quizapp.ui.home.cashout.requests;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.CashOutRequestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashOutRequestViewModel_Factory implements Factory<CashOutRequestViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CashOutRequestRepository> repositoryProvider;

  public CashOutRequestViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CashOutRequestRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CashOutRequestViewModel get() {
    // Each call yields a fresh view model, with the saved state handle passed first and the
    // repository second, matching the constructor.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static CashOutRequestViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CashOutRequestRepository> repositoryProvider) {
    return new CashOutRequestViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  /**
   * Constructs the view model directly from resolved values for callers that do not go through
   * providers.
   */
  public static CashOutRequestViewModel newInstance(SavedStateHandle savedStateHandle,
      CashOutRequestRepository repository) {
    return new CashOutRequestViewModel(savedStateHandle, repository);
  }
}
