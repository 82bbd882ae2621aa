package com.vallarel.quizapp.ui.home.cashout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that put CashOutViewModel into the ViewModel maps under a lazy class key.
 */
public final class CashOutViewModel_HiltModules {
  private CashOutViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CashOutViewModel.class)
    public static boolean provide() {
      // Marker value; only the key's presence is read.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CashOutViewModel.class)
    public abstract ViewModel binds(CashOutViewModel vm);
  }
}
