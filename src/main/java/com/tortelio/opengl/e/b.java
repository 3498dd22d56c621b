package com.tortelio.opengl.e;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds two 16-float matrices: a goes to the modelview stack and b to the projection stack.
 */
public class b {

    public float[] a;
    public float[] b;

    public b() {
        this.a = new float[16];
        this.b = new float[16];
    }

    /**
     * gl must be an instance of d, or the cast throws ClassCastException. The mode is selected
     * before m is handed over.
     */
    private void c(GL10 gl, int mode, float[] m) {
        d _gl = (d)gl;
        _gl.glMatrixMode(mode);
        _gl.b(m, 0);
    }

    // 5888 is GL_MODELVIEW
    public void a(GL10 gl) {
        this.c(gl, 5888, this.a);
    }

    // 5889 is GL_PROJECTION
    public void b(GL10 gl) {
        this.c(gl, 5889, this.b);
    }

}
