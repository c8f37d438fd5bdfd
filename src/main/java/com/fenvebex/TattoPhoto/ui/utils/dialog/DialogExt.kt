/*
 * Context extensions that build and show dialogs: three Material alert variants, a confirmation
 * dialog inflated from any view binding, a rating dialog and a text-entry dialog. The helpers with
 * a nullable receiver do nothing when the Context is null. The dialogs with custom layouts clear
 * the window background to transparent so the layout's own shape shows.
 */
package com.fenvebex.TattoPhoto.ui.utils.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBinding
import com.fenvebex.TattoPhoto.R
import com.fenvebex.TattoPhoto.base.extensions.showKeyboard
import com.fenvebex.TattoPhoto.base.extensions.startDelay
import com.fenvebex.TattoPhoto.databinding.DialogRatingBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context?.showMaterialDialog(
    title: String = "",
    message: String = "",
    neutralButtonTitle: String = "",
    negativeButtonTitle: String = "",
    positiveButtonTitle: String = "",
    onNeutral: () -> Unit,
    onNegative: () -> Unit,
    onPositive: () -> Unit,
) {
    // Each button runs its callback first and then dismisses, so the callback sees the dialog
    // still open.
    this?.let {
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(it)
        builder.setTitle(title)
        builder.setMessage(message).setTitle(title)
        builder.setNeutralButton(neutralButtonTitle) { dialog, id ->
            onNeutral()
            dialog?.dismiss()
        }
        builder.setNegativeButton(negativeButtonTitle) { dialog, id ->
            onNegative()
            dialog?.dismiss()
        }
        builder.setPositiveButton(positiveButtonTitle) { dialog, id ->
            onPositive()
            dialog?.dismiss()
        }
        // Create and show the AlertDialog
        builder.show()
    }
}

/**
 * Two-button variant where the negative action is optional.
 */
fun Context?.showMaterialDialog(
    title: String = "",
    message: String = "",
    negativeButtonTitle: String = "",
    positiveButtonTitle: String = "",
    onNegative: (() -> Unit)? = null,
    onPositive: () -> Unit,
) {
    this?.let {
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(it)
        builder.setTitle(title)
        builder.setMessage(message).setTitle(title)
        // The explicit dismiss runs only when onNegative is null, because invoking a non-null
        // lambda yields Unit, never null, so the elvis branch is skipped.
        builder.setNegativeButton(negativeButtonTitle) { dialog, id ->
            onNegative?.invoke() ?: run {
                dialog.dismiss()
            }
        }
        builder.setPositiveButton(positiveButtonTitle) { dialog, id ->
            onPositive()
            dialog?.dismiss()
        }
        // Create and show the AlertDialog
        builder.show()
    }
}

/**
 * Shows only the given view, with no title or buttons; a null view leaves the dialog empty.
 */
fun Context?.showMaterialDialog(
    customView: View? = null,
) {
    this?.let {
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(it)
        builder.apply {
            customView?.let {
                setView(it)
            }
        }
        builder.show()
    }
}

inline fun <reified VB : ViewBinding> Context?.showConfirmationDialog(
    crossinline cancelButtonCallback: () -> Unit = {},
    crossinline confirmButtonCallback: () -> Unit = {},
) {
    this?.let {
        val bindingClass = VB::class.java
        // Reified VB gives the binding class at runtime, and its static inflate(LayoutInflater) is
        // called reflectively with a null receiver; a class without that method makes getMethod
        // throw NoSuchMethodException.
        val inflateMethod = bindingClass.getMethod("inflate", LayoutInflater::class.java)
        val binding = inflateMethod.invoke(null, LayoutInflater.from(it)) as VB

        val builder = MaterialAlertDialogBuilder(it)
        builder.setView(binding.root)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Buttons are found by id with safe calls, so a layout lacking btnCancel or btnConfirm
        // leaves that action unwired. Both handlers dismiss before calling back.
        val cancelButton = binding.root.findViewById<Button>(R.id.btnCancel)
        cancelButton?.setOnClickListener {
            dialog.dismiss()
            cancelButtonCallback()
        }

        val confirmationButton = binding.root.findViewById<Button>(R.id.btnConfirm)
        confirmationButton?.setOnClickListener {
            dialog.dismiss()
            confirmButtonCallback()
        }

        dialog.show()
    }
}

fun Context?.showRattingDialog(
    exitButtonCallback: () -> Unit = {},
    rateButtonCallback: () -> Unit = {},
) {
    this?.let {
        // The rating layout is inflated through its typed binding, so exitButton and rateButton
        // need no id lookup.
        val binding = DialogRatingBinding.inflate(LayoutInflater.from(it))
        val builder = MaterialAlertDialogBuilder(it)
        builder.setView(binding.root)

        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.exitButton.setOnClickListener {
            dialog.dismiss()
            exitButtonCallback()
        }
        binding.rateButton.setOnClickListener {
            dialog.dismiss()
            rateButtonCallback()
        }
        dialog.show()
    }
}

fun Context.showTextDialog(
    @LayoutRes layoutId: Int,
    text: String,
    onPositive: (String) -> Unit
) {
    // create an object of dialog
    val dialog = Dialog(this)

    // set no title
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

    // set the custom dialog components -
    // text and button
    dialog.setContentView(layoutId)
    // The receiver here is non-null, and window is asserted with !! rather than skipped.
    dialog.window!!.setBackgroundDrawableResource(
        android.R.color.transparent
    )
    dialog.window!!.setGravity(Gravity.CENTER)

    // The layout passed in must contain edit_text, cancelTV and doneTV; a missing one makes
    // findViewById return null and the following use throws NullPointerException.
    val editText: EditText = dialog.findViewById(R.id.edit_text)
    editText.setText(text)

    // The keyboard request is deferred by 200 via startDelay instead of being made here, before
    // dialog.show at the end has run.
    startDelay(200) {
        editText.showKeyboard()
    }

    // the cancel button dismisses the dialog
    val cancelButton = dialog.findViewById<ImageView>(R.id.cancelTV)
    cancelButton.setOnClickListener { dialog.dismiss() }

    val doneButton = dialog.findViewById<TextView>(R.id.doneTV)
    doneButton.setOnClickListener {
        // Input is trimmed, so blank text such as three spaces just closes the dialog; onPositive
        // only ever receives a non-empty string.
        val newText = editText.text.toString().trim()
        if (newText.isEmpty()) {
            dialog.dismiss()
        } else {
            onPositive(newText)
            dialog.dismiss()
        }
    }
    dialog.show()
}
