/*
 * Supplies the navigation action from the settings screen to the share screen. The companion
 * factory wraps a file path in a private NavDirections that pairs the action id with a Bundle
 * holding the path under the key filePath.
 */
package com.fenvebex.TattoPhoto.ui.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fenvebex.TattoPhoto.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionSettingsFragmentToShareFragment(filePath: String): NavDirections {
            return ActionSettingsFragmentToShareFragment(filePath)
        }
    }

    private data class ActionSettingsFragmentToShareFragment(val filePath: String) : NavDirections {
        override val actionId: Int = R.id.action_settingsFragment_to_shareFragment

        /**
         * Builds a new Bundle on every read, so callers never share one mutable instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filePath", this.filePath)

                return result
            }
    }
}
