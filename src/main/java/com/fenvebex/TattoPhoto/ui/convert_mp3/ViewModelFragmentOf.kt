/*
 * Returns the fragment argument as it is; the receiver plays no part.
 */
package com.fenvebex.TattoPhoto.ui.convert_mp3

import androidx.fragment.app.Fragment

internal fun Fragment.viewModelFragmentOf(fragment: Fragment): Fragment = fragment
