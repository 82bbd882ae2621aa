package com.vallarel.quizapp.ui.home.quiz;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuizCatalogViewModel_HiltModules {
  private QuizCatalogViewModel_HiltModules() {
  }

  /**
   * Registers QuizCatalogViewModel as a class key; the boolean only records that the key exists.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuizCatalogViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds QuizCatalogViewModel to the ViewModel map, keyed to match the KeyModule entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QuizCatalogViewModel.class)
    public abstract ViewModel binds(QuizCatalogViewModel vm);
  }
}
