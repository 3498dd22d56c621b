/*
 * SurfaceView that ties the given Camera's preview to its own surface through holder callbacks
 * registered in init.
 */
package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils

import android.app.Activity
import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * Shows the camera's preview on its surface, turned to the display rotation. The activity that
 * opened the camera also releases it.
 */
class CameraPreview(context: Context, private val camera: Camera, private val activity: Activity) :
    SurfaceView(context), SurfaceHolder.Callback {

    init {
        // Registering in init means surfaceCreated fires once the view is attached and its surface
        // exists.
        holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        camera.setPreviewDisplay(holder)
        camera.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // The preview is stopped before the orientation is set and restarted after, so every size
        // or format change applies the display rotation again.
        camera.stopPreview()
        CameraHelper.setCameraDisplayOrientation(activity, 0, camera)
        camera.setPreviewDisplay(holder)
        camera.startPreview()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
