/*
 * Copies the current modelview and projection matrices out of a MatrixTrackingGL into two public
 * 16-float arrays. Callers read the arrays after calling getCurrentModelView or
 * getCurrentProjection.
 */
package com.tortelio.opengl.matrix;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds two 16-float matrices: mModelView takes the modelview matrix and mProjection the
 * projection matrix.
 */
public class MatrixGrabber {

    public float[] mModelView;
    public float[] mProjection;

    public MatrixGrabber() {
        this.mModelView = new float[16];
        this.mProjection = new float[16];
    }

    /**
     * gl must be a MatrixTrackingGL, or the cast throws ClassCastException. The mode is selected
     * before m is handed over.
     */
    private void getMatrix(GL10 gl, int mode, float[] m) {
        MatrixTrackingGL trackingGl = (MatrixTrackingGL)gl;
        // Each call leaves gl in the mode it selected, so reading the projection leaves
        // GL_PROJECTION active for later calls.
        trackingGl.glMatrixMode(mode);
        trackingGl.getMatrix(m, 0);
    }

    public void getCurrentModelView(GL10 gl) {
        this.getMatrix(gl, GL10.GL_MODELVIEW, this.mModelView);
    }

    public void getCurrentProjection(GL10 gl) {
        this.getMatrix(gl, GL10.GL_PROJECTION, this.mProjection);
    }

}
