package com.vallarel.quizapp.ui.home.account.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that put MyAccountInformationViewModel into the ViewModel maps, keyed lazily by
 * class.
 */
public final class MyAccountInformationViewModel_HiltModules {
  private MyAccountInformationViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyAccountInformationViewModel.class)
    public static boolean provide() {
      // Marker value; only the presence of the key matters.
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyAccountInformationViewModel.class)
    public abstract ViewModel binds(MyAccountInformationViewModel vm);
  }
}
