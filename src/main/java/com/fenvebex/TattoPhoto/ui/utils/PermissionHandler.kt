package com.fenvebex.TattoPhoto.ui.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The application context is enough for the grant check, but the rationale check needs the
 * fragment's activity.
 */
class PermissionHandler @Inject constructor(@ApplicationContext private val context: Context) {

    private val writeExternalStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE

    // Check storage permission status
    private fun hasWriteStoragePermission(): Boolean {
        return context.checkSelfPermission(writeExternalStoragePermission) == PackageManager.PERMISSION_GRANTED
    }

    // Function to request WRITE_EXTERNAL_STORAGE permission if not already granted
    fun checkAndRequestWriteStoragePermission(
        fragment: Fragment,
        onPermissionGranted: () -> Unit,
        onRequestPermission: () -> Unit,
        onRationale: () -> Unit
    ) {
        // Exactly one callback runs per call. A value greater than Q means API 30 or later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // Permission is not needed on Android 11 and above
            onPermissionGranted.invoke()
        } else if (hasWriteStoragePermission()) {
            // Permission is already granted
            onPermissionGranted.invoke()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                fragment.requireActivity(), writeExternalStoragePermission
            )
        ) {
            // Show rationale to the user
            onRationale.invoke()
        } else {
            // Request permission
            onRequestPermission.invoke()
        }
    }
}
