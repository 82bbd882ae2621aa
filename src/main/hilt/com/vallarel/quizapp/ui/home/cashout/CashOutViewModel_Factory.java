/*
 * Builds CashOutViewModel from six dependencies: a SavedStateHandle, the category, cash-out and
 * request repositories, the user repository and a ProtoManager. The factory stores one Provider
 * for each dependency; get() resolves all six and passes them to newInstance, which calls the
 * constructor, while create builds a factory from the providers. The six parameter types are all
 * distinct, so a reordering would fail to compile, but the fields, create, get and newInstance
 * still have to follow the constructor's order.
 */
package com.vallarel.quizapp.ui.home.cashout;

import androidx.lifecycle.SavedStateHandle;

import com.vallarel.quizapp.data.repositories.CashOutCategoryRepository;
import com.vallarel.quizapp.data.repositories.CashOutRepository;
import com.vallarel.quizapp.data.repositories.CashOutRequestRepository;
import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashOutViewModel_Factory implements Factory<CashOutViewModel> {
  /**
   * Supplies the view model's saved state; it is resolved again for each get() call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CashOutCategoryRepository> cashOutCategoryRepositoryProvider;

  private final Provider<CashOutRepository> cashOutRepositoryProvider;

  private final Provider<CashOutRequestRepository> cashOutRequestRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public CashOutViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CashOutCategoryRepository> cashOutCategoryRepositoryProvider,
      Provider<CashOutRepository> cashOutRepositoryProvider,
      Provider<CashOutRequestRepository> cashOutRequestRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cashOutCategoryRepositoryProvider = cashOutCategoryRepositoryProvider;
    this.cashOutRepositoryProvider = cashOutRepositoryProvider;
    this.cashOutRequestRepositoryProvider = cashOutRequestRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public CashOutViewModel get() {
    // All six providers are called on every call, in the constructor's parameter order, so each
    // get() creates a separate CashOutViewModel; whether the repositories are shared between view
    // models depends on the providers' scopes.
    return newInstance(savedStateHandleProvider.get(), cashOutCategoryRepositoryProvider.get(), cashOutRepositoryProvider.get(), cashOutRequestRepositoryProvider.get(), userRepositoryProvider.get(), protoManagerProvider.get());
  }

  public static CashOutViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CashOutCategoryRepository> cashOutCategoryRepositoryProvider,
      Provider<CashOutRepository> cashOutRepositoryProvider,
      Provider<CashOutRequestRepository> cashOutRequestRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new CashOutViewModel_Factory(savedStateHandleProvider, cashOutCategoryRepositoryProvider, cashOutRepositoryProvider, cashOutRequestRepositoryProvider, userRepositoryProvider, protoManagerProvider);
  }

  /**
   * Static, so code that already holds the six dependencies can build the view model without going
   * through providers.
   */
  public static CashOutViewModel newInstance(SavedStateHandle savedStateHandle,
      CashOutCategoryRepository cashOutCategoryRepository,
      CashOutRepository cashOutRepository, CashOutRequestRepository cashOutRequestRepository,
      UserRepository userRepository, ProtoManager protoManager) {
    return new CashOutViewModel(savedStateHandle, cashOutCategoryRepository, cashOutRepository, cashOutRequestRepository, userRepository, protoManager);
  }
}
