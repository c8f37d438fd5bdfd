/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.fenvebex.TattoPhoto.ui.create_new_video

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
