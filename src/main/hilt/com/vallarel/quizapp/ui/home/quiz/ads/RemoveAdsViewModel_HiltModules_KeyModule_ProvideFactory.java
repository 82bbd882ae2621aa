/*
 * Offers the RemoveAdsViewModel key-set flag as a Dagger Factory. get() boxes the result of the
 * static provide(), which delegates to the KeyModule. create() hands out one shared instance held
 * in a holder class that loads lazily.
 */
package com.vallarel.quizapp.ui.home.quiz.ads;

import dagger.internal.Factory;

public final class RemoveAdsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RemoveAdsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RemoveAdsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RemoveAdsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoveAdsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
