/*
 * Four trim mode constants, whose ordinals follow declaration order from DEFAULT at 0.
 */
package com.fenvebex.TattoPhoto.ui.utils

enum class TrimType {
  DEFAULT, FIXED_DURATION, MIN_DURATION, MIN_MAX_DURATION
}
