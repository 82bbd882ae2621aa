/*
 * Fetches a question image with Coil and reports the outcome through two Compose states. On
 * success the decoded bitmap replaces baseImageBitmap; a null URL or any failed result sets
 * errorLoadingImage instead. The call suspends until the request finishes.
 */
package com.vallarel.quizapp.ui.common

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

suspend fun loadQuestionImage(
    questionImageUrl: String?,
    context: Context,
    baseImageBitmap: MutableState<ImageBitmap>,
    errorLoadingImage: MutableState<Boolean>
) {
    // A null URL counts as an error, and no request is built.
    if (questionImageUrl == null) {
        errorLoadingImage.value = true
        return // Exit the function early
    }

    val loader = ImageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(questionImageUrl)
        .allowHardware(false)
        .build()

    val result = loader.execute(request)
    if (result is SuccessResult) {
        val bitmap = (result.drawable as BitmapDrawable).bitmap
        // Success never clears errorLoadingImage, so a flag set by an earlier call stays set.
        baseImageBitmap.value = bitmap.asImageBitmap()
    } else {
        errorLoadingImage.value = true
    }
}
