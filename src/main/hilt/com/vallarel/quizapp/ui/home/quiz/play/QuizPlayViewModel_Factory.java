/*
 * Builds QuizPlayViewModel instances for Dagger. The constructor stores four providers, and each
 * get() call takes one value from every provider and forwards them to newInstance, which calls the
 * view model's constructor. create() is the static way to wrap the providers, and newInstance
 * serves callers that already hold all four dependencies.
 */
package com.vallarel.quizapp.ui.home.quiz.play;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.QuizRepository;
import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizPlayViewModel_Factory implements Factory<QuizPlayViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public QuizPlayViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProtoManager> protoManagerProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.protoManagerProvider = protoManagerProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public QuizPlayViewModel get() {
    // The providers are queried again on every call, so each get() yields a new view model;
    // whether two of them share a repository or ProtoManager depends on how those providers are
    // scoped.
    return newInstance(savedStateHandleProvider.get(), protoManagerProvider.get(), quizRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static QuizPlayViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProtoManager> protoManagerProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new QuizPlayViewModel_Factory(savedStateHandleProvider, protoManagerProvider, quizRepositoryProvider, userRepositoryProvider);
  }

  /**
   * The parameter order must match the QuizPlayViewModel constructor, because get() passes
   * provider values in exactly this order.
   */
  public static QuizPlayViewModel newInstance(SavedStateHandle savedStateHandle,
      ProtoManager protoManager, QuizRepository quizRepository, UserRepository userRepository) {
    return new QuizPlayViewModel(savedStateHandle, protoManager, quizRepository, userRepository);
  }
}
