/*
 * Exposes KeyModule.provide for MyAccountInformationViewModel as a Factory<Boolean>. There is one
 * shared instance, held in InstanceHolder, and it is created on the first create() call.
 */
package com.vallarel.quizapp.ui.home.account.info;

import dagger.internal.Factory;

public final class MyAccountInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide.
    return provide();
  }

  public static MyAccountInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyAccountInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MyAccountInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAccountInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
