/*
 * Extension helpers that read and set a TextView's gravity, toggle underline, bold and italic
 * spans across its whole text, and rebuild time strings with ASCII digits. Each style toggle
 * copies the current text into a SpannableString, finds matching spans, then either removes them
 * all or adds one covering the full text, and assigns the copy back. The matching has* query uses
 * the same test, so it predicts which branch a toggle will take.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorInt
import java.util.Locale

fun TextView.isGravityStart() = isGravityStart(gravity)

fun TextView.isGravityEnd() = isGravityEnd(gravity)

fun TextView.isGravityTop() = isGravityTop(gravity)

fun TextView.isGravityBottom() = isGravityBottom(gravity)

fun TextView.isGravityCenter() = isGravityCenter(gravity)

/**
 * Only index 0 of compoundDrawables, the left drawable, is tinted, and it must be set, since
 * calling setTint on a null entry there throws.
 */
fun TextView.changeDrawableTintColor(@ColorInt color: Int) {
    this.compoundDrawables[0].setTint(color)
}

/**
 * If any underline span exists anywhere in the text, every one is removed; otherwise one span from
 * 0 to text.length is added, so partly underlined text is cleared rather than completed.
 */
fun TextView.applyOrRemoveUnderline() {
    val spannable = SpannableString(text)
    val underlineSpans = spannable.getSpans(0, text.length, UnderlineSpan::class.java)
    if (underlineSpans.isNotEmpty()) {
        underlineSpans.forEach { span -> spannable.removeSpan(span) }
    } else {
        val newSpan = UnderlineSpan()
        spannable.setSpan(newSpan, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    text = spannable
}

/**
 * Only spans whose style equals Typeface.BOLD count, so a BOLD_ITALIC span is neither detected nor
 * removed, and italic spans are left in place.
 */
fun TextView.applyOrRemoveBold() {
    val spannable = SpannableString(text)
    val styleSpans = spannable.getSpans(0, text.length, StyleSpan::class.java)
    val hasBold = styleSpans.any { it.style == Typeface.BOLD }

    if (hasBold) {
        val boldSpans = styleSpans.filter { it.style == Typeface.BOLD }
        boldSpans.forEach { span -> spannable.removeSpan(span) }
    } else {
        val newSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(newSpan, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    text = spannable
}

/**
 * Mirrors applyOrRemoveBold with Typeface.ITALIC, so bold spans survive this toggle.
 */
fun TextView.applyOrRemoveItalic() {
    val spannable = SpannableString(text)
    val styleSpans = spannable.getSpans(0, text.length, StyleSpan::class.java)
    val hasItalic = styleSpans.any { it.style == Typeface.ITALIC }

    if (hasItalic) {
        val italicSpans = styleSpans.filter { it.style == Typeface.ITALIC }
        italicSpans.forEach { span -> spannable.removeSpan(span) }
    } else {
        val newSpan = StyleSpan(Typeface.ITALIC)
        spannable.setSpan(newSpan, 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    text = spannable
}

fun TextView.hasUnderlineStyle(): Boolean {
    val spannable = SpannableString(text)
    val underlineSpans = spannable.getSpans(0, text.length, UnderlineSpan::class.java)
    return underlineSpans.isNotEmpty()
}

fun TextView.hasBoldStyle(): Boolean {
    val spannable = SpannableString(text)
    val styleSpans = spannable.getSpans(0, text.length, StyleSpan::class.java)
    return styleSpans.any { it.style == Typeface.BOLD }
}

fun TextView.hasItalicStyle(): Boolean {
    val spannable = SpannableString(text)
    val styleSpans = spannable.getSpans(0, text.length, StyleSpan::class.java)
    return styleSpans.any { it.style == Typeface.ITALIC }
}


fun TextView.setGravityCenter() {
    gravity = Gravity.CENTER
}

fun TextView.setGravityStart() {
    gravity = Gravity.START or Gravity.CENTER_VERTICAL
}

fun TextView.setGravityEnd() {
    gravity = Gravity.END or Gravity.CENTER_VERTICAL
}

/**
 * START carries LEFT's bits inside HORIZONTAL_GRAVITY_MASK, so the masked test accepts what
 * setGravityStart writes (START or CENTER_VERTICAL) as well as plain LEFT; isGravityEnd matches
 * END against RIGHT the same way.
 */
private fun isGravityStart(gravity: Int) =
    (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT || gravity == Gravity.LEFT || gravity == Gravity.START

private fun isGravityEnd(gravity: Int) =
    (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT || gravity == Gravity.RIGHT || gravity == Gravity.END

private fun isGravityTop(gravity: Int) =
    (gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP

private fun isGravityBottom(gravity: Int) =
    (gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM

/**
 * Both axes must be centred: Gravity.CENTER from setGravityCenter passes, while START or
 * CENTER_VERTICAL fails on the horizontal part.
 */
private fun isGravityCenter(gravity: Int) =
    (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL && (gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL

/**
 * A String passed to %s is inserted unchanged, so the result equals value.
 */
fun toEnglishTimeFormat(value:String): String {
    return String.format(Locale.ENGLISH, "%s", value)
}

// Replaces Extended Arabic-Indic digits with their numeric value before parsing
 fun convertToEnglishTime(originalTime: String): String {
    val parts = originalTime.split(":")

    // Each matched digit becomes its offset from '۰', so '۵' turns into "5"; ASCII digits pass
    // through unchanged.
    val hours = parts[0].replace("[۰-۹]".toRegex()) {
        (it.value[0] - '۰').toString()
    }
    val minutes = parts[1].replace("[۰-۹]".toRegex()) {
        (it.value[0] - '۰').toString()
    }

    // Locale.ENGLISH keeps the output in ASCII digits whatever the default locale, and fields are
    // zero-padded, so "۹:۵" gives "09:05" and any part after the second is dropped; a missing
    // colon or a non-digit character makes the indexing or toInt throw.
    return String.format(
        Locale.ENGLISH,
        "%02d:%02d",
        hours.toInt(),
        minutes.toInt(),
    )
}

fun convertToEnglishTimeWithSeconds(originalTime: String): String {
    val parts = originalTime.split(":")

    val hours = parts[0].replace("[۰-۹]".toRegex()) {
        (it.value[0] - '۰').toString()
    }
    val minutes = parts[1].replace("[۰-۹]".toRegex()) {
        (it.value[0] - '۰').toString()
    }
    // Seconds are kept only when a third part exists: "1:2:3" gives "01:02:03", and "1:2" gives
    // "01:02".
    return if (parts.size>2){
        val seconds = parts[2].replace("[۰-۹]".toRegex()) {
            (it.value[0] - '۰').toString()
        }
        String.format(
            Locale.ENGLISH,
            "%02d:%02d:%02d",
            hours.toInt(),
            minutes.toInt(),
            seconds.toInt()
        )
    }else {
        String.format(
            Locale.ENGLISH,
            "%02d:%02d",
            hours.toInt(),
            minutes.toInt(),
        )
    }



}
