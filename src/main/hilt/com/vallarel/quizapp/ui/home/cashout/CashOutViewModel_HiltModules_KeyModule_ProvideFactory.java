/*
 * Wraps CashOutViewModel's KeyModule.provide in a Factory<Boolean>; create hands back one shared
 * instance, built when InstanceHolder is first touched, and get() boxes the true that provide
 * returns.
 */
package com.vallarel.quizapp.ui.home.cashout;

import dagger.internal.Factory;

public final class CashOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CashOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CashOutViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CashOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CashOutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
