package com.vallarel.quizapp.ui.common

import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.vallarel.quizapp.R
import com.vallarel.quizapp.ui.common.latex.LatexToSvgView
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.QuestionType
import com.vallarel.quizapp.util.QuizPlayScreenType
import com.vallarel.quizapp.util.noRippleClickable

private val optionColorsAndShapes = listOf(
    Triple(Color(0xFFD03643), Color(0xFFB02C3A), ShapeType.TRIANGLE),
    Triple(Color(0xFF3066C6), Color(0xFF2856A9), ShapeType.ROTATED_SQUARE),
    Triple(Color(0xFFCFA036), Color(0xFFB1882D), ShapeType.CIRCLE),
    Triple(Color(0xFF458828), Color(0xFF3B7520), ShapeType.SQUARE)
)

/**
 * Draws the question area for the current play-screen layout. questionType is compared against
 * QuestionType value strings; any other string renders the layout's container with no content.
 * questionImageUrl is read only by TEXT_IMAGE and SCRATCH, apart from choosing alignment.
 * questionCategory is shown only in the TYPE_3 layout. For MATH questions, questionTitle is
 * treated as LaTeX source.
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
    val customColors = LocalCustomColors.current
    val context = LocalContext.current
    // The state is held with val and never set in this composable, so it always reads
    // QUIZ_PLAY_SCREEN_TYPE_1 and only that branch renders. The TYPE_2 and TYPE_3 layouts are
    // selected only by changing this initial value. rememberSaveable keeps the value across
    // configuration changes.
    val quizPlayScreenType by rememberSaveable {
        mutableStateOf(QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1)
    }
    // A screen type other than the three handled here renders nothing.
    when (quizPlayScreenType) {
        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_1 -> {
            // Modifier order sets the size. height(180.dp) comes before padding(8.dp), so the card
            // sits inside a 180dp slot and its visible surface is 180 − 2×8 = 164dp tall.
            // pointerInteropFilter's lambda returns false, so it never consumes the MotionEvents
            // it sees, and noRippleClickable gets an empty handler.
            Card(
                modifier = modifier
                    .noRippleClickable {}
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
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = if (questionImageUrl != null) Alignment.TopCenter else Alignment.Center
                ) {
                    // A type string not matched below leaves the card empty, but it still takes
                    // its full 180dp slot.
                    when {
                        // These four types show only the title. An image URL passed with them
                        // affects nothing but the alignment above.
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
                                // A null title leaves the column empty. Long titles are cut at
                                // four lines with an ellipsis.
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

                        questionType == QuestionType.TEXT_IMAGE.value -> {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Top
                            ) {
                                // clip comes before padding, so the 8dp bottom gap lies inside the
                                // clipped 100dp box and the image itself draws in 100 − 8 = 92dp.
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

                        questionType == QuestionType.SCRATCH.value -> {
                            val revealImageBitmap =
                                ImageBitmap.imageResource(id = R.drawable.scratch_overlay_image)
                            // remember has no key, so a bitmap from an earlier URL stays on screen
                            // until a later load succeeds. A failed load or a null URL sets only
                            // the error flag and does not clear it.
                            var scratchImage by remember { mutableStateOf<ImageBitmap?>(null) }
                            var errorLoadingImage by remember { mutableStateOf(false) }
                            // The effect is keyed on the URL. A new URL cancels the running load
                            // and starts another, and a null URL stops before any request is made.
                            LaunchedEffect(questionImageUrl) {
                                if (questionImageUrl == null) {
                                    errorLoadingImage = true
                                    return@LaunchedEffect
                                }
                                val loader = ImageLoader(context)
                                // allowHardware(false) makes Coil decode into a software Bitmap.
                                // Unlike a hardware bitmap, its pixels can be read and it can be
                                // drawn on a software Canvas.
                                val request = ImageRequest.Builder(context)
                                    .data(questionImageUrl)
                                    .allowHardware(false)
                                    .build()
                                // execute suspends until the request finishes. Coil reports a
                                // failed load as an ErrorResult instead of throwing, which is what
                                // the else branch handles.
                                val result = loader.execute(request)

                                if (result is SuccessResult) {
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
                                // While loading, or after a failed load with no earlier bitmap,
                                // the card shows only its background.
                                scratchImage?.let { FinalScratchImage ->
                                    Box(
                                        modifier = Modifier.fillMaxSize(),
                                        contentAlignment = Alignment.TopStart
                                    ) {
                                        ImageScratch(
                                            overlayImage = revealImageBitmap,
                                            modifiedImage = FinalScratchImage,
                                            imageUrl = questionImageUrl!!
                                        )
                                    }
                                }
                            }
                        }

                        // The title is rendered as LaTeX, and a null title leaves the column
                        // empty.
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
                                        latex = rawText,
                                        modifier = Modifier.padding(16.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        QuizPlayScreenType.QUIZ_PLAY_SCREEN_TYPE_2 -> {
            // TYPE_2 uses no Card. Each question type sets its own fixed height: 120dp for text
            // types, 200dp for image and scratch, and 150dp for math.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = if (questionImageUrl != null) Alignment.TopCenter else Alignment.Center
            ) {
                when {
                    questionType == QuestionType.TRUE_FALSE.value ||
                            questionType == QuestionType.MULTIPLE_CHOICE.value ||
                            questionType == QuestionType.TEXT_INPUT.value ||
                            questionType == QuestionType.WORD_LETTER.value -> {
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

                    questionType == QuestionType.TEXT_IMAGE.value -> {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(200.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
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
                                    // background comes before padding, so the 70% primary fill
                                    // also covers the 8dp padding. align(Center) puts the banner
                                    // across the middle of the image.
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

                    questionType == QuestionType.SCRATCH.value -> {
                        val revealImageBitmap =
                            ImageBitmap.imageResource(id = R.drawable.scratch_overlay_image)
                        var scratchImage by remember { mutableStateOf<ImageBitmap?>(null) }
                        var errorLoadingImage by remember { mutableStateOf(false) }
                        LaunchedEffect(questionImageUrl) {
                            if (questionImageUrl == null) {
                                errorLoadingImage = true
                                return@LaunchedEffect
                            }
                            val loader = ImageLoader(context)
                            // Same software-bitmap request as the TYPE_1 scratch branch.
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
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Top
                        ) {
                            scratchImage?.let {
                                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                                    ImageScratch(
                                        overlayImage = revealImageBitmap,
                                        modifiedImage = scratchImage!!,
                                        imageUrl = questionImageUrl!!
                                    )
                                }
                            }
                        }
                    }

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
                                    latex = it,
                                    modifier = Modifier.padding(16.dp)
                                )
                            }
                        }
                    }
                }
            }
        }

        // TYPE_3 wraps each question type in a white rounded Card, with an optional category tab
        // overlapping its top edge.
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
                        // Here padding(10.dp) comes before height(180.dp), so the card itself is
                        // 180dp tall and takes a 200dp slot. In TYPE_1, by contrast, the 180dp
                        // includes the padding.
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
                        // The tab is declared after the Card in the same Box, so it paints over
                        // the card, and align(TopCenter) places it at the top. With a 4dp top
                        // offset and the card inset 10dp, the tab starts 6dp above the card's edge
                        // and overlaps it. The background follows padding(top = 4.dp), so that 4dp
                        // gap stays transparent. The text gets 120 − 2×12 = 96dp of width and has
                        // no maxLines, so a long category wraps and the tab grows downward.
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
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            // padding(10.dp) precedes height(200.dp), so the card is 200dp tall
                            // inside a 220dp slot.
                            Card(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .height(200.dp)
                                    .fillMaxWidth(),
                                shape = RoundedCornerShape(16.dp),
                                colors = CardDefaults.cardColors(containerColor = Color.White),
                                elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)
                            ) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.BottomCenter
                                ) {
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
                                    // Declared after the image so it draws on top. The parent's
                                    // BottomCenter alignment pins this banner to the card's bottom
                                    // edge, and the title is cut at two lines here instead of
                                    // four.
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
                            // Same tab layout as the text types, but with a light background and
                            // black text.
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

                    questionType == QuestionType.SCRATCH.value -> {
                        val revealImageBitmap =
                            ImageBitmap.imageResource(id = R.drawable.scratch_overlay_image)
                        var scratchImage by remember { mutableStateOf<ImageBitmap?>(null) }
                        var errorLoadingImage by remember { mutableStateOf(false) }
                        LaunchedEffect(questionImageUrl) {
                            if (questionImageUrl == null) {
                                errorLoadingImage = true
                                return@LaunchedEffect
                            }
                            val loader = ImageLoader(context)
                            // Same software-bitmap request as the TYPE_1 scratch branch.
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
                                    scratchImage?.let { FinalScratchImage ->
                                        Box(
                                            modifier = Modifier.fillMaxSize(),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            ImageScratch(
                                                overlayImage = revealImageBitmap,
                                                modifiedImage = FinalScratchImage,
                                                imageUrl = questionImageUrl!!
                                            )
                                        }
                                    }
                                }
                            }
                            // There is no align modifier here. The enclosing Box's TopCenter
                            // contentAlignment centres the tab over the card instead.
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
                                    // With 24dp of vertical padding inside the 150dp card, the
                                    // LaTeX view gets 150 − 2×24 = 102dp of height.
                                    questionTitle?.let {
                                        LatexToSvgView(
                                            latex = it,
                                            modifier = Modifier.padding(
                                                horizontal = 16.dp,
                                                vertical = 24.dp
                                            )
                                        )
                                    }
                                }
                            }
                            // Positioned by the enclosing Box's TopCenter contentAlignment, as in
                            // the scratch branch.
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
