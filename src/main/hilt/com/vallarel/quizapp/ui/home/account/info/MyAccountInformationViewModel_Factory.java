/*
 * Builds MyAccountInformationViewModel from a UserRepository and a ProtoManager. The factory keeps
 * only providers; get() resolves both and delegates to newInstance, which is the one place that
 * calls the constructor, and create is the static way to get a factory from the two providers.
 */
package com.vallarel.quizapp.ui.home.account.info;

import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAccountInformationViewModel_Factory implements Factory<MyAccountInformationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public MyAccountInformationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public MyAccountInformationViewModel get() {
    // A new view model is returned on every call, because the providers are queried each time
    // rather than once at construction.
    return newInstance(userRepositoryProvider.get(), protoManagerProvider.get());
  }

  public static MyAccountInformationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new MyAccountInformationViewModel_Factory(userRepositoryProvider, protoManagerProvider);
  }

  public static MyAccountInformationViewModel newInstance(UserRepository userRepository,
      ProtoManager protoManager) {
    return new MyAccountInformationViewModel(userRepository, protoManager);
  }
}
