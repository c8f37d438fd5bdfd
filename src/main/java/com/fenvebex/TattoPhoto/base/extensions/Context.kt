/*
 * Context and Fragment helpers for delayed main-thread work, toasts and snackbars, settings, dial
 * and view intents, hiding the keyboard, drawable lookup and posting notifications. The Fragment
 * variants use requireContext or requireView, so they throw when the fragment is detached or has
 * no view.
 */
package com.fenvebex.TattoPhoto.base.extensions

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.fenvebex.TattoPhoto.R
import com.google.android.material.snackbar.Snackbar

/**
 * Returns postDelayed's Boolean, which tells whether the runnable was queued. The default action
 * does nothing.
 */
fun openHandler(timeMillis: Long, action: () -> Unit = {}) =
    Handler(Looper.getMainLooper()).postDelayed({
        action()
    }, timeMillis)

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * The Int overloads take a string resource id, which Toast resolves itself.
 */
fun Context.showToast(message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(message: Int) {
    requireContext().showToast(message)
}

fun Fragment.showToast(message: String) {
    requireContext().showToast(message)
}

fun Fragment.showSnackbar(message: String) {
    Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
}

fun Fragment.showSnackbar(message: Int) {
    Snackbar.make(requireView(), requireContext().getString(message), Snackbar.LENGTH_SHORT)
        .show()
}

fun Context.openAppSettings() {
    // The package: scheme makes the settings screen open this app's details page.
    val uri = Uri.parse("package:$packageName")
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
}

fun Context.getDrawableFromRes(drawable: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawable)
}
fun Activity.hideKeyboard() {
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.hide(WindowInsetsCompat.Type.ime())
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
 */
fun Context.call(phone: String) {
    val intent = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phone")
    }
    this.startActivity(intent)
}

/**
 * startActivity throws ActivityNotFoundException when no installed app can handle the URI.
 */
fun Context.viewInApp(url: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
    }
    this.startActivity(intent)
}

fun Context.showNotification(
    notificationManager: NotificationManager,
    channelId: String,
    title: String,
    content: String,
    icon: Int = R.mipmap.ic_launcher,
    autoCancel: Boolean = true
) {
    // A random id from 0 to 5000000 lets each call add a separate notification instead of
    // replacing the previous one, although two calls can still draw the same id.
    val notificationId = (0..5000000).random()
    val builder = NotificationCompat.Builder(this, channelId)
        .setSmallIcon(icon)
        .setContentTitle(title)
        .setContentText(content)
        .setAutoCancel(autoCancel)
        .setOngoing(false)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)

    val notification = builder.build()
    notificationManager.notify(notificationId, notification)
}
