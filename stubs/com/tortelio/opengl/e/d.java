// Stand-in for the missing GL wrapper class d of the copied tortelio OpenGL helpers (part of the
// panorama renderer, not served): a GL10 that also loads a whole matrix from an array.
package com.tortelio.opengl.e;

import javax.microedition.khronos.opengles.GL10;

public interface d extends GL10 {
    /** Replaces the current matrix (of the mode last selected) with m[offset..offset+15]. */
    void b(float[] m, int offset);
}
