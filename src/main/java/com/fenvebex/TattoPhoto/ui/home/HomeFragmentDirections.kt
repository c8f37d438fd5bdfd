/*
 * Builds the navigation requests that leave the home screen for each tool screen or for settings.
 * Each tool route is a private data class that pairs a fixed action id with a uri string. Its
 * arguments getter packs that string under the "uri" key in a new Bundle. Callers reach these
 * classes only through the companion's factory functions, which return them as plain
 * NavDirections, so the concrete types stay hidden. The settings route carries no arguments and
 * uses the library's ActionOnlyNavDirections instead.
 */
package com.fenvebex.TattoPhoto.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fenvebex.TattoPhoto.R

/**
 * The private constructor leaves no way to create an instance, so the class serves only as a
 * holder for its nested types and its companion.
 */
@Suppress("UNUSED_PARAMETER", "ClassName")
class HomeFragmentDirections private constructor() {
	/**
	 * The nine tool route classes share this shape and differ only in their action id, so a change
	 * to the argument key has to be made in each one.
	 */
	private data class ActionHomeFragmentToTrimVideoFragment(
			val uri: String
	) : NavDirections {
		override val actionId: Int = R.id.action_homeFragment_to_trimVideoFragment

		/**
		 * The Bundle is built anew on every read, so a caller that edits the returned Bundle does
		 * not change later reads. The "uri" key must match the name the destination looks up, or
		 * the destination gets no uri.
		 */
		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("uri", this.uri)
				return result
			}
	}

	private data class ActionHomeFragmentToEffectsFragment(
			val uri: String
	) : NavDirections {
		override val actionId: Int = R.id.action_homeFragment_to_effectsFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("uri", this.uri)
				return result
			}
	}

	private data class ActionHomeFragmentToCanvasFragment(
			val uri: String
	) : NavDirections {
		override val actionId: Int = R.id.action_homeFragment_to_canvasFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("uri", this.uri)
				return result
			}
	}

	private data class ActionHomeFragmentToAdjustFragment(
			val uri: String
	) : NavDirections {
		override val actionId: Int = R.id.action_homeFragment_to_adjustFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("uri", this.uri)
				return result
			}
	}

	private data class ActionHomeFragmentToSpeedFragment(
			val uri: String
	) : NavDirections {
		override val actionId: Int = R.id.action_homeFragment_to_speedFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("uri", this.uri)
				return result
			}
	}

	private data class ActionHomeFragmentToMergeFragment(
			val uri: String
	) : NavDirections {
		override val actionId: Int = R.id.action_homeFragment_to_mergeFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("uri", this.uri)
				return result
			}
	}

	private data class ActionHomeFragmentToConvertMp3Fragment(
			val uri: String
	) : NavDirections {
		override val actionId: Int = R.id.action_homeFragment_to_convertMp3Fragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("uri", this.uri)
				return result
			}
	}

	private data class ActionHomeFragmentToConvertGifFragment(
			val uri: String
	) : NavDirections {
		override val actionId: Int = R.id.action_homeFragment_to_convertGifFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("uri", this.uri)
				return result
			}
	}

	private data class ActionHomeFragmentToCreateNewVideoFragment(
			val uri: String
	) : NavDirections {
		override val actionId: Int = R.id.action_homeFragment_to_createNewVideoFragment

		override val arguments: Bundle
			get() {
				val result = Bundle()
				result.putString("uri", this.uri)
				return result
			}
	}

	companion object {
		/**
		 * Returns a route whose arguments are an empty Bundle, since settings takes no uri.
		 */
		public fun actionHomeFragmentToSettingsFragment(): NavDirections =
				ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

		/**
		 * Each factory wraps the given string unchanged: an empty string passes through as is, and
		 * nothing checks that it parses as a uri.
		 */
		public fun actionHomeFragmentToTrimVideoFragment(uri: String): NavDirections =
				ActionHomeFragmentToTrimVideoFragment(uri)

		public fun actionHomeFragmentToEffectsFragment(uri: String): NavDirections =
				ActionHomeFragmentToEffectsFragment(uri)

		public fun actionHomeFragmentToCanvasFragment(uri: String): NavDirections =
				ActionHomeFragmentToCanvasFragment(uri)

		public fun actionHomeFragmentToAdjustFragment(uri: String): NavDirections =
				ActionHomeFragmentToAdjustFragment(uri)

		public fun actionHomeFragmentToSpeedFragment(uri: String): NavDirections =
				ActionHomeFragmentToSpeedFragment(uri)

		public fun actionHomeFragmentToMergeFragment(uri: String): NavDirections =
				ActionHomeFragmentToMergeFragment(uri)

		public fun actionHomeFragmentToConvertMp3Fragment(uri: String): NavDirections =
				ActionHomeFragmentToConvertMp3Fragment(uri)

		public fun actionHomeFragmentToConvertGifFragment(uri: String): NavDirections =
				ActionHomeFragmentToConvertGifFragment(uri)

		public fun actionHomeFragmentToCreateNewVideoFragment(uri: String): NavDirections =
				ActionHomeFragmentToCreateNewVideoFragment(uri)
	}
}
