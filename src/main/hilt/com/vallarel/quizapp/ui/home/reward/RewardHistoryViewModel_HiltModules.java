package com.vallarel.quizapp.ui.home.reward;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the Hilt modules of RewardHistoryViewModel; it cannot be instantiated.
 */
public final class RewardHistoryViewModel_HiltModules {
  private RewardHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model into the ViewModel map under its class key, loaded lazily when looked
     * up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RewardHistoryViewModel.class)
    public abstract ViewModel binds(RewardHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; the value is unused beyond marking the key as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RewardHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
