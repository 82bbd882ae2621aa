/*
 * Supplies the Compose pieces of a quiz play screen: a question area, plus answer controls for
 * multiple choice, true/false, typed text and letter tiles, most of them in three visual variants.
 * QuestionTextArea reads a saved screen type to pick one of three layouts, then matches the
 * question type string to a sub-layout. For scratch questions it loads a software bitmap with Coil
 * inside a LaunchedEffect and passes it to ImageScratch once it arrives. Most option buttons
 * follow one press pattern: a pointerInteropFilter consumes the raw MotionEvents, writes a
 * remembered offset, scale or opacity on ACTION_DOWN, restores it on ACTION_UP, on ACTION_CANCEL
 * or when a move leaves the measured bounds, and calls onClick on ACTION_UP. An animate*AsState
 * call then eases most of those values over 100ms. drawCustomShape paints the white marker for
 * each ShapeType, and optionColorsAndShapes pairs each marker with two colors.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.vallarel.quizapp.ui.common

import android.content.res.Configuration
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.latex.LatexToSvgView
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.ui.theme.QuizAppTheme
import com.vallarel.quizapp.util.QuestionType
import com.vallarel.quizapp.util.QuizPlayScreenType
import com.vallarel.quizapp.util.noRippleClickable
import java.util.Locale

/**
 * Each Triple holds a base color, a companion color whose red, green and blue channels are all
 * lower, and a ShapeType marker. The four entries use each of the four ShapeType values handled by
 * drawCustomShape exactly once, so an index from 0 to 3 picks a distinct color-and-shape
 * combination.
 */
internal val optionColorsAndShapes = listOf(
    Triple(Color(0xFFD03643), Color(0xFFB02C3A), ShapeType.TRIANGLE),
    Triple(Color(0xFF3066C6), Color(0xFF2856A9), ShapeType.ROTATED_SQUARE),
    Triple(Color(0xFFCFA036), Color(0xFFB1882D), ShapeType.CIRCLE),
    Triple(Color(0xFF458828), Color(0xFF3B7520), ShapeType.SQUARE)
)

/**
 * Draws the question prompt in one of three layouts chosen by the saved screen type, then in one
 * of four sub-layouts chosen by comparing questionType with each QuestionType's value string. The
 * four text-only types share one sub-layout, and TEXT_IMAGE, SCRATCH and MATH each have their own.
 * A questionType that matches none of them, or a screen type outside the three handled, leaves
 * only the empty container. The caller's modifier goes on the first layout's card, and
 * questionCategory is drawn only by the third layout.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun QuestionTextArea(
    modifier: Modifier = Modifier,
    questionImageUrl: String? = null,
    questionType: String,
    questionTitle: String? = null,
    questionCategory: String? = null
) {
    // Read from the theme's custom color set; only the first layout's card uses it, for its
    // container color.
    val customColors = LocalCustomColors.current
    // Captured here because the LaunchedEffect blocks below run outside composition, where
    // LocalContext.current cannot be read. The ImageLoader and the ImageRequest for scratch
    // questions are both built from this value.
    val context = LocalContext.current
    // The layout chosen from app-settings, read once. rememberSaveable keeps the value across
    // configuration changes.
    val quizPlayScreenType by rememberSaveable {
        QuizPlayScreenTypeState()
    }
    // Any screen type other than the three listed falls into the empty else branch and draws
    // nothing.
    when (quizPlayScreenType) {
        // First layout: every question type shares one flat card, and only the card's contents
        // change with questionType.
        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
            // Modifier order sets the size. height(180.dp) comes before padding(8.dp), so the card
            // sits inside a 180dp slot and its visible surface is 180 − 2×8 = 164dp tall.
            // pointerInteropFilter's lambda returns false, so it never consumes the MotionEvents
            // it sees, and noRippleClickable gets the empty handler.
            Card(
                modifier = modifier
                    .noRippleClickable(QuestionTextAreaEmptyAction)
                    .fillMaxWidth()
                    .height(180.dp)
                    .pointerInteropFilter { false }
                    .padding(8.dp),
                shape = MaterialTheme.shapes.extraSmall,
                colors = CardDefaults.cardColors(
                    containerColor = customColors.customSurfaceVariant
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 0.dp, pressedElevation = 1.dp
                )
            ) {
                // The alignment depends only on whether an image URL was passed, so a text-only
                // question that also carries a URL is aligned to the top instead of the center.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = if (questionImageUrl != null) Alignment.TopCenter else Alignment.Center
                ) {
                    // Branches are tested top to bottom and the first match wins. questionType is
                    // compared as a plain string, so a value that differs in case or spelling
                    // matches nothing and the card stays empty.
                    when {
                        questionType == QuestionType.TRUE_FALSE.value ||
                                questionType == QuestionType.MULTIPLE_CHOICE.value ||
                                questionType == QuestionType.TEXT_INPUT.value ||
                                questionType == QuestionType.WORD_LETTER.value -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // With a null title the column stays empty. Otherwise the text is
                                // capped at four lines and ends in an ellipsis when it is longer.
                                questionTitle?.let {
                                    Text(
                                        text = it,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        maxLines = 4,
                                        overflow = TextOverflow.Ellipsis,
                                        modifier = Modifier.padding(8.dp),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                }
                            }
                        }

                        // Image above title: the column is not stretched to full height and is
                        // arranged from the top, so the image starts at the top edge of the card's
                        // content.
                        questionType == QuestionType.TEXT_IMAGE.value -> {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top
                            ) {
                                // clip comes before padding, so the rounded clip covers the full
                                // 100dp box while the cropped image fills the 92dp above the 8dp
                                // bottom gap. With a null URL no image is drawn and the title
                                // moves up to the top.
                                questionImageUrl?.let { imageUrl ->
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(imageUrl)
                                            .crossfade(true)
                                            .build(),
                                        contentDescription = "Question Image",
                                        modifier = Modifier
                                            .height(100.dp)
                                            .fillMaxWidth()
                                            .clip(MaterialTheme.shapes.extraSmall)
                                            .padding(bottom = 8.dp),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                                questionTitle?.let {
                                    Text(
                                        text = it,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        maxLines = 4,
                                        overflow = TextOverflow.Ellipsis,
                                        modifier = Modifier.padding(8.dp),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                }
                            }
                        }

                        // Scratch card: the question image is loaded as a software bitmap and
                        // handed to ImageScratch together with a fixed overlay taken from
                        // resources.
                        questionType == QuestionType.SCRATCH.value -> {
                            // ImageScratch receives this as overlayImage; it comes from the app's
                            // drawable resources, not from the question data.
                            val revealImageBitmap =
                                ImageBitmap.imageResource(id = R.drawable.scratch_overlay_image)
                            // Keyed on the URL, so another question's image, or none, starts from
                            // an empty card and never shows the previous bitmap.
                            var scratchImage by remember(questionImageUrl) { mutableStateOf<ImageBitmap?>(null) }
                            // Set when no URL is given or when the load does not return a
                            // SuccessResult. The layout below branches only on scratchImage.
                            var errorLoadingImage by remember(questionImageUrl) { mutableStateOf(false) }
                            // Keyed on the URL: a new URL cancels any load still running for the
                            // old one and starts a fresh load, so a late result for a previous
                            // question cannot overwrite the new one.
                            LaunchedEffect(questionImageUrl) {
                                // Without a URL there is nothing to load. The effect records the
                                // error and ends, leaving scratchImage null so the area stays
                                // blank.
                                if (questionImageUrl == null) {
                                    errorLoadingImage = true
                                    return@LaunchedEffect
                                }
                                // A new ImageLoader is built on each run of the effect, from the
                                // context captured at the top of the function.
                                val loader = ImageLoader(context)
                                // allowHardware(false) asks Coil for a software-backed bitmap, so
                                // the resulting Bitmap can be read and drawn like an ordinary
                                // in-memory bitmap instead of a hardware one.
                                val request = ImageRequest.Builder(context)
                                    .data(questionImageUrl)
                                    .allowHardware(false)
                                    .build()
                                // execute suspends until the request finishes and reports a failed
                                // load as a non-success result instead of throwing, which is why
                                // the outcome is tested with is SuccessResult.
                                val result = loader.execute(request)

                                if (result is SuccessResult) {
                                    // The cast requires the decoded drawable to be a
                                    // BitmapDrawable. Its Bitmap is wrapped with asImageBitmap,
                                    // and assigning the state triggers the recomposition that
                                    // shows the scratch area.
                                    val bitmap = (result.drawable as BitmapDrawable).bitmap
                                    scratchImage = bitmap.asImageBitmap()
                                } else {
                                    errorLoadingImage = true
                                }
                            }
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top
                            ) {
                                // Nothing is drawn in the scratch area until a bitmap has loaded.
                                // While loading, or after a failed load, the card shows only its
                                // background.
                                scratchImage?.let { loadedImage ->
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        // The !! holds in this layout: scratchImage becomes
                                        // non-null only after a load for a non-null URL, and both
                                        // states are keyed on the URL, so a URL change resets the
                                        // bitmap to null before anything is drawn. The URL is also
                                        // passed as scratchKey.
                                        ImageScratch(
                                            overlayImage = revealImageBitmap,
                                            baseImage = loadedImage,
                                            scratchKey = questionImageUrl!!
                                        )
                                    }
                                }
                            }
                        }

                        // Math questions hand the raw title string to LatexToSvgView as its
                        // latexText; nothing is drawn when the title is null.
                        questionType == QuestionType.MATH.value -> {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                questionTitle?.let { rawText ->
                                    LatexToSvgView(
                                        latexText = rawText,
                                        modifier = Modifier.padding(16.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Second layout: no card. Each question type sets its own fixed height: 120dp for the text
        // types, 200dp for TEXT_IMAGE and SCRATCH, and 150dp for MATH.
        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = if (questionImageUrl != null) Alignment.TopCenter else Alignment.Center
            ) {
                when {
                    questionType == QuestionType.TRUE_FALSE.value ||
                            questionType == QuestionType.MULTIPLE_CHOICE.value ||
                            questionType == QuestionType.TEXT_INPUT.value ||
                            questionType == QuestionType.WORD_LETTER.value -> {
                        // Fixed 120dp height with the title centered vertically; the title uses
                        // the smaller titleSmall style here instead of titleMedium.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(120.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            questionTitle?.let {
                                Text(
                                    text = it,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    maxLines = 4,
                                    overflow = TextOverflow.Ellipsis,
                                    modifier = Modifier.padding(8.dp),
                                    style = MaterialTheme.typography.titleSmall
                                )
                            }
                        }
                    }

                    // TEXT_IMAGE in the second layout: the title is laid over the image instead of
                    // being placed below it.
                    questionType == QuestionType.TEXT_IMAGE.value -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            // The image and the title share this 200dp Box, so the later child,
                            // the title, is painted on top of the image.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(200.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The image fills the whole 200dp box and is cropped to it.
                                // Without a URL only the title band remains.
                                questionImageUrl?.let { imageUrl ->
                                    AsyncImage(
                                        model = ImageRequest.Builder(LocalContext.current)
                                            .data(imageUrl)
                                            .crossfade(true)
                                            .build(),
                                        contentDescription = "Question Image",
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .clip(MaterialTheme.shapes.extraSmall),
                                        contentScale = ContentScale.Crop
                                    )
                                }

                                // Banner over image
                                questionTitle?.let {
                                    // Modifier order matters here. background comes before
                                    // padding(8.dp), so the translucent primary band includes the
                                    // padding. fillMaxWidth comes after the padding, so the band
                                    // spans the full box width and the text sits 8dp in from each
                                    // side.
                                    Text(
                                        text = it,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        maxLines = 4,
                                        overflow = TextOverflow.Ellipsis,
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .background(
                                                MaterialTheme.colorScheme.primary.copy(
                                                    alpha = 0.7f
                                                )
                                            )
                                            .padding(8.dp)
                                            .fillMaxWidth(),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                }
                            }

                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }

                    // Scratch card in the second layout: the same load sequence as the first
                    // layout, shown inside a 200dp column.
                    questionType == QuestionType.SCRATCH.value -> {
                        val revealImageBitmap =
                            ImageBitmap.imageResource(id = R.drawable.scratch_overlay_image)
                        // These states have no remember key. A bitmap already shown stays in place
                        // while the effect loads the image for a new URL, and it is replaced only
                        // when that load succeeds.
                        var scratchImage by remember { mutableStateOf<ImageBitmap?>(null) }
                        var errorLoadingImage by remember { mutableStateOf(false) }
                        // Restarts whenever the URL changes. A null URL or an unsuccessful load
                        // sets the error flag and leaves scratchImage as it was.
                        LaunchedEffect(questionImageUrl) {
                            if (questionImageUrl == null) {
                                errorLoadingImage = true
                                return@LaunchedEffect
                            }
                            val loader = ImageLoader(context)
                            val request = ImageRequest.Builder(context)
                                .data(questionImageUrl)
                                .allowHardware(false)
                                .build()
                            val result = loader.execute(request)

                            if (result is SuccessResult) {
                                val bitmap = (result.drawable as BitmapDrawable).bitmap
                                scratchImage = bitmap.asImageBitmap()

                            } else {
                                errorLoadingImage = true
                            }
                        }
                        // The height is fixed at 200dp whether or not a bitmap has loaded, so the
                        // layout keeps its size when the image arrives.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            scratchImage?.let {
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                                    // Receives the loaded bitmap, the resource overlay and the URL
                                    // as scratchKey.
                                    ImageScratch(
                                        overlayImage = revealImageBitmap,
                                        baseImage = it,
                                        scratchKey = questionImageUrl!!
                                    )
                                }
                            }
                        }
                    }

                    // MATH gets a 150dp column with the LaTeX rendering centered in it.
                    questionType == QuestionType.MATH.value -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(150.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            questionTitle?.let {
                                LatexToSvgView(
                                    latexText = it,
                                    modifier = Modifier.padding(16.dp)
                                )
                            }
                        }
                    }
                }
            }
        }

        // Third layout: each type sits in a white card with 16dp corners and 3dp elevation, and an
        // optional category tab is drawn over the card's top edge.
        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_3 -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = if (questionImageUrl != null) Alignment.TopCenter else Alignment.Center
            ) {
                when {
                    // Text-based question types
                    questionType == QuestionType.TRUE_FALSE.value ||
                            questionType == QuestionType.MULTIPLE_CHOICE.value ||
                            questionType == QuestionType.TEXT_INPUT.value ||
                            questionType == QuestionType.WORD_LETTER.value -> {
                        // padding comes before height, so unlike the first layout the visible card
                        // is the full 180dp, and the slot it occupies is 180 + 2 × 10 = 200dp
                        // tall.
                        Card(
                            modifier = Modifier
                                .padding(10.dp)
                                .height(180.dp)
                                .fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            colors = CardDefaults.cardColors(containerColor = Color.White),
                            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                        ) {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // Centered and bold, in fixed Color.Blue regardless of the theme,
                                // on the always-white card.
                                questionTitle?.let {
                                    Text(
                                        text = it,
                                        color = Color.Blue,
                                        fontWeight = FontWeight.Bold,
                                        textAlign = TextAlign.Center,
                                        maxLines = 4,
                                        overflow = TextOverflow.Ellipsis,
                                        modifier = Modifier.padding(8.dp),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                }
                            }
                        }
                        // The tab comes after the card in the same Box, so it is drawn on top.
                        // padding(top = 4.dp) precedes background, so the tab's fill starts 4dp
                        // below the slot's top, while the card surface starts 10dp below it. The
                        // tab therefore reaches into the card by its own height minus 6dp. Only
                        // its bottom corners are rounded.
                        questionCategory?.let { category ->
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .width(120.dp)
                                    .padding(top = 4.dp)
                                    .background(
                                        color = Color(0xFF304463),
                                        shape = RoundedCornerShape(
                                            bottomEnd = 16.dp,
                                            bottomStart = 16.dp
                                        )
                                    )
                                    .padding(horizontal = 12.dp, vertical = 4.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // Category text in bodySmall, centered in the 120dp tab; the tab's
                                // horizontal padding leaves 120 − 2 × 12 = 96dp of width for it.
                                Text(
                                    text = category,
                                    style = MaterialTheme.typography.bodySmall,
                                    color = Color.White,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }

                    // Image-based question types
                    questionType == QuestionType.TEXT_IMAGE.value -> {
                        // Wraps the card and the tab so the tab can overlay the card's top edge.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            // Same 10dp margin as the text card but 200dp tall, so the slot is
                            // 220dp.
                            Card(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .height(200.dp)
                                    .fillMaxWidth(),
                                shape = RoundedCornerShape(16.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                            ) {
                                // BottomCenter puts the title band along the card's bottom edge,
                                // over the image.
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.BottomCenter
                                ) {
                                    // The image is clipped to the same 16dp corners as the card
                                    // and cropped to fill it.
                                    questionImageUrl?.let {
                                        AsyncImage(
                                            model = ImageRequest.Builder(LocalContext.current)
                                                .data(it)
                                                .crossfade(true)
                                                .build(),
                                            contentDescription = "Question Image",
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .clip(RoundedCornerShape(16.dp)),
                                            contentScale = ContentScale.Crop
                                        )
                                    }
                                    // At most two lines, in white, on a band of the primary color
                                    // at 70% opacity that spans the card's width.
                                    questionTitle?.let { title ->
                                        Text(
                                            text = title,
                                            color = Color.White,
                                            textAlign = TextAlign.Center,
                                            maxLines = 2,
                                            overflow = TextOverflow.Ellipsis,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .background(
                                                    MaterialTheme.colorScheme.primary.copy(
                                                        alpha = 0.7f
                                                    )
                                                )
                                                .padding(8.dp),
                                            style = MaterialTheme.typography.titleMedium
                                        )
                                    }
                                }
                            }
                            // Same tab geometry as on the text card, with its own background color
                            // and black text instead of white.
                            questionCategory?.let { category ->
                                Box(
                                    modifier = Modifier
                                        .align(Alignment.TopCenter)
                                        .width(120.dp)
                                        .padding(top = 4.dp)
                                        .background(
                                            color = Color(0xFFFEFBD8),
                                            shape = RoundedCornerShape(
                                                bottomEnd = 16.dp,
                                                bottomStart = 16.dp
                                            )
                                        )
                                        .padding(horizontal = 12.dp, vertical = 4.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = category,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = Color.Black,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }

                    // Scratch card in the third layout: the same load as the first layout, with
                    // the result shown inside a 200dp white card.
                    questionType == QuestionType.SCRATCH.value -> {
                        val revealImageBitmap =
                            ImageBitmap.imageResource(id = R.drawable.scratch_overlay_image)
                        // No remember key here either: a previously loaded bitmap stays until a
                        // load for the new URL succeeds.
                        var scratchImage by remember { mutableStateOf<ImageBitmap?>(null) }
                        var errorLoadingImage by remember { mutableStateOf(false) }
                        LaunchedEffect(questionImageUrl) {
                            if (questionImageUrl == null) {
                                errorLoadingImage = true
                                return@LaunchedEffect
                            }
                            val loader = ImageLoader(context)
                            val request = ImageRequest.Builder(context)
                                .data(questionImageUrl)
                                .allowHardware(false)
                                .build()
                            val result = loader.execute(request)

                            if (result is SuccessResult) {
                                val bitmap = (result.drawable as BitmapDrawable).bitmap
                                scratchImage = bitmap.asImageBitmap()
                            } else {
                                errorLoadingImage = true
                            }
                        }
                        // This Box's TopCenter alignment also positions the category tab below,
                        // which is why that tab carries no align modifier.
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            Card(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .height(200.dp)
                                    .fillMaxWidth(),
                                shape = RoundedCornerShape(16.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    scratchImage?.let { loadedImage ->
                                        Box(
                                            modifier = Modifier.fillMaxSize(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Drawn only once scratchImage holds a bitmap; until
                                            // then the card shows just its white surface.
                                            ImageScratch(
                                                overlayImage = revealImageBitmap,
                                                baseImage = loadedImage,
                                                scratchKey = questionImageUrl!!
                                            )
                                        }
                                    }
                                }
                            }
                            // Placed at the top center by the parent Box's contentAlignment;
                            // otherwise it matches the tab on the text card.
                            questionCategory?.let { category ->
                                Box(
                                    modifier = Modifier
                                        .width(120.dp)
                                        .padding(top = 4.dp)
                                        .background(
                                            color = Color(0xFF304463),
                                            shape = RoundedCornerShape(
                                                bottomEnd = 16.dp,
                                                bottomStart = 16.dp
                                            )
                                        )
                                        .padding(horizontal = 12.dp, vertical = 4.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = category,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = Color.White,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }

                    // Math in the third layout: a 150dp card, so its slot is 150 + 20 = 170dp
                    // tall, with the same category tab.
                    questionType == QuestionType.MATH.value -> {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            Card(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .height(150.dp)
                                    .fillMaxWidth(),
                                shape = RoundedCornerShape(16.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                            ) {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Center
                                ) {
                                    questionTitle?.let {
                                        // Padded 16dp horizontally and 24dp vertically inside the
                                        // card, rather than the uniform 16dp used by the other
                                        // layouts.
                                        LatexToSvgView(
                                            latexText = it,
                                            modifier = Modifier.padding(
                                                horizontal = 16.dp,
                                                vertical = 24.dp
                                            )
                                        )
                                    }
                                }
                            }
                            questionCategory?.let { category ->
                                Box(
                                    modifier = Modifier
                                        .width(120.dp)
                                        .padding(top = 4.dp)
                                        .background(
                                            color = Color(0xFF304463),
                                            shape = RoundedCornerShape(
                                                bottomEnd = 16.dp,
                                                bottomStart = 16.dp
                                            )
                                        )
                                        .padding(horizontal = 12.dp, vertical = 4.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = category,
                                        style = MaterialTheme.typography.bodySmall,
                                        color = Color.White,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        else -> {}
    }
}

/**
 * Multiple-choice answer button that sinks onto a colored strip when pressed. Once selected it
 * shows the result: the first color pair when isCorrect is true, and the second pair when it is
 * false or null. While unselected it uses neutral colors that depend on isDarkTheme and
 * isDisabled. A pointerInteropFilter consumes every touch event and calls onClick on ACTION_UP; a
 * disabled button neither moves nor clicks.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OptionTextAreaMultipleChoice1(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    isCorrect: Boolean? = null,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    isDarkTheme: Boolean,
    isLatex: Boolean = false
) {
    // These three values apply only while the option is not selected; disabling dims the text, the
    // background and the strip.
    val unselectedTextColor = if (isDisabled) Color.LightGray else Color.Gray
    val optionBackgroundColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val unselectedBorderColor = if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)

    // Defaults for the selected state; the two checks below overwrite the fill and text color when
    // the option is not selected.
    var optionTextColor: Color = Color.White
    var optionTextSelectedBackgroundColor: Color = if (isCorrect == true) Color(0xFF4CAF50) else Color(0xFFF44336)
    var optionTextSelectedBorderColor: Color = if (isCorrect == true) Color(0xFF388E3C) else Color(0xFFD32F2F)

    if(!isSelected){
        // In dark theme an unselected option gets a translucent dark gray fill whether or not it
        // is disabled. In light theme it gets white, or translucent light gray when disabled.
        optionTextSelectedBackgroundColor = if (isDarkTheme) Color.DarkGray.copy(alpha = 0.4f) else optionBackgroundColor
    }

    if(!isSelected){
        optionTextColor = unselectedTextColor
    }

    // Despite its name, this is the color of the strip drawn under the button, not the button
    // fill. It is the result's border color when selected, translucent light gray in dark theme,
    // and otherwise the enabled or disabled light-theme strip color.
    val backgroundColor = when {
        isSelected -> optionTextSelectedBorderColor
        isDarkTheme -> Color.LightGray.copy(alpha = 0.6f)
        else -> unselectedBorderColor
    }

    // Target offset written by the touch handler: 0.dp at rest, 4.dp while pressed.
    val animatedOffsetY = remember { mutableStateOf(0.dp) }
    // The measured size in pixels; the move check reads both width and height.
    val buttonSize = remember { mutableStateOf(IntSize.Zero) }

    // Animates toward that target over 100ms; the Button reads the animated value as its vertical
    // offset.
    val offsetY by animateDpAsState(
        targetValue = animatedOffsetY.value,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    // Both layers are 48dp tall and the strip is offset 4dp down. At rest the button covers 0–48dp
    // and the strip 4–52dp, leaving a 4dp band visible below the button; when pressed, the button
    // moves to 4–52dp and hides the band. onGloballyPositioned stores the outer box size in pixels
    // for the move check.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .onGloballyPositioned { buttonSize.value = it.size },

    ) {
        // Backgound (shadow)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(backgroundColor)

        )

        // The Button's own onClick repeats the isDisabled check. The press effect and the main
        // click path come from the filter below.
        Button(
            onClick = {
                if (!isDisabled) {
                    onClick()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .offset(y = offsetY)
                .pointerInteropFilter {

                    // When disabled, the whole when is skipped, but the filter still returns true,
                    // so events are consumed with no offset change and no click.
                    if (!isDisabled) when (it.action) {
                        // Finger down: the target offset becomes 4dp and the button starts
                        // sinking.
                        MotionEvent.ACTION_DOWN -> {
                            animatedOffsetY.value = 4.dp
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Release the pressed state once the pointer leaves the button bounds
                            val isOutside =
                                it.x.toInt() < 0 || it.x.toInt() > buttonSize.value.width ||
                                        it.y.toInt() < 0 || it.y.toInt() > buttonSize.value.height

                            // Bounds are inclusive and the coordinates are truncated toward zero.
                            // On a 300px-wide button, x = -0.7 (toInt gives 0) and x = 300.9
                            // (gives 300) both count as inside, while x = 301.0 is outside.
                            // Leaving the bounds only raises the button; it does not change what
                            // ACTION_UP does.
                            if (isOutside) {
                                animatedOffsetY.value = 0.dp
                            }
                        }
                        // Release and cancel both raise the button; only a release counts as a
                        // click.
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            animatedOffsetY.value = 0.dp

                            if (it.action == MotionEvent.ACTION_UP) {
                                // No isDisabled check is needed here, because this branch is
                                // reached only when the button is enabled.
                                onClick()
                            }
                        }
                    }
                    // Returning true for every event claims the whole gesture for this filter.
                    true
                },
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = optionTextSelectedBackgroundColor,
                contentColor = optionTextColor
            )
        ) {
            // Option Text
            if (isLatex) {
                // LaTeX options are rendered in gray in every theme and state, independent of
                // optionTextColor and isDarkTheme.
                LatexToSvgView(
                    latexText = text,
                    color = "gray",
                )
            } else {
                // Plain text is uppercased with Kotlin's locale-independent uppercase() and
                // limited to one line. Dark theme forces white text even for a selected option.
                Text(
                    text = text.uppercase(),
                    color = if (isDarkTheme) Color.White else optionTextColor,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

// Small private helpers that read and write Dp and IntSize values held in mutable state.

private fun readOptionDpState(state: MutableState<Dp>): Dp = state.value

private fun writeOptionDpState(state: MutableState<Dp>, value: Dp) {
    state.value = value
}

private fun readOptionSizeState(state: MutableState<IntSize>): IntSize = state.value

private fun writeOptionSizeState(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

// Option button: draws a shadowed, scaled rounded button with a shape marker
// and either LaTeX or plain uppercase text. Pressing shrinks it slightly;
// dragging outside its bounds restores the scale.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OptionTextAreaMultipleChoice2(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    normalBackgroundColor: Color,
    normalShadowColor: Color,
    shape: ShapeType,
    isLatex: Boolean = false
) {
    // Press factor written by the touch filter: 1 at rest, 0.95 while pressed.
    var pressScale by remember { mutableFloatStateOf(1f) }
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }
    // A disabled button is drawn permanently smaller instead of being recolored.
    val baseScale = if (isDisabled) 0.85f else 1f
    // The animated scale is the product of both factors. Enabled and pressed gives 0.95 × 1 =
    // 0.95; disabled gives 1 × 0.85 = 0.85, because the filter never changes pressScale in that
    // state. Changes ease in over 100ms.
    val animatedScale by animateFloatAsState(pressScale * baseScale, tween(100), label = "")

    // Used for the Button; the shadow layer creates an equal 12dp shape of its own.
    val buttonShape = RoundedCornerShape(12.dp)

    // Scaling this outer Box shrinks the shadow and the button together around their center. The
    // size itself comes from the caller's modifier, since both children only fill it.
    Box(
        modifier = modifier.scale(animatedScale)
    ) {
        // Shadow layer: the same size as the button, shifted 4dp down and filled with
        // normalShadowColor, so a 4dp band shows below the button's bottom edge.
        Box(
            Modifier
                .fillMaxSize()
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(normalShadowColor)
        )

        // onSizeChanged keeps buttonSize in pixels for the move check. The filter consumes all
        // events, so taps reach onClick through its ACTION_UP branch.
        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { buttonSize = it }
                .pointerInteropFilter {
                    // Disabled: no state changes and no click, but the event is still consumed
                    // below.
                    if (!isDisabled) {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> pressScale = 0.95f
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                pressScale = 1f
                                if (it.action == MotionEvent.ACTION_UP) onClick()
                            }
                            MotionEvent.ACTION_MOVE -> {
                                // Inclusive ranges after truncation: a move to x = width still
                                // counts as inside, while x = width + 1 is outside and restores
                                // the full scale. The release that follows still clicks.
                                if (it.x.toInt() !in 0..buttonSize.width || it.y.toInt() !in 0..buttonSize.height)
                                    pressScale = 1f
                            }
                        }
                    }
                    true
                },
            shape = buttonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = normalBackgroundColor,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
        ) {
            Box(
                Modifier.fillMaxSize()
            ) {
                // MultipleChoiceShapeDrawer(shape) serves as the Canvas onDraw block; remember
                // keyed on shape builds a new one only when the shape changes.
                val shapeDrawer = remember(shape) { MultipleChoiceShapeDrawer(shape) }
                // An 18dp marker inset 8dp from the top-left corner of the Button's content area.
                Canvas(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 8.dp, top = 8.dp)
                        .size(18.dp),
                    onDraw = shapeDrawer
                )

                // LatexToSvgView gets no modifier, so it sits at the Box's default top-start
                // position, while plain text is centered.
                if (isLatex)
                    LatexToSvgView(
                        text,
                        color = "white"
                    )
                else
                    Text(
                        text = text.uppercase(),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
            }
        }
    }
}

// Small private helpers that read and write state values used by the option text area layout.

private fun readFloatState(state: MutableFloatState): Float = state.floatValue

private fun readIntSizeState(state: MutableState<IntSize>): IntSize = state.value

private fun writeIntSizeState(state: MutableState<IntSize>, size: IntSize) {
    state.value = size
}

/**
 * Flat option button without a shadow layer. A press shrinks it to 0.95 and dims it to 60%
 * opacity, and onClick runs on ACTION_UP. When disabled, it keeps full scale and consumes touches
 * without reacting.
 */
@Composable
fun OptionTextAreaMultipleChoice3(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    normalBackgroundColor: Color,
    isLatex: Boolean = false,
) {
    // Target scale; the touch handler writes it through writeScale.
    val scale = remember { mutableFloatStateOf(1f) }
    val buttonSize = remember { mutableStateOf(IntSize.Zero) }
    // Opacity fed to graphicsLayer. It starts at 0.6 when first composed disabled, and afterwards
    // press events switch it between 0.6 and 1.
    val alpha = remember { mutableFloatStateOf(if (isDisabled) 0.6f else 1f) }
    // A disabled button always targets 1f regardless of the press state; an enabled one follows
    // scale over 100ms.
    val animatedScale = animateFloatAsState(
        targetValue = if (isDisabled) 1f else readScale(scale),
        animationSpec = tween(100),
        label = ""
    )

    // readAnimatedScale reads the animation's value during composition, so each animation frame
    // recomposes this Box with the new scale.
    Box(
        modifier = modifier.scale((readAnimatedScale(animatedScale)))
    ) {
        // The handler is rebuilt only when isDisabled or onClick changes. The state holders are
        // remembered, so as keys they stay the same objects across recompositions.
        val onTouch = remember(isDisabled, onClick, alpha, scale, buttonSize) {
            { motionEvent: MotionEvent ->
                if (isDisabled) {
                    true // Consume the touch event
                } else {
                    when (motionEvent.action) {
                        // Press: dims to 60% and shrinks to 0.95 at the same moment.
                        MotionEvent.ACTION_DOWN -> {
                            writeAlpha(alpha, 0.6f)
                            writeScale(scale,0.95f)
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Both ranges are inclusive and compare truncated coordinates with the
                            // size held in buttonSize.
                            val isWithinBounds =
                                motionEvent.x.toInt() in 0..optionTextAreaMultipleChoice3Size(buttonSize).width &&
                                        motionEvent.y.toInt() in 0..optionTextAreaMultipleChoice3Size(buttonSize).height
                            // Leaving the bounds restores the scale but keeps the 60% opacity
                            // until release or cancel.
                            if (!isWithinBounds) {
                                writeScale(scale,1f)
                            }
                        }

                        // Both restore full opacity and scale; only ACTION_UP invokes onClick.
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            writeAlpha(alpha, 1f)
                            writeScale(scale,1f)
                            if (motionEvent.action == MotionEvent.ACTION_UP) {
                                onClick()
                            }
                        }
                    }
                    true
                }
            }
        }

        // Keyed on isDisabled and onClick, so the Button receives the same lambda instance until
        // one of them changes.
        val onClickStable = remember(isDisabled, onClick) { { if (!isDisabled) onClick() } }
        // graphicsLayer applies the opacity to the whole layer, so the container, the text and any
        // LaTeX fade together.
        Button(
            onClick = onClickStable,
            modifier = Modifier
                .fillMaxSize()
                .pointerInteropFilter(onTouchEvent = onTouch)
                .graphicsLayer(alpha = readFloatState(alpha)),
            shape = RoundedCornerShape(18.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = normalBackgroundColor,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ){
                // LaTeX content keeps the default top-start position in the Box; plain text is
                // centered.
                if (isLatex){
                    LatexToSvgView(
                        text,
                        color = "white",
                    )
                } else {
                    // uppercase(Locale.ROOT) gives the same locale-independent result as the
                    // no-argument uppercase() used by the other buttons.
                    Text(
                        text = text.uppercase(Locale.ROOT),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontWeight =  FontWeight.ExtraBold,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
/**
 * Used as the animation target; reading floatValue during composition makes the target follow each
 * write.
 */
private fun readScale(state: MutableFloatState): Float = state.floatValue

private fun readAnimatedScale(state: State<Float>): Float = state.value

/**
 * Called from the touch handler. graphicsLayer reads the same state through readFloatState, so
 * each write recomposes the Button with the new opacity.
 */
private fun writeAlpha(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

/**
 * A write from the touch handler changes the animation target, which then eases toward the new
 * value over 100ms.
 */
private fun writeScale(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

/**
 * Single-line text field on a colored strip for typing an answer. The caller owns the text and
 * reacts through onTextChanged and onClearClick, and the Done action only hides the keyboard.
 * isDisabled and isDarkTheme select the text, fill and strip colors.
 */
@Composable
fun OptionTextInputArea1(
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    isDarkTheme: Boolean,
    text: String,
    onTextChanged: (String) -> Unit,
    onClearClick: () -> Unit,
) {
    // Text color in every theme: gray, or light gray when disabled.
    val textColor = if (isDisabled) Color.LightGray else Color.Gray
    val backgroundColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White

    // Field fill: translucent dark gray in dark theme; otherwise white, or translucent light gray
    // when disabled.
    val textInputAreaBackgroundColor =
        if (isDarkTheme)
            Color.DarkGray.copy(alpha = 0.4f)
        else
            backgroundColor

    // In dark theme isDisabled has no effect here. In light theme a disabled field gets no bottom
    // border.
    val textInputAreaBottomBorderColor =
        if (isDarkTheme)
            Color.LightGray.copy(alpha = 0.6f)
        else
            if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)

    // May be null where no software keyboard controller is available, hence the safe call in
    // onDone.
    val keyboardController = LocalSoftwareKeyboardController.current

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The strip box is 60dp tall, shifted 4dp down, and holds the TextField itself, so the
        // field and the strip move together. A TextField's default minimum height is 56dp, so
        // roughly 60 − 56 = 4dp of the strip color shows below the field's rounded bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .offset(y = 4.dp)  // Shadow offset
                .clip(RoundedCornerShape(12.dp))
                .background(textInputAreaBottomBorderColor)
        ) {
            // Top TextField
            TextField(
                value = text,
                onValueChange = onTextChanged,
                modifier = Modifier.fillMaxWidth(),
                placeholder = {},
                trailingIcon = {
                    if (text.isNotEmpty()) {
                        // Shown only while the field holds text; what clearing means is left to
                        // the caller's onClearClick.
                        IconButton(
                            onClick = onClearClick,
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Clear",
                                tint = Color.Gray
                            )
                        }
                    }
                },
                textStyle = MaterialTheme.typography.labelSmall.copy(color = textColor),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = textInputAreaBackgroundColor,
                    unfocusedContainerColor = textInputAreaBackgroundColor,
                    cursorColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                )
            )
        }
    }
}

/**
 * Reads the size that the move check in OptionTextAreaMultipleChoice3 compares against.
 */
private fun optionTextAreaMultipleChoice3Size(sizeState: MutableState<IntSize>): IntSize = sizeState.value

private fun setOptionTextAreaMultipleChoice3Size(sizeState: MutableState<IntSize>, size: IntSize) {
    sizeState.value = size
}

private fun optionTextAreaMultipleChoice3ImageWidth(imageWidth: MutableFloatState) = imageWidth.floatValue

// ─────────────────────────────────────────────────────────────
// CORE UI COMPONENTS
// ─────────────────────────────────────────────────────────────

// Text field with a clear button, drawn inside a rounded tinted box.
@Composable
fun OptionTextInputArea2(
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    isDarkTheme: Boolean,
    text: String,
    onTextChanged: (String) -> Unit,
    onClearClick: () -> Unit
) {
    val cornerRadius = 6.dp
    val borderColor = if (isDisabled) {
        Color.LightGray
    } else {
        Color.Gray
    }
    // Fill of the field and color of the band that frames it.
    val inputBgColor = Color(0xFF399918)
    val textLeadLineColor = Color(0xFF00712D)

    val keyboardController = LocalSoftwareKeyboardController.current

    val combined = modifier
        .fillMaxWidth()
        .height(120.dp)

    Box(modifier = combined,
        contentAlignment = Alignment.TopStart) {

        // The band box is 120dp tall, shifted 4dp down, and contains the field. The field is 116dp
        // tall and inset 2dp on each side, so the band shows as 2dp strips on the left and right
        // and a 120 − 116 = 4dp strip along the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .offset(0.dp, 4.dp)
                .clip(RoundedCornerShape(cornerRadius))
                .background(textLeadLineColor),
            contentAlignment = Alignment.TopStart
        ) {

            // singleLine keeps input to one line even in this 116dp-tall field, and Done only
            // hides the keyboard.
            TextField(
                value = text,
                onValueChange = onTextChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 2.dp,
                    )
                    .height(116.dp),
                textStyle = MaterialTheme.typography.labelLarge.copy(
                    color = Color.White
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                    }
                ),
                singleLine = true,
                shape = RoundedCornerShape(cornerRadius),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = inputBgColor,
                    unfocusedContainerColor = inputBgColor,
                    cursorColor = Color.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                placeholder = {

                    Text(
                        text = "your option text here  (tap to type)",
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1,
                        modifier = Modifier
                            .fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis
                    )
                },
                trailingIcon = {
                    if (text.isNotEmpty()) {
                        // Clear button shown only while there is text; its icon and content
                        // description come from app resources.
                        IconButton(
                            onClick = onClearClick,
                            modifier = Modifier.size(24.dp)
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.icon_close),
                                contentDescription = stringResource(R.string.cd_clear_option_text),
                                tint = Color.Black,
                                modifier = Modifier.size(18.dp)
                            )
                        }
                    }
                },
            )
        }
    }
}

// Fixed-height, single-line option text field inside a rounded box,
// with a clear button shown while the field holds text.
@Composable
fun OptionTextInputArea3(
    modifier: Modifier = Modifier,
    isDisabled: Boolean = false,
    isDarkTheme: Boolean,
    text: String,
    onTextChanged: (text: String) -> Unit,
    onClearClick: () -> Unit,
) {
    // Base fill: the field uses it fully opaque when unfocused and at 80% alpha when focused.
    val neutral = Color(0xFF96C291)

    // Fully qualified reference to the same LocalSoftwareKeyboardController imported at the top;
    // Done hides the keyboard when a controller exists.
    val keyboardController = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
    val shape = RoundedCornerShape(6.dp)

    // The outer box clips to the same 6dp shape as the field, so nothing the field draws extends
    // past the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .clip(shape),
    ) {
        // onValueChange forwards each edit to the caller, and the field shows only the text that
        // is passed back in.
        TextField(
            singleLine = true,
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            textStyle = MaterialTheme.typography.labelLarge.copy(color = Color.White),
            shape = shape,
            value = text,
            onValueChange = { onTextChanged(it) },
            placeholder = {
                Text(text = "Enter option text")
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() },
            ),
            trailingIcon = {
                if (text.isNotEmpty() ) {
                    // Appears only for non-empty text and calls onClearClick.
                    IconButton(
                        modifier = Modifier.size(24.dp),
                        onClick = onClearClick,
                    ) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = "Clear text",
                            tint = androidx.compose.ui.graphics.Color.White
                        )
                    }
                }
            },
            colors = TextFieldDefaults.colors(
                focusedContainerColor   = neutral.copy(alpha = 0.8f),
                unfocusedContainerColor = neutral,
                cursorColor             = Color.White,
                focusedIndicatorColor   = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
    }
}

/**
 * True/false answer button with the same sinking press effect as OptionTextAreaMultipleChoice1,
 * but without LaTeX. Its size comes entirely from the caller's modifier, since the outer Box sets
 * none and both layers fill it. When selected it shows the first color pair if isCorrect is true
 * and the second otherwise. A disabled button consumes touches without reacting.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OptionTextAreaTrueFalse1(
    modifier: Modifier = Modifier,
    text: String,
    isSelected: Boolean = false,
    isCorrect: Boolean? = null,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    isDarkTheme: Boolean
) {
    // Despite their names, these three also hold the enabled light-theme colors; isDisabled only
    // switches each one to its dimmed variant.
    val disabledBgColor = if (isDisabled) Color.LightGray.copy(alpha = 0.4f) else Color.White
    val disabledShadowBorderColor = if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)
    val disabledTextColor = if (isDisabled) Color.LightGray else Color.Gray

    val selectedTextColor = Color.White

    // Hijau jika jawaban benar, selain itu merah
    val resultBgColor = if (isCorrect == true) Color(0xFF4CAF50) else Color(0xFFF44336)
    val resultShadowBorderColor = if (isCorrect == true) Color(0xFF388E3C) else Color(0xFFD32F2F)

    // Priority for the fill and the strip: a selected option always shows the result colors;
    // otherwise dark theme decides, and then the light-theme value.
    val bgColor = if (isSelected) resultBgColor
    else if (isDarkTheme) Color.DarkGray.copy(alpha = 0.4f) else disabledBgColor
    val shadowBorderColor = if (isSelected) resultShadowBorderColor
    else if (isDarkTheme) Color.LightGray.copy(alpha = 0.6f) else disabledShadowBorderColor
    // Selected text is white; otherwise it is gray, or light gray when disabled. In dark theme the
    // Text below overrides all of these with white.
    val textColor = if (isSelected) selectedTextColor else disabledTextColor

    // Target offset written by the touch handler, and the pixel size written by
    // onGloballyPositioned.
    var animatedY by remember { mutableStateOf(0.dp) }
    var size by remember { mutableStateOf(IntSize.Zero) }

    val yOffset by animateDpAsState(
        targetValue = animatedY,
        animationSpec = tween(durationMillis = 100),
        label = ""
    )

    // onGloballyPositioned records the outer box's pixel size, which the move check compares
    // against the raw MotionEvent coordinates.
    Box(
        modifier = modifier.onGloballyPositioned { size = it.size },
        contentAlignment = Alignment.TopStart
    ) {
        // Strip layer that fills the box and is shifted 4dp down, so the sinking button can cover
        // it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(shadowBorderColor)
        )

        // offset follows the animated yOffset, moving the whole Button down by up to 4dp.
        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxSize()
                .offset(y = yOffset)
                .pointerInteropFilter { event ->
                    if (isDisabled) return@pointerInteropFilter true

                    // Unlike the shared UP/CANCEL branch in the other buttons, the two are split
                    // here: ACTION_UP raises the button and clicks, while ACTION_CANCEL only
                    // raises it.
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            animatedY = 4.dp
                        }
                        MotionEvent.ACTION_UP -> {
                            animatedY = 0.dp
                            onClick()
                        }
                        MotionEvent.ACTION_CANCEL -> {
                            animatedY = 0.dp
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Cek jika pointer keluar dari area, anggap cancel
                            val x = event.x.toInt()
                            val y = event.y.toInt()
                            // Inclusive bounds on truncated coordinates. Leaving only raises the
                            // button; it does not stop a later ACTION_UP from clicking.
                            val isInside = x >= 0 &&
                                    x <= size.width &&
                                    y >= 0 &&
                                    y <= size.height
                            if (!isInside) animatedY = 0.dp
                        }
                    }
                    true   // konsumsi semua touch
                },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = bgColor,
                contentColor = textColor
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
        ) {
            // align(CenterVertically) positions the label within the Button's RowScope content.
            Text(
                text = text.uppercase(),
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = if (isDarkTheme) Color.White else textColor,
                maxLines = 1
            )
        }
    }
}

// A scaled, pressable option button with a shadow layer and a shape marker.
@Composable
fun OptionTextAreaTrueFalse2(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false, // Single control for disabling the button
    onClick: () -> Unit, // Click handler
    normalBackgroundColor: Color, // Normal state button color
    normalShadowColor: Color, // Shadow when normal
    shape: ShapeType // Shape type for answer options
) {
    // Target scale written by the touch filter: 1 at rest, 0.95 while pressed. Unlike
    // OptionTextAreaMultipleChoice2, a disabled button keeps its full size.
    val scale = remember { mutableFloatStateOf(1f) }
    // Pixel size written by onSizeChanged and read by the move check.
    val buttonSize = remember { mutableStateOf(IntSize.Zero) }

    // Apply animation to scale changes
    val animatedScale by animateFloatAsState(
        targetValue = scale.floatValue,
        animationSpec = tween(durationMillis = 100), // Quick but smooth animation
        label = ""
    )

    // Scaling the outer Box shrinks the shadow and the button together around their center.
    Box(
        modifier = modifier
            .scale(animatedScale)
    ) {
        // Solid shadow layer
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset(x = 0.dp, y = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(normalShadowColor)
        )

        // Button surface on top
        Button(
            onClick = {
                // Only handle clicks if not disabled
                if (!isDisabled) {
                    onClick()
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { buttonSize.value = it }
                .pointerInteropFilter {
                    // When disabled nothing changes, yet true is still returned below, so the
                    // touch is swallowed.
                    if (!isDisabled) {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> {
                                // Press the button: scale down
                                scale.floatValue = 0.95f
                            }

                            MotionEvent.ACTION_MOVE -> {
                                // Check if finger moved outside of button bounds
                                val x = it.x.toInt()
                                val y = it.y.toInt()
                                val size = buttonSize.value // Get actual button size from state

                                // If moved outside button bounds, return to normal size
                                if (x < 0 || x > size.width || y < 0 || y > size.height) {
                                    scale.floatValue = 1.0f
                                }
                            }

                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                // Release the button: restore scale
                                scale.floatValue = 1.0f

                                // For touch input, trigger click directly
                                if (it.action == MotionEvent.ACTION_UP) {
                                    onClick()
                                }
                            }
                        }
                    }
                    true // Event consumed
                },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = normalBackgroundColor,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
        ) {
            // Text content in the center with shape preview in top-left corner
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Always draw shape preview in top-left corner (stays visible during animation)
                Canvas(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(start = 8.dp, top = 8.dp)
                        .size(18.dp),
                    onDraw = TrueFalseShapeDrawer(shape)
                )

                // Drawn after the Canvas, so the centered label is painted over the marker
                // wherever the two overlap.
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Composable
fun OptionTextAreaTrueFalse3(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: () -> Unit,
    normalBackgroundColor: Color
) {
    // Target scale; a disabled button ignores it, because the animation target is then fixed at
    // 1f.
    var scale by remember { mutableFloatStateOf(1f) }
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }
    // Opacity read by graphicsLayer below. It starts at 0.6 when the button is first composed
    // disabled, and afterwards only press events change it.
    var opacity by remember { mutableFloatStateOf(if (isDisabled) 0.6f else 1f) }

    val animatedScale by animateFloatAsState(
        targetValue = if (isDisabled) 1f else scale,
        animationSpec = tween(100),
        label = ""
    )

    // The size comes from the caller's modifier; the Button fills it, and the scale is applied
    // around the center.
    Box(
        modifier = modifier.scale(animatedScale)
    ) {
        Button(
            onClick = { if (!isDisabled) onClick() },
            modifier = Modifier
                .fillMaxSize()
                // All touch events are consumed here; the click fires on ACTION_UP
                .pointerInteropFilter { motionEvent ->
                    if (isDisabled) {
                        return@pointerInteropFilter true // Consume events if disabled
                    }

                    // Every branch yields true, so the filter's return value is the value of this
                    // when.
                    when (motionEvent.action) {
                        MotionEvent.ACTION_DOWN -> {
                            opacity = 0.6f // Fade out on press
                            scale = 0.95f // Scale down on press
                            true
                        }
                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            opacity = 1f
                            scale = 1f
                            // Only a release counts as a click; cancel just restores the normal
                            // look.
                            if (motionEvent.action == MotionEvent.ACTION_UP) {
                                onClick()
                            }
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // If the finger moves outside the button's bounds,
                            // reset the scale but let the gesture continue.
                            val isInside = motionEvent.x.toInt() in 0..buttonSize.width &&
                                    motionEvent.y.toInt() in 0..buttonSize.height

                            // Opacity stays at 0.6 after leaving the bounds; it returns to 1 only
                            // on release or cancel.
                            if (!isInside) {
                                scale = 1f
                            }
                            true // Consume move events
                        }
                        else -> true
                    }
                }
                .graphicsLayer(alpha = opacity),
            shape = RoundedCornerShape(18.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = normalBackgroundColor,
                contentColor = Color.White
            ),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp),
        ) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Bold uppercase label, centered in the full-size content Box.
                Text(
                    text = text.uppercase(),
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Letter tile: a 48dp-tall button that sinks onto a strip when pressed and passes its own text to
 * onClick, for example onClick("a") for a tile that displays A. Colors follow isDisabled and
 * isDarkTheme as in the multiple-choice button, without any selected state.
 */
@Composable
fun OptionTextLetter1(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: (String) -> Unit,
    isDarkTheme: Boolean
) {
    //For Main Button Color
    val textColor = if (isDisabled) Color.LightGray else Color.Gray
    val color = if (isDisabled) Color.LightGray.copy(0.4f) else Color.White
    val shadow = if (isDisabled) Color.Transparent else Color.LightGray.copy(alpha = 0.2f)

    // Dark theme replaces both the fill and the strip color regardless of isDisabled.
    val mainButtonColor: Color = if(isDarkTheme) Color.DarkGray.copy(alpha = .4f) else color
    val shadowButtonColor: Color = if(isDarkTheme) Color.LightGray.copy(alpha = 0.6f) else shadow

    val optionButtonShape = RoundedCornerShape(12.dp)
    // The target vertical offset in dp: 0.dp means released and 4.dp means pressed.
    var pressOffset by remember { mutableStateOf(value = 0.dp) }

    // Pixel size of the outer box, from onGloballyPositioned, used by the move check.
    var buttonSize by remember { mutableStateOf(IntSize.Zero) }

    // Eases the button between 0dp and 4dp over 100ms.
    val animatedOffsetY by animateDpAsState(
        targetValue = pressOffset, animationSpec = tween(
            durationMillis = 100
        ),
        label = ""
    )
    // run on Modifier returns the chain built inside the block, which starts from the caller's
    // modifier.
    Box(
        Modifier.run {
            //Main Button Surface
            modifier
                .fillMaxWidth()
                .height(48.dp)
                .width(48.dp)
                .onGloballyPositioned { buttonSize = it.size }
        }
    ) {
        // Shadow below the button
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .width(48.dp)
                .offset(
                    y = 4.dp
                )
                .clip(optionButtonShape)
                .background(shadowButtonColor),
        )
        Button(
            onClick = {
                if (!isDisabled) {
                    onClick(text)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .offset(
                    y = animatedOffsetY
                )
                // Moves the button down while pressed and clicks on release
                .pointerInteropFilter {
                    // With the Button created with enabled = false, this filter is what turns a
                    // release into onClick(text); a disabled tile consumes events without any
                    // effect.
                    if (!isDisabled) {
                        when (it.action) {
                            MotionEvent.ACTION_DOWN -> {
                                pressOffset = 4.dp
                            }

                            // Release raises the tile and clicks; cancel, handled below, only
                            // raises it.
                            MotionEvent.ACTION_UP -> {
                                pressOffset = 0.dp
                                onClick(text)
                            }

                            // Inclusive bounds on truncated coordinates. Leaving resets the
                            // offset; staying inside returns true early, the same result as
                            // falling through.
                            MotionEvent.ACTION_MOVE -> {
                                val isInside =
                                    (it.x.toInt() in 0..buttonSize.width) && (it.y.toInt() in 0..buttonSize.height)
                                if (!isInside) {
                                    pressOffset = 0.dp
                                } else return@pointerInteropFilter true
                            }

                            MotionEvent.ACTION_CANCEL -> {
                                pressOffset = 0.dp
                            }
                        }
                    }
                    true
                },
            enabled = false,
            shape = optionButtonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = mainButtonColor,
                contentColor = textColor
            ),
            contentPadding = PaddingValues(
                horizontal = 0.dp,
                vertical = 10.dp
            )
        ) {
            // The label is uppercased for display only; onClick still receives the text as given.
            Text(
                text = text.uppercase(),
                color = if(isDarkTheme) Color.White else textColor,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Letter tile with a fixed fill and no shadow. A press dims it to 60% opacity, and ACTION_UP calls
 * onClick(text). On top of the caller's modifier it is fixed at 48 × 48dp and clipped to 6dp
 * corners.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OptionTextLetter2(
    modifier: Modifier = Modifier,
    text: String,
    isDisabled: Boolean = false,
    onClick: (String) -> Unit,
    isDarkTheme: Boolean
) {

    val containerColor = Color(0xFFFAAB78)

    var animatedY by remember {
        mutableStateOf(0.dp)
    }

    var buttonSize by remember {
        mutableStateOf(IntSize.Zero)
    }
    // Drives the 60% dimming: set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL.
    var isPressed by remember {
        mutableStateOf(false)
    }
    // Shadows the parameter: from here on, modifier means the caller's chain plus the fixed 48dp
    // size and the 6dp clip.
    val modifier = modifier
        .height(48.dp)
        .width(48.dp)
        .clip(RoundedCornerShape(6.dp))


    // The filter returns a Boolean from every branch, and all of them are true, so every touch is
    // consumed whether or not the tile is disabled.
    val modifierWithTouchEvent = modifier.pointerInteropFilter { event ->
        if (!isDisabled) { // Check if button is enabled
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                    true // Consume the event
                }
                // Both end the press; only ACTION_UP passes the text to onClick.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    animatedY = 0.dp
                    isPressed = false
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClick(text)
                    }
                    true // Consume the event
                }
                // Neither outcome of this bounds check changes isPressed, so the tile stays dimmed
                // until release or cancel.
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    if (x in 0..buttonSize.width && y in 0..buttonSize.height) {
                        true // Consume the event if touch is still within button bounds
                    } else {
                        // Touch is outside button bounds (cancelled)
                        animatedY = 0.dp
                        true // Consume the event
                    }
                }
                else -> true // Consume other events
            }
        } else {
            true // Events are consumed even if button is disabled
        }
    }

    // A plain switch without animation: the tile jumps between full and 60% opacity.
    val alpha = if (isPressed) 0.6f else 1f // Alpha based on press state
    // alpha is appended after the touch filter, so it fades the whole Button, text included.
    val modifierWithAlpha = modifierWithTouchEvent.then(Modifier.alpha(alpha))

    Button(
        onClick = {
            if (!isDisabled) { // Check if button is enabled
                onClick(text)
            }

        },
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor, contentColor = Color.White
        ),
        shape = RoundedCornerShape(12.dp),
        modifier = modifierWithAlpha,
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 10.dp)
    ) {
        // Bold white uppercase label; onClick receives the original text, not the uppercased one.
        Text(
            text.uppercase(),
            color = Color.White,
            fontWeight = FontWeight.ExtraBold,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Draws a white marker for shapeType in the current DrawScope. Coordinates start at the top-left
 * corner and every figure is sized from size, so the same call works for any canvas size.
 */
fun DrawScope.drawCustomShape(shapeType: ShapeType) {
    when (shapeType) {
        ShapeType.TRIANGLE -> {
            // Draw an upward-pointing triangle
            val path = Path().apply {
                // Apex at the top center, base along the bottom edge: on an 18 × 18 area the
                // points are (9, 0), (18, 18) and (0, 18).
                moveTo(size.width / 2, 0f)
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
                close()
            }
            drawPath(path, color = Color.White)
        }

        // drawRect with only a color fills the whole draw area.
        ShapeType.SQUARE -> {
            // Draw a square
            drawRect(color = Color.White)
        }

        ShapeType.ROTATED_SQUARE -> {
            // Draw a centered square at 70% size, rotated 45 degrees around the center
            rotate(45f, center) {
                // The inset keeps the rotated square inside the area. On a 100 × 100 area the
                // square spans 15 to 85 on each axis; after the 45° turn its diagonal of 70 × √2 ≈
                // 99 lies along the axes and just fits within 100.
                drawRect(
                    color = Color.White, topLeft = Offset(
                        size.width * 0.15f,
                        size.height * 0.15f
                    ), size = Size(size.width * 0.7f, size.height * 0.7f)
                )
            }
        }

        // With no radius or center given, drawCircle draws the largest circle centered in the
        // area, with a radius of half the shorter side.
        ShapeType.CIRCLE -> {
            // Draw a circle
            drawCircle(color = Color.White)
        }
    }
}


@Preview(name = "Light Mode")
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun OptionTextAreaMultipleChoice2Preview() {
    QuizAppTheme { }
}
