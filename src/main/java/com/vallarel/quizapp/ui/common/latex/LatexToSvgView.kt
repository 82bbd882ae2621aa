/*
 * Shows LaTeX as an image by requesting SVG from a remote renderer, whose base URL comes from a
 * string resource, and decoding it with Coil's SVG decoder. The LaTeX source is URL-encoded into
 * the from query parameter, while color is appended unencoded.
 */
package com.vallarel.quizapp.ui.common.latex

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.vallarel.quizapp.R

@Composable
fun LatexToSvgView(
    latexText: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    color: String = "red"
) {
    val context = LocalContext.current
    // Rendering needs network access to the renderer at the string resource latex_renderer_url.
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data("${context.getString(R.string.latex_renderer_url)}?color=$color&from=${Uri.encode(latexText)}")
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale
    )
}
