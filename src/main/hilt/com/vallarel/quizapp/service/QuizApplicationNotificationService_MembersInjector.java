/*
 * Fills the protoManager and deviceTokenRepository fields of an existing
 * QuizApplicationNotificationService. injectMembers reads each provider once and assigns the
 * values through two static setters, which can also be called on their own with ready values. The
 * fields are written directly from this class, so they cannot be private in the service. They stay
 * unset until injectMembers runs.
 */
package com.vallarel.quizapp.service;

import com.vallarel.quizapp.data.repositories.DeviceTokenRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class QuizApplicationNotificationService_MembersInjector implements MembersInjector<QuizApplicationNotificationService> {
  private final Provider<ProtoManager> protoManagerProvider;

  private final Provider<DeviceTokenRepository> deviceTokenRepositoryProvider;

  public QuizApplicationNotificationService_MembersInjector(
      Provider<ProtoManager> protoManagerProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider) {
    this.protoManagerProvider = protoManagerProvider;
    this.deviceTokenRepositoryProvider = deviceTokenRepositoryProvider;
  }

  public static MembersInjector<QuizApplicationNotificationService> create(
      Provider<ProtoManager> protoManagerProvider,
      Provider<DeviceTokenRepository> deviceTokenRepositoryProvider) {
    return new QuizApplicationNotificationService_MembersInjector(protoManagerProvider, deviceTokenRepositoryProvider);
  }

  @Override
  public void injectMembers(QuizApplicationNotificationService instance) {
    // ProtoManager is assigned before DeviceTokenRepository. If the second provider throws, the
    // first field is already set and the second stays unset.
    injectProtoManager(instance, protoManagerProvider.get());
    injectDeviceTokenRepository(instance, deviceTokenRepositoryProvider.get());
  }

  public static void injectProtoManager(QuizApplicationNotificationService instance,
      ProtoManager protoManager) {
    // Plain assignment with no check: a null argument is stored as is, and calling again replaces
    // the earlier value.
    instance.protoManager = protoManager;
  }

  public static void injectDeviceTokenRepository(QuizApplicationNotificationService instance,
      DeviceTokenRepository deviceTokenRepository) {
    // Same rule as the ProtoManager setter: the latest call wins and null is not rejected.
    instance.deviceTokenRepository = deviceTokenRepository;
  }
}
