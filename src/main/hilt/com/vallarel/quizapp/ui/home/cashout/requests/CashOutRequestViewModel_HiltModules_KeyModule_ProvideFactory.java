/*
 * Wraps KeyModule.provide() as a Factory<Boolean>: get() and the static provide() both delegate to
 * it, and create() returns one shared instance.
 */
package com.vallarel.quizapp.ui.home.cashout.requests;

import dagger.internal.Factory;

public final class CashOutRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CashOutRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CashOutRequestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the single instance is built the first time create() reads INSTANCE, with JVM
   * class initialization guarding it.
   */
  private static final class InstanceHolder {
    private static final CashOutRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashOutRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
