/*
 * Builds HomeViewModel from four dependencies, which are fetched through providers when needed
 * rather than held as instances. get() resolves each provider and hands the results to
 * newInstance, which calls the constructor, and create is the static way to wrap the providers in
 * a factory. The provider fields, create, get and newInstance must all keep the same argument
 * order as the HomeViewModel constructor.
 */
package com.vallarel.quizapp.ui.home;

import android.app.Application;

import com.vallarel.quizapp.data.repositories.MainRepository;
import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public HomeViewModel_Factory(Provider<ProtoManager> protoManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<Application> applicationProvider) {
    this.protoManagerProvider = protoManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeViewModel get() {
    // Every provider is asked again on each call, so each get() yields a new HomeViewModel;
    // whether the dependencies are shared between calls depends on how their providers are scoped.
    return newInstance(protoManagerProvider.get(), userRepositoryProvider.get(), mainRepositoryProvider.get(), applicationProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ProtoManager> protoManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MainRepository> mainRepositoryProvider, Provider<Application> applicationProvider) {
    return new HomeViewModel_Factory(protoManagerProvider, userRepositoryProvider, mainRepositoryProvider, applicationProvider);
  }

  public static HomeViewModel newInstance(ProtoManager protoManager, UserRepository userRepository,
      MainRepository mainRepository, Application application) {
    return new HomeViewModel(protoManager, userRepository, mainRepository, application);
  }
}
