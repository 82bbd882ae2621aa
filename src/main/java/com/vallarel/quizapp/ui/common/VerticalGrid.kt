/*
 * Lays out composable children in equal-width columns, putting child i in column i % columns and
 * stacking each column's children top to bottom. The measure policy is remembered per column
 * count. It measures every child at exactly the column width, sums heights per column to size the
 * layout, then places children column by column.
 */
package com.vallarel.quizapp.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy

@Composable
fun VerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 2,
    content: @Composable () -> Unit
) {
    val measurePolicy = remember(columns) {
        MeasurePolicy { measureables, constraints ->
            val width = constraints.maxWidth
            // Integer division, so any remainder stays unused on the right, e.g. width 1000 with 3
            // columns gives 333-pixel columns.
            val column = width / columns

            val items = measureables.map {
                it.measure(
                    constraints.copy(
                        minWidth = column,
                        maxWidth = column
                    )
                )
            }

            // Items are distributed round-robin, so each column's height is the sum of its items
            val finalHeight = Array(columns) { 0 }
            items.forEachIndexed { index, placeable ->
                finalHeight[index % columns] += placeable.height
            }

            // Height is the tallest column capped at maxHeight, e.g. columns of 300 and 450 give
            // 450.
            layout(
                constraints.maxWidth,
                (finalHeight.maxOrNull() ?: constraints.minHeight).coerceAtMost(constraints.maxHeight)
            ) {
                // Running y offset per column, restarted at zero on each placement pass.
                val columnHeight = Array(columns) { 0 }

                items.forEachIndexed { index, item ->
                    val itemColumn = index % columns
                    item.placeRelative(
                        x = itemColumn * column,
                        y = columnHeight[itemColumn]
                    )
                    columnHeight[itemColumn] += item.height
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
