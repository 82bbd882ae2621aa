/*
 * Produces LanguagesViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * LanguagesRepository and ProtoManager. get() resolves all three on every call and forwards them
 * to newInstance, which calls the constructor. create() only stores the providers.
 */
package com.vallarel.quizapp.ui.home.languages;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.LanguagesRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagesViewModel_Factory implements Factory<LanguagesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Holds the LanguagesRepository, which is passed as the second constructor argument.
   */
  private final Provider<LanguagesRepository> repositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public LanguagesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LanguagesRepository> repositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public LanguagesViewModel get() {
    // Each call queries every provider again, so a new view model is built each time, with
    // arguments in constructor order: saved state, repository, ProtoManager.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get(), protoManagerProvider.get());
  }

  /**
   * Static entry point that wraps the providers without requesting any dependency yet.
   */
  public static LanguagesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LanguagesRepository> repositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new LanguagesViewModel_Factory(savedStateHandleProvider, repositoryProvider, protoManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static LanguagesViewModel newInstance(SavedStateHandle savedStateHandle,
      LanguagesRepository repository, ProtoManager protoManager) {
    return new LanguagesViewModel(savedStateHandle, repository, protoManager);
  }
}
