package com.vallarel.quizapp.ui.home.refer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the Hilt modules of ReferFriendViewModel; it cannot be instantiated.
 */
public final class ReferFriendViewModel_HiltModules {
  private ReferFriendViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its class key, with the class loaded only on
     * lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReferFriendViewModel.class)
    public abstract ViewModel binds(ReferFriendViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Constant true; presence of the class key is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ReferFriendViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
