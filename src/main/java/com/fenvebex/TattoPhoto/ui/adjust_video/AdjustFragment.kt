/*
 * Fragment inflating FragmentAdjustBinding through BaseFragment; it takes a uri string from its
 * navigation arguments and parses it into a Uri on first read.
 */
package com.fenvebex.TattoPhoto.ui.adjust_video

import android.net.Uri

import androidx.navigation.fragment.navArgs

import com.fenvebex.TattoPhoto.base.base_components.BaseFragment
import com.fenvebex.TattoPhoto.databinding.FragmentAdjustBinding

class AdjustFragment : BaseFragment<FragmentAdjustBinding>(FragmentAdjustBinding::inflate) {
    private val args by navArgs<AdjustFragmentArgs>()
    private val uri: Uri by lazy {
        Uri.parse(args.uri)
    }
}
