/*
 * Fills five fields of an existing MainActivity: a GoogleSignInClient, a Facebook CallbackManager,
 * a LoginManager, a ComponentActivity and a ProtoManager. injectMembers reads each provider once,
 * in that order, and assigns each value through a matching static setter; the setters can also be
 * used alone with values already built. The fields are assigned directly from this class, so they
 * need at least package access. They hold nothing until injectMembers returns.
 */
package com.vallarel.quizapp.ui;

import androidx.activity.ComponentActivity;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<CallbackManager> facebookCallBackManagerProvider;

  private final Provider<LoginManager> loginManagerProvider;

  // The value comes from whatever ComponentActivity binding the graph holds; nothing here ties it
  // to the MainActivity instance being injected.
  private final Provider<ComponentActivity> activityProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public MainActivity_MembersInjector(Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<CallbackManager> facebookCallBackManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ComponentActivity> activityProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.facebookCallBackManagerProvider = facebookCallBackManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.activityProvider = activityProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<CallbackManager> facebookCallBackManagerProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ComponentActivity> activityProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new MainActivity_MembersInjector(googleSignInClientProvider, facebookCallBackManagerProvider, loginManagerProvider, activityProvider, protoManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each provider is read right before its own assignment. If, say, the LoginManager provider
    // throws, googleSignInClient and facebookCallBackManager are already set while activity and
    // protoManager stay unset.
    injectGoogleSignInClient(instance, googleSignInClientProvider.get());
    injectFacebookCallBackManager(instance, facebookCallBackManagerProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectActivity(instance, activityProvider.get());
    injectProtoManager(instance, protoManagerProvider.get());
  }

  public static void injectGoogleSignInClient(MainActivity instance,
      GoogleSignInClient googleSignInClient) {
    // Plain assignment: a null argument is stored as is, and a second call replaces the earlier
    // client.
    instance.googleSignInClient = googleSignInClient;
  }

  public static void injectFacebookCallBackManager(MainActivity instance,
      CallbackManager facebookCallBackManager) {
    // Same rule as the other setters: the last value wins and no null check is made.
    instance.facebookCallBackManager = facebookCallBackManager;
  }

  public static void injectLoginManager(MainActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  public static void injectActivity(MainActivity instance, ComponentActivity activity) {
    // Stores the supplied ComponentActivity in the activity field, overwriting any earlier value.
    instance.activity = activity;
  }

  public static void injectProtoManager(MainActivity instance, ProtoManager protoManager) {
    // Assigned last in injectMembers, so protoManager is set only after all four earlier providers
    // have succeeded.
    instance.protoManager = protoManager;
  }
}
