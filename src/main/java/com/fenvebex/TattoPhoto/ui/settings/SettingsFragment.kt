/*
 * Builds the settings screen, where each row opens an outside destination or leaves the screen.
 * onViewCreated attaches six click listeners, once for each view creation. The back icon goes
 * through the activity's back dispatcher. The other five rows each build an implicit intent and
 * start it. The rate row keeps its intent in a local value, while the our-apps, privacy and
 * website rows store theirs in the shared intent field just before launching it.
 */
package com.fenvebex.TattoPhoto.ui.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.base_components.BaseFragment
import com.fenvebex.TattoPhoto.databinding.FragmentSettingsBinding

class SettingsFragment : BaseFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {
    /**
     * lateinit field written only by three click handlers, each right before its startActivity;
     * reading it before any of them runs throws UninitializedPropertyAccessException.
     */
    private lateinit var intent: Intent
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound to the current binding's views, so they are attached again each time
        // the view is recreated.
        onIconBackClickListener()
        onRateAppClickListener()
        onShareAppClickListener()
        onOurAppsClickListener()
        onPrivacyAppClickListener()
        onOurWebsiteClickListener()
    }

    private fun onIconBackClickListener() {
        binding.iconBack.setOnClickListener {
            // Going through the OnBackPressedDispatcher lets any registered back callbacks run
            // before the default back behaviour.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun onRateAppClickListener() {
        binding.rateAppText.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + requireContext().packageName)

            )
            requireContext().startActivity(intent)
        }
    }

    private fun onShareAppClickListener() {
        binding.cardShareApp.setOnClickListener {
            // A plain-text ACTION_SEND carries the subject from the app_name resource and the
            // message text below.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val shareMessage =
                "ClipCut Video Editor & Maker App, Download Link:\n" + "https://play.google.com/store/apps/details?id=" + requireContext().packageName
            intent.putExtra(Intent.EXTRA_SUBJECT, resources?.getString(R.string.app_name))
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // Wrapping the intent in createChooser shows the picker on every tap instead of
            // reusing a remembered default app.
            startActivity(Intent.createChooser(intent, "Share via"))
        }
    }

    private fun onOurAppsClickListener() {
        binding.cardOurApps.setOnClickListener {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
            )
            startActivity(intent)
        }
    }

    private fun onPrivacyAppClickListener() {
        binding.privacyCard.setOnClickListener {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://privacy.app-studio.example/privacy-policy")
            )
            startActivity(intent)
        }
    }

    private fun onOurWebsiteClickListener() {
        binding.websiteText.setOnClickListener {
            intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.app-studio.example/")
            )
            startActivity(intent)
        }
    }
}
