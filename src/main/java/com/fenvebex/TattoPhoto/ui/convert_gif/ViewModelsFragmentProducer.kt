package com.fenvebex.TattoPhoto.ui.convert_gif

import androidx.fragment.app.Fragment

/**
 * Produces the [Fragment] that owns the view models of the [viewModels] delegate.
 */
internal class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same fragment on every call, since it is held as a val.
     */
    override fun invoke() = fragment
}
