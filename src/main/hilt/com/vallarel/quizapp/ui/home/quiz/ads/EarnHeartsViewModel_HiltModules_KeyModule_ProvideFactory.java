/*
 * Offers KeyModule's constant flag as a Dagger Factory. get() boxes the result of the module's
 * static provide(), which returns true. create() hands out one shared instance held in a holder
 * class that loads lazily.
 */
package com.vallarel.quizapp.ui.home.quiz.ads;

import dagger.internal.Factory;

public final class EarnHeartsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EarnHeartsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EarnHeartsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EarnHeartsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarnHeartsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
