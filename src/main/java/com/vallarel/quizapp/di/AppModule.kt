package com.vallarel.quizapp.di

import android.content.Context
import com.vallarel.quizapp.api.interceptors.AuthInterceptor
import com.vallarel.quizapp.datastore.ProtoManager
import com.vallarel.quizapp.datastore.ProtoManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The signatures are fixed by the committed AppModule_*Factory.java files; qualifiers don't show
 * there, so @ApplicationScope can mark the scope.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideProtoManager(@ApplicationContext context: Context): ProtoManager =
        ProtoManagerImpl(context)

    /**
     * Lives as long as the app; a SupervisorJob keeps one failed child from cancelling the rest.
     */
    @Provides
    @Singleton
    @ApplicationScope
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Provides
    @Singleton
    fun provideAuthInterceptor(
        protoManager: ProtoManager,
        @ApplicationScope coroutineScope: CoroutineScope
    ): AuthInterceptor = AuthInterceptor(protoManager, coroutineScope)
}
