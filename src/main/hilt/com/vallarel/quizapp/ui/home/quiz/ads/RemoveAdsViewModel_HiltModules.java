/*
 * Registers RemoveAdsViewModel for Hilt ViewModel injection in two parts. The activity-retained
 * component gets a key-set entry, and the ViewModel component gets the actual binding, both under
 * the same lazy class key so the two line up.
 */
package com.vallarel.quizapp.ui.home.quiz.ads;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RemoveAdsViewModel_HiltModules {
  /**
   * The private constructor keeps this a holder for its nested modules only.
   */
  private RemoveAdsViewModel_HiltModules() {
  }

  /**
   * Registers RemoveAdsViewModel as a class key; the boolean only marks the key.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Being static, this provider needs no module instance, which the private constructor rules
     * out anyway.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RemoveAdsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds RemoveAdsViewModel into the ViewModel map, with a key matching KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RemoveAdsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RemoveAdsViewModel vm);
  }
}
