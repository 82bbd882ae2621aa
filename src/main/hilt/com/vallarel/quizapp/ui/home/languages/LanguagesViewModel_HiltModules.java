/*
 * Registers LanguagesViewModel with Hilt's view model lookup using two modules keyed by the same
 * class. KeyModule adds the key in the activity-retained component. BindsModule maps the key to
 * the view model in the view model component.
 */
package com.vallarel.quizapp.ui.home.languages;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguagesViewModel_HiltModules {
  private LanguagesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean is a marker only; the lookup reads which class keys are present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LanguagesViewModel.class)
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
     * Exposes the concrete view model as a ViewModel under the matching class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LanguagesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LanguagesViewModel vm);
  }
}
