/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() returns one shared instance
 * kept in a nested holder class, which is initialized lazily on first access.
 */
package com.vallarel.quizapp.ui.home.quiz.play;

import dagger.internal.Factory;

public final class QuizPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QuizPlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QuizPlayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final QuizPlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
