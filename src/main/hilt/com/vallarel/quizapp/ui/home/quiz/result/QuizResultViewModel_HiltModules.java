/*
 * Registers QuizResultViewModel with Hilt's view model lookup using two entries keyed by its
 * class. BindsModule, in the view model component, maps the key to the view model instance.
 * KeyModule, in the activity-retained component, puts the same key into the key set so that the
 * class can be found there.
 */
package com.vallarel.quizapp.ui.home.quiz.result;

import androidx.lifecycle.ViewModel;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuizResultViewModel_HiltModules {
  private QuizResultViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuizResultViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuizResultViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuizResultViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's value is always true; only the presence of the class key matters.
      return true;
    }
  }
}
