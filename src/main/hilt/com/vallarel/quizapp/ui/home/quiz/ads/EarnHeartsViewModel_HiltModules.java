package com.vallarel.quizapp.ui.home.quiz.ads;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EarnHeartsViewModel_HiltModules {
  private EarnHeartsViewModel_HiltModules() {
  }

  /**
   * Adds EarnHeartsViewModel as a map key; the value true just marks its presence.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EarnHeartsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts EarnHeartsViewModel into the ViewModel map under the same class key as KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EarnHeartsViewModel.class)
    public abstract ViewModel binds(EarnHeartsViewModel vm);
  }
}
