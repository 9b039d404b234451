/*
 * Joins several text segments into one styled string, giving each segment its own absolute size
 * and, optionally, bold style. For example, texts ["¥", "12"] with sizes [12f, 20f] and
 * boldIndices [1] yield "¥12", with "¥" at 12 and a bold "12" at 20.
 */
package com.pelteno.utils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

fun createCombinedSpannable(
    texts: List<String>,
    textSizes: List<Float>,
    isSizeInDp: Boolean = true,
    boldIndices: List<Int> = emptyList() // 需要加粗的文字索引
): SpannableString {
    // Each text needs a size at the same index; a mismatch throws before anything is built.
    if (texts.size != textSizes.size) {
        throw IllegalArgumentException("Texts and textSizes lists must have the same length")
    }

    val stringBuilder = SpannableStringBuilder()

    texts.forEachIndexed { index, text ->
        val start = stringBuilder.length
        stringBuilder.append(text)
        // Empty segments get no spans, since their range would have zero length; their size and
        // any bold index are ignored.
        if (text.isNotEmpty()) {
            // 设置文字大小
            val size = textSizes[index].toInt()
            stringBuilder.setSpan(
                AbsoluteSizeSpan(size, isSizeInDp),
                start,
                stringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 设置加粗（如果当前索引在加粗列表中）
            if (boldIndices.contains(index)) {
                stringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    stringBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    return SpannableString(stringBuilder)
}
