package com.vallarel.quizapp.di

import android.app.Application
import com.vallarel.quizapp.QuizApplication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt binds only Application; SplashViewModel asks for the app's own class. Joins the build with
 * QuizApplication.kt.
 */
@Module
@InstallIn(SingletonComponent::class)
object QuizApplicationModule {

    @Provides
    fun provideQuizApplication(app: Application): QuizApplication = app as QuizApplication
}
