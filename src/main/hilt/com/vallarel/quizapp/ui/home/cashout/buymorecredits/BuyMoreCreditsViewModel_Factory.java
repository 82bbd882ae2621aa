/*
 * Builds BuyMoreCreditsViewModel instances for Dagger. It keeps one Provider for each constructor
 * dependency and resolves them only when get() is called. Each get() asks all four providers for a
 * value and passes the values, in constructor order, to newInstance, which calls the view model
 * constructor. create() only wraps a set of providers and resolves nothing.
 */
package com.vallarel.quizapp.ui.home.cashout.buymorecredits;

import android.app.Application;

import com.vallarel.quizapp.data.repositories.MobilePackagesRepository;
import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyMoreCreditsViewModel_Factory implements Factory<BuyMoreCreditsViewModel> {
  private final Provider<MobilePackagesRepository> mobilePackagesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<Application> applicationProvider;

  public BuyMoreCreditsViewModel_Factory(
      Provider<MobilePackagesRepository> mobilePackagesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ProtoManager> protoManagerProvider,
      Provider<Application> applicationProvider) {
    this.mobilePackagesRepositoryProvider = mobilePackagesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BuyMoreCreditsViewModel get() {
    // The providers are queried on every call, so each call produces a new view model. Whether the
    // repositories, ProtoManager and Application are shared between view models depends on how
    // each Provider is scoped.
    return newInstance(mobilePackagesRepositoryProvider.get(), userRepositoryProvider.get(), protoManagerProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no dependency is requested until get()
   * runs.
   */
  public static BuyMoreCreditsViewModel_Factory create(
      Provider<MobilePackagesRepository> mobilePackagesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<ProtoManager> protoManagerProvider,
      Provider<Application> applicationProvider) {
    return new BuyMoreCreditsViewModel_Factory(mobilePackagesRepositoryProvider, userRepositoryProvider, protoManagerProvider, applicationProvider);
  }

  /**
   * Builds the view model straight from dependencies that are already resolved. The argument order
   * must match the BuyMoreCreditsViewModel constructor, because the values are passed through
   * positionally.
   */
  public static BuyMoreCreditsViewModel newInstance(
      MobilePackagesRepository mobilePackagesRepository, UserRepository userRepository,
      ProtoManager protoManager, Application application) {
    return new BuyMoreCreditsViewModel(mobilePackagesRepository, userRepository, protoManager, application);
  }
}
