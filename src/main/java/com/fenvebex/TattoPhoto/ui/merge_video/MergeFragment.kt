/*
 * Screen for merging video that takes a uri string from its navigation arguments and turns it into
 * a Uri.
 */
package com.fenvebex.TattoPhoto.ui.merge_video

import android.net.Uri
import androidx.navigation.fragment.navArgs
import com.fenvebex.TattoPhoto.base.base_components.BaseFragment
import com.fenvebex.TattoPhoto.databinding.FragmentMergeBinding

class MergeFragment :
    BaseFragment<FragmentMergeBinding>(FragmentMergeBinding::inflate) {
    private val args: MergeFragmentArgs by navArgs()
    /**
     * The string is parsed on first access, not when the fragment is built.
     */
    private val uri by lazy {
        Uri.parse(args.uri)
    }
}
