/*
 * Function object that returns the same wrapped fragment on every call.
 */
package com.fenvebex.TattoPhoto.ui.speed_video

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
