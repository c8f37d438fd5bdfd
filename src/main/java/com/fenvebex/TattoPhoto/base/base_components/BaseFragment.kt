/*
 * Inflates a view binding with the inflate function given to the constructor, then runs the
 * subclass's initialize hook on it. It drops the binding when the view is destroyed.
 */
package com.fenvebex.TattoPhoto.base.base_components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<T : ViewBinding>(
    private val inflateMethod: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {
    private var _binding: T? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = inflateMethod(inflater, container, false)
        binding.initialize()
        return binding.root
    }
    open fun T.initialize() {}
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
