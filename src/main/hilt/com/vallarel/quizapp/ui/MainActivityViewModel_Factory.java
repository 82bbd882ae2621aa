/*
 * Constructs MainActivityViewModel through its constructor. get resolves a MainRepository, a
 * DeviceTokenRepository and a ProtoManager from their providers and passes them to newInstance.
 * There is no null check here, since the object comes from a plain constructor call rather than a
 * module method. create only wraps the three providers, and nothing is resolved until get runs.
 */
package com.vallarel.quizapp.ui;

import com.vallarel.quizapp.data.repositories.DeviceTokenRepository;
import com.vallarel.quizapp.data.repositories.MainRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "java:S1192",
    "java:S6548"
})
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public MainActivityViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The providers are read in constructor-parameter order, and each call yields a new view model
    // instance.
    return newInstance(mainRepositoryProvider.get(), deviceTokenRepositoryProvider.get(), protoManagerProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    // Only stores the providers; a provider that would fail does so later, at get time.
    return new MainActivityViewModel_Factory(mainRepositoryProvider, deviceTokenRepositoryProvider, protoManagerProvider);
  }

  public static MainActivityViewModel newInstance(MainRepository mainRepository,
      DeviceTokenRepository deviceTokenRepository, ProtoManager protoManager) {
    // Static so the three values can be passed in directly without any providers.
    return new MainActivityViewModel(mainRepository, deviceTokenRepository, protoManager);
  }
}
