/*
 * Exposes the refer screen's KeyModule.provide() as a Dagger Factory of Boolean. create() hands
 * out one shared instance from a nested holder class, which is initialized when first accessed.
 */
package com.vallarel.quizapp.ui.home.refer;

import dagger.internal.Factory;

public final class ReferFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReferFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReferFriendViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ReferFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReferFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
