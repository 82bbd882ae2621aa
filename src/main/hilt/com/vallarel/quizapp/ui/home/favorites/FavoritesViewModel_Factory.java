/*
 * Creates FavoritesViewModel instances for Dagger from four providers: the user repository, the
 * quiz catalog repository, the like/unlike repository and ProtoManager. get() resolves each
 * provider on every call and hands the values to newInstance in constructor order. create() only
 * stores the providers.
 */
package com.vallarel.quizapp.ui.home.favorites;

import com.vallarel.quizapp.data.repositories.LikeUnlikeQuizRepository;
import com.vallarel.quizapp.data.repositories.QuizCatalogRepository;
import com.vallarel.quizapp.data.repositories.UserRepository;
import com.vallarel.quizapp.datastore.ProtoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Despite its generic name, this provider supplies the QuizCatalogRepository, which is passed as
   * the second constructor argument.
   */
  private final Provider<QuizCatalogRepository> repositoryProvider;

  private final Provider<LikeUnlikeQuizRepository> likeUnlikeQuizRepositoryProvider;

  private final Provider<ProtoManager> protoManagerProvider;

  public FavoritesViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<QuizCatalogRepository> repositoryProvider,
      Provider<LikeUnlikeQuizRepository> likeUnlikeQuizRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.likeUnlikeQuizRepositoryProvider = likeUnlikeQuizRepositoryProvider;
    this.protoManagerProvider = protoManagerProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Providers are resolved in field order, so the values line up with the constructor
    // parameters; each call returns a new view model.
    return newInstance(userRepositoryProvider.get(), repositoryProvider.get(), likeUnlikeQuizRepositoryProvider.get(), protoManagerProvider.get());
  }

  /**
   * Static factory that captures the providers without resolving them; swapping two arguments of
   * different types fails to compile rather than miswiring.
   */
  public static FavoritesViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<QuizCatalogRepository> repositoryProvider,
      Provider<LikeUnlikeQuizRepository> likeUnlikeQuizRepositoryProvider,
      Provider<ProtoManager> protoManagerProvider) {
    return new FavoritesViewModel_Factory(userRepositoryProvider, repositoryProvider, likeUnlikeQuizRepositoryProvider, protoManagerProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, bypassing the providers.
   */
  public static FavoritesViewModel newInstance(UserRepository userRepository,
      QuizCatalogRepository repository, LikeUnlikeQuizRepository likeUnlikeQuizRepository,
      ProtoManager protoManager) {
    return new FavoritesViewModel(userRepository, repository, likeUnlikeQuizRepository, protoManager);
  }
}
