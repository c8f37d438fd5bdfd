/*
 * Joins year, month (shifted from zero-based to one-based), day, hour, minute and second into one
 * digit string, with no padding or separators.
 */
package com.fenvebex.TattoPhoto.base.extensions

import java.util.Calendar

fun Calendar.getCurrentDateTime(): String {
    return "" +
            get(Calendar.YEAR) +
            (get(Calendar.MONTH) + 1) +
            get(Calendar.DATE) +
            get(Calendar.HOUR_OF_DAY) +
            get(Calendar.MINUTE) +
            get(Calendar.SECOND)
}
