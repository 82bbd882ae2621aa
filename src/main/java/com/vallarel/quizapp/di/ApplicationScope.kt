/*
 * Dagger qualifier that separates same-typed bindings, kept in class files but not at runtime.
 */
package com.vallarel.quizapp.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope()
