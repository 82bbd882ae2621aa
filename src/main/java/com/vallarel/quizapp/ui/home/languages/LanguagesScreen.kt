/*
 * Shows a searchable list of languages and lets the user pick one. LanguagesScreen collects the
 * language list and loading flag from the view model, keeps the search text and current selection
 * in remembered state, and sets an initial selection once languages arrive. While loading it shows
 * shimmering placeholders. Afterwards it filters by name and shows either an empty-state view or
 * LanguagesList, which slides and fades in and builds each row through LanguageItemContent.
 * LanguageItem handles raw touch events itself, animating a press and reporting a release as a
 * selection.
 */
package com.vallarel.quizapp.ui.home.languages

import android.app.Activity
import android.view.MotionEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.vallarel.quizapp.R
import com.vallarel.quizapp.data.models.Language
import com.vallarel.quizapp.ui.common.NoDataView
import com.vallarel.quizapp.ui.common.ShimmeringPlaceholder
import com.vallarel.quizapp.ui.theme.LocalCustomColors
import com.vallarel.quizapp.util.supportWideScreen

@Composable
fun LanguagesScreen(viewModel: LanguagesViewModel = hiltViewModel(), onBackPress: () -> Unit) {
    val context = LocalContext.current
    // The safe cast gives null when the context is not an Activity, and that null is passed on
    // unchanged to the selection handler.
    val activity = context as? Activity

    // The initial values of an empty list and true mean the first frame shows placeholders before
    // the view model's flows emit anything.
    val languages by viewModel.languages.collectAsState(initial = emptyList())
    val isLoading by viewModel.isLoading.collectAsState(initial = true)
    val searchString = remember { mutableStateOf("") }
    // Stays null until the effect below fills it in, and is held by remember only for as long as
    // this screen stays in composition.
    val selectedLanguage = remember { mutableStateOf<Language?>(null) }

    // Keyed on the list, so this runs again on each new list, but the null check lets it set the
    // selection only once. For example, if the list emits [] and then [en, fr], the first run does
    // nothing and the second picks the system default, or en.
    LaunchedEffect(languages) {
        if (selectedLanguage.value == null && languages.isNotEmpty()) {
            // Falls back to the first language when getSystemDefaultLanguage returns null.
            selectedLanguage.value = viewModel.getSystemDefaultLanguage() ?: languages.first()
        }
    }

    Scaffold(
        modifier = Modifier.supportWideScreen(),
        content = { paddingValues ->
            Column(modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()) {
                TopAppBar(onBackPress)
                Spacer(modifier = Modifier.height(8.dp))

                SearchTextField(searchString.value, SearchQueryUpdater(searchString), ClearSearchQuery(searchString))

                Spacer(modifier = Modifier.height(8.dp))

                // Five placeholder rows stand in for the list until loading ends.
                if (isLoading) {
                    repeat(5) {
                        ShimmeringPlaceholder()
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                } else {
                    // The filter runs again on every recomposition. The match is a
                    // case-insensitive substring test, so "en" keeps both "English" and "French",
                    // and an empty query keeps every language.
                    val filteredLanguages = languages.filter {
                        it.name.contains(searchString.value, ignoreCase = true)
                    }

                    // This branch is taken both when no languages were loaded and when the query
                    // matches none of them. Its retry action does nothing.
                    if (filteredLanguages.isEmpty()) {
                        NoDataView(
                            onRetryClick = {},
                            title = stringResource(id = R.string.no_languages),
                            description = stringResource(R.string.no_languages_description)
                        )
                    } else {
                        LanguagesList(
                            languages = filteredLanguages,
                            selectedLanguage = selectedLanguage.value ?: filteredLanguages.first(),
                            // Stores the choice, sets the locale and recreates the activity in it.
                            onLanguageSelected = LanguageChangeHandler(
                                viewModel, activity, selectedLanguage
                            )
                        )
                    }
                }
            }
        }
    )
}

@Composable
fun SearchTextField(query: String, onQueryChange: (String) -> Unit, onClearClick: () -> Unit) {
    val shape = RoundedCornerShape(8.dp)
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
    // Done is the IME action, and pressing it only hides the keyboard. The controller can be null,
    // which the safe call allows for.
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
    val keyboardController = LocalSoftwareKeyboardController.current
    val keyboardActions = KeyboardActions(onDone = {
        keyboardController?.hide()
    })
    val colors = LocalCustomColors.current
    val colorScheme = MaterialTheme.colorScheme
    // Transparent indicator colors remove the underline in both focus states, so only the rounded
    // container shows.
    val textFieldColors = TextFieldDefaults.colors(
        focusedContainerColor = colors.customSurfaceVariant,
        unfocusedContainerColor = colors.customSurfaceVariant,
        cursorColor = colorScheme.onSurfaceVariant,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent
    )
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier,
        textStyle = MaterialTheme.typography.labelSmall.copy(
            color = colorScheme.onSurface.copy(alpha = 0.6f)
        ),
        label = null,
        placeholder = {},
        leadingIcon = {},
        trailingIcon = {
            if (query.isNotEmpty()) {
                IconButton(onClick = onClearClick, modifier = Modifier.size(24.dp)) {}
            }
        },
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        shape = shape,
        colors = textFieldColors
    )
}

@Composable
fun LanguagesList(
    languages: List<Language>,
    selectedLanguage: Language,
    onLanguageSelected: (Language) -> Unit
) {
    // The list starts 300 pixels to the left (translationX is in pixels) and fully transparent.
    val x = remember { Animatable(-300f) }
    val alpha = remember { Animatable(0f) }
    // Keyed on Unit, so the animation plays once each time the list enters composition, not when
    // filtering changes its contents. The two steps run one after the other: 300 ms of sliding and
    // then 600 ms of fading, so the rows stay invisible while they slide.
    LaunchedEffect(Unit) {
        x.animateTo(0f, tween(300, easing = LinearEasing))
        alpha.animateTo(1f, tween(600))
    }
    LazyColumn(
        modifier = Modifier
            .padding(8.dp)
            .graphicsLayer(translationX = x.value)
            .alpha(alpha.value),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Keys must be unique within a LazyColumn. Here uniqueness rests on the language id.
        items(
            count = languages.size,
            key = ItemKeyAt(LanguageIdKey, languages),
            contentType = ItemContentTypeAt(NullContentType, languages)
        ) { index ->
            LanguageItemContent(languages, selectedLanguage, onLanguageSelected).invoke(this, index)
        }
    }
}

/**
 * The opt-in is needed because pointerInteropFilter is an experimental API.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun LanguageItem(
    language: Language,
    isSelected: Boolean,
    onClick: (Language) -> Unit
) {
    val context = LocalContext.current
    val shape = RoundedCornerShape(12.dp)
    val colors = LocalCustomColors.current
    val borderColor =
        if (isSelected) MaterialTheme.colorScheme.onSurface else Color.Transparent
    val isPressed = remember { mutableStateOf(false) }
    // While pressed, the row animates down to 95% of its size, and it animates back to full size
    // on release.
    val scale = animateFloatAsState(if (isPressed.value) 0.95f else 1f, label = "")

    val colorScheme = MaterialTheme.colorScheme
    // Scale comes first, so the clipped background and the border shrink together. The border is
    // drawn after the background, so it sits on top of it.
    val modifier = Modifier
        .scale(scale.value)
        .clip(shape)
        .background(color = colors.customSurfaceVariant)
        .border(1.dp, borderColor, shape)
        .pointerInteropFilter(onTouchEvent = {
            when (it.action) {
                // Because the filter returns true for every event, the row keeps the gesture, and
                // its later up or cancel events come back here.
                MotionEvent.ACTION_DOWN -> {
                    isPressed.value = true
                }

                // Release and cancel both clear the pressed state, so the scale returns to 1.
                // Cancel covers a gesture taken over elsewhere, which would otherwise leave the
                // item shrunk; only a release selects the language.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isPressed.value = false
                    if (it.action == MotionEvent.ACTION_UP) onClick(language)
                }
            }
            true
        })
    // The padding and height come after the shaped background and border, so they act as inner
    // spacing. The 36 dp height applies to the content area inside the border.
    Box(modifier = modifier.padding(horizontal = 8.dp, vertical = 8.dp).height(36.dp)) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The flag loads asynchronously with a crossfade and is cropped to an 18 dp
                // square. The language name is its content description.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(language.flagImageUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = language.name,
                    modifier = Modifier.size(18.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = language.name,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = colorScheme.onSurfaceVariant,
                    )
                )
            }

            // Only the selected row shows the check mark. The other rows just have the space
            // between the name and the row end.
            if (isSelected) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = colors.customIconTintColor
                )
            }
        }
    }
}

/**
 * Private to this file, so its name does not clash with the Material TopAppBar for callers
 * elsewhere.
 */
@Composable
private fun TopAppBar(onBackPress: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = onBackPress) {

        }
        Spacer(modifier = Modifier.width(8.dp))

        // Centers the title vertically against the back button in the row.
        Text(
            text = stringResource(R.string.languages),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
