/*
 * Exposes KeyModule's key-set entry as a Dagger Factory: get() and the static provide() both
 * return KeyModule.provide(), and create() returns one shared instance.
 */
package com.vallarel.quizapp.ui.home.cashout.buymorecredits;

import dagger.internal.Factory;

public final class BuyMoreCreditsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyMoreCreditsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuyMoreCreditsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the single instance until create() first touches it, relying on JVM
   * class initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final BuyMoreCreditsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyMoreCreditsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
