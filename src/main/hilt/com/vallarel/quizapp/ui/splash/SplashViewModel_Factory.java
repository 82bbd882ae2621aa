/*
 * Builds SplashViewModel instances for injection. The constructor keeps three providers without
 * resolving them. get() resolves one value from each and passes them through newInstance into the
 * view model's constructor. The static create and newInstance methods let wiring code build either
 * the factory or the view model without an instance of this class.
 */
package com.vallarel.quizapp.ui.splash;

import com.vallarel.quizapp.QuizApplication;
import com.vallarel.quizapp.data.repositories.MainRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<QuizApplication> applicationProvider;

  public SplashViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider, Provider<QuizApplication> applicationProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are resolved on every call, so each new view model gets whatever instances the
    // providers' own scoping yields.
    return newInstance(mainRepositoryProvider.get(), protoManagerProvider.get(), applicationProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider,
      Provider<QuizApplication> applicationProvider) {
    return new SplashViewModel_Factory(mainRepositoryProvider, protoManagerProvider, applicationProvider);
  }

  public static SplashViewModel newInstance(MainRepository mainRepository,
      ProtoManager protoManager, QuizApplication application) {
    return new SplashViewModel(mainRepository, protoManager, application);
  }
}
