package com.vallarel.quizapp.testing

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** This view and every view below it, for finding the views that the app's AndroidViews hold. */
fun View.tree(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.tree() } ?: emptySequence())
