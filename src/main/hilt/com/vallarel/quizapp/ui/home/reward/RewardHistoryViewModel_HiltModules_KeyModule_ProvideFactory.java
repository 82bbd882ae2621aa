/*
 * Exposes the reward history KeyModule.provide() as a Dagger Factory of Boolean. create() returns
 * one instance held by a nested holder class, which the JVM initializes only on first use, so no
 * locking is needed here.
 */
package com.vallarel.quizapp.ui.home.reward;

import dagger.internal.Factory;

public final class RewardHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RewardHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RewardHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RewardHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
