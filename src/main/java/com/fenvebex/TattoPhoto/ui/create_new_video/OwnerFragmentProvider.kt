/*
 * Exposes a fixed fragment as a function returning it unchanged on each call.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
