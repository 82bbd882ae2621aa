/*
 * Exposes KeyModule.provide as a factory of Boolean, through one lazily created shared instance.
 */
package com.vallarel.quizapp.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "java:S1319"
})
public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The InstanceHolder idiom creates the factory once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Always yields true, since the module method returns a constant.
    return MainActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
