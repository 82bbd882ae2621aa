/*
 * Builds WelcomeViewModel instances. The constructor stores the user repository and ProtoManager
 * providers, and get() resolves both and forwards them to newInstance, which calls the view
 * model's constructor.
 */
package com.vallarel.quizapp.ui.welcome;

import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public WelcomeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Both providers are read on each call, not when the factory is made.
    return newInstance(userRepositoryProvider.get(), protoManagerProvider.get());
  }

  public static WelcomeViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new WelcomeViewModel_Factory(userRepositoryProvider, protoManagerProvider);
  }

  /**
   * Takes ready values, so a caller that already holds both dependencies can build the view model
   * without any providers.
   */
  public static WelcomeViewModel newInstance(UserRepository userRepository,
      ProtoManager protoManager) {
    return new WelcomeViewModel(userRepository, protoManager);
  }
}
