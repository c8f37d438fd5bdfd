/*
 * Publishes the current value of a shared Ref.IntRef counter to the fragment's progressFlow, read
 * at each invocation.
 */
package com.fenvebex.TattoPhoto.ui.trim_video

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

internal class UpdateProgressValueAction(
    private val fragment: TrimVideoFragment,
    private val progress: Ref.IntRef,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.progressFlow.value = progress.element
    }
}
