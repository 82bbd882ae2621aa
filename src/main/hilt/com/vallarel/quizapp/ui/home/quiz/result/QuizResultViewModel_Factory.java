/*
 * Builds QuizResultViewModel instances for Dagger from three stored providers. Each get() call
 * pulls one value from every provider and hands them to the static newInstance, which calls the
 * view model constructor. create() wraps the providers, and newInstance can be called directly
 * when the dependencies are already at hand.
 */
package com.vallarel.quizapp.ui.home.quiz.result;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.QuizRepository;
import com.vallarel.quizapp.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizResultViewModel_Factory implements Factory<QuizResultViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  public QuizResultViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
  }

  @Override
  public QuizResultViewModel get() {
    // The order here is user repository before quiz repository, which is the reverse of the play
    // screen's factory. It must stay aligned with newInstance and the QuizResultViewModel
    // constructor.
    return newInstance(savedStateHandleProvider.get(), userRepositoryProvider.get(), quizRepositoryProvider.get());
  }

  public static QuizResultViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<QuizRepository> quizRepositoryProvider) {
    return new QuizResultViewModel_Factory(savedStateHandleProvider, userRepositoryProvider, quizRepositoryProvider);
  }

  public static QuizResultViewModel newInstance(SavedStateHandle savedStateHandle,
      UserRepository userRepository, QuizRepository quizRepository) {
    return new QuizResultViewModel(savedStateHandle, userRepository, quizRepository);
  }
}
