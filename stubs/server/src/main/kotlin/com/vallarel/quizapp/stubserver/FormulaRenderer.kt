/*
 * Part of the stand-in server. The app draws a math question's formula as an image from an outside
 * formula renderer, which can't be had here; this stands in for it. It does no LaTeX layout: the
 * image is an SVG that shows the formula's source text as it is, in the asked colour.
 */
package com.vallarel.quizapp.stubserver

/** An SVG of [source] on one line in [color] (an SVG colour: a name or #hex), sized to the text. */
fun formulaSvg(source: String, color: String): String {
    // Monospace glyphs are about 0.6 of the font size wide.
    val size = 24
    val width = source.length.coerceAtLeast(1) * size * 3 / 5 + 8
    return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"$width\" height=\"${size + 12}\">" +
        "<text x=\"4\" y=\"$size\" font-family=\"monospace\" font-size=\"$size\" fill=\"${xml(color)}\">${xml(source)}</text></svg>"
}

private fun xml(text: String) =
    text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
