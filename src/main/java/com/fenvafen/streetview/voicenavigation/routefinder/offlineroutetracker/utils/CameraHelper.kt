/*
 * Aligns a legacy android.hardware.Camera preview with the current screen rotation. It combines
 * the sensor's mounting angle from CameraInfo with the display rotation and passes the result to
 * setDisplayOrientation, and it swallows any exception.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.app.Activity
import android.hardware.Camera
import android.view.Surface

class CameraHelper {

    companion object {
        fun setCameraDisplayOrientation(activity: Activity, cameraId: Int, camera: Camera) {
            try {
                val info = Camera.CameraInfo()
                Camera.getCameraInfo(cameraId, info)
                val rotation = activity.windowManager.defaultDisplay.rotation
                var degrees = 0
                when (rotation) {
                    Surface.ROTATION_0 -> degrees = 0
                    Surface.ROTATION_90 -> degrees = 90
                    Surface.ROTATION_180 -> degrees = 180
                    Surface.ROTATION_270 -> degrees = 270
                }
                var result: Int
                // Example: a front sensor at 270 with the screen at 90 gives (270+90)%360 = 0,
                // which stays 0 after mirroring; a back sensor at 90 gives (90-90+360)%360 = 0
                // with the screen at 90, and 90 with the screen at 0.
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    result = (info.orientation + degrees) % 360
                    result = (360 - result) % 360  // compensate the mirror
                } else {  // back-facing
                    result = (info.orientation - degrees + 360) % 360
                }
                camera.setDisplayOrientation(result)
            } catch (e: Exception) {
            }
        }
    }

}
