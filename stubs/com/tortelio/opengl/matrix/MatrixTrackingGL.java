// Stand-in for the missing GL wrapper MatrixTrackingGL of the copied tortelio OpenGL helpers (part
// of the panorama renderer, not served): a GL10 that also copies its current matrix into an array.
package com.tortelio.opengl.matrix;

import javax.microedition.khronos.opengles.GL10;

public interface MatrixTrackingGL extends GL10 {
    /** Copies the current matrix (of the mode last selected) into m[offset..offset+15]. */
    void getMatrix(float[] m, int offset);
}
