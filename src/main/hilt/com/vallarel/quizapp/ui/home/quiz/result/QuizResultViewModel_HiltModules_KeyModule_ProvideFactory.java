/*
 * Exposes KeyModule.provide() for the result view model as a Dagger Factory of Boolean. create()
 * always returns the single instance from the nested holder class, which is built the first time
 * it is accessed.
 */
package com.vallarel.quizapp.ui.home.quiz.result;

import dagger.internal.Factory;

public final class QuizResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuizResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuizResultViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final QuizResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
