package com.zenrivo.blackpearl.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * Starts the system camera for a screen that already holds the camera permission.
 */
object RequestPermissionUtils {

    /**
     * The photo goes to uri when one is given. Answers false when no camera app could be started.
     */
    @JvmStatic
    fun requestCamera(activity: Activity, uri: Uri?, requestCode: Int): Boolean {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (uri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        return try {
            activity.startActivityForResult(intent, requestCode)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
