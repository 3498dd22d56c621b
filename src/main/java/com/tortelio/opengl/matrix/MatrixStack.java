/*
 * Keeps an OpenGL ES 1.x-style matrix stack in one flat float array. Every gl call acts on the 16
 * floats at mTop: load, frustum and ortho calls overwrite them, and translate, scale, rotate and
 * mult calls multiply into them. Push and pop move mTop by one matrix after preflight_adjust has
 * checked the bounds. The x variants turn 16.16 fixed-point ints into floats through fixedToFloat
 * and then call the float versions.
 */
package com.tortelio.opengl.matrix;

import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Matrix stack: mMatrix stores depth × 16 floats, mTop is the float offset of the top matrix, and
 * mTemp is 32 scratch floats.
 */
public class MatrixStack {

    private float[] mMatrix;
    private float[] mTemp;
    /**
     * Always a multiple of 16 in the range 0 to mMatrix.length − 16, kept there by
     * preflight_adjust.
     */
    private int mTop = 0;

    public MatrixStack() {
        // A depth of 32 gives 512 floats, with the top at offset 0 set to identity.
        this.commonInit(32);
    }

    private void adjust(int delta) {
        // Moves mTop with no check, so callers run preflight_adjust first. Example: delta −1 from
        // 32 gives 16.
        this.mTop += 16 * delta;
    }

    private void commonInit(int depth) {
        this.mMatrix = new float[depth * 16];
        this.mTemp = new float[32];
        // Only the matrix at offset 0 becomes identity; the slots above stay zero until a push
        // copies into them.
        this.glLoadIdentity();
    }

    /**
     * Checks a move before mTop changes. With depth 32, the top can reach offset 496, which allows
     * 32 matrices.
     */
    private void preflight_adjust(int delta) {
        int newOffset = this.mTop + 16 * delta;
        // Throws before mTop changes, so a failed push or pop leaves the stack as it was. Popping
        // at offset 0 is an underflow.
        if(newOffset < 0) {
            throw new IllegalArgumentException("stack underflow");
        } else if(newOffset + 16 > this.mMatrix.length) {
            throw new IllegalArgumentException("stack overflow");
        }
    }

    /**
     * dst needs at least 16 elements from offset. This also holds for the other array arguments.
     */
    public void getMatrix(float[] dst, int offset) {
        // Copies the floats, so later changes to the stack do not reach dst.
        System.arraycopy(this.mMatrix, this.mTop, dst, offset, 16);
    }

    public void glFrustumf(float left, float right, float bottom, float top, float zNear,
            float zFar) {
        // frustumM writes all 16 floats at mTop, so the old top is replaced rather than
        // multiplied.
        Matrix.frustumM(this.mMatrix, this.mTop, left, right, bottom, top, zNear, zFar);
    }

    public void glFrustumx(int left, int right, int bottom, int top, int zNear, int zFar) {
        // Example: left −65536 and right 65536 become −1.0f and 1.0f before the float call.
        this.glFrustumf(this.fixedToFloat(left), this.fixedToFloat(right),
                this.fixedToFloat(bottom), this.fixedToFloat(top),
                this.fixedToFloat(zNear), this.fixedToFloat(zFar));
    }

    public void glLoadIdentity() {
        Matrix.setIdentityM(this.mMatrix, this.mTop);
    }

    /**
     * Advances the buffer's position by 16.
     */
    public void glLoadMatrixf(FloatBuffer matrix) {
        // If fewer than 16 floats remain, this throws BufferUnderflowException and copies none.
        matrix.get(this.mMatrix, this.mTop, 16);
    }

    public void glLoadMatrixf(float[] matrix, int offset) {
        System.arraycopy(matrix, offset, this.mMatrix, this.mTop, 16);
    }

    public void glLoadMatrixx(IntBuffer matrix) {
        // Reads 16 ints one at a time, which advances the buffer by 16, and converts each one.
        for(int i = 0; i < 16; ++i) {
            this.mMatrix[this.mTop + i] = this.fixedToFloat(matrix.get());
        }
    }

    public void glLoadMatrixx(int[] matrix, int offset) {
        for(int i = 0; i < 16; ++i) {
            this.mMatrix[this.mTop + i] = this.fixedToFloat(matrix[offset + i]);
        }
    }

    /**
     * Only mTemp[16..31] is filled here, because the array overload overwrites mTemp[0..15].
     */
    public void glMultMatrixf(FloatBuffer matrix) {
        matrix.get(this.mTemp, 16, 16);
        this.glMultMatrixf(this.mTemp, 16);
    }

    /**
     * multiplyMM must not write into its inputs, so the top is first copied to mTemp[0..15]. The
     * result is the old top times matrix.
     */
    public void glMultMatrixf(float[] matrix, int offset) {
        System.arraycopy(this.mMatrix, this.mTop, this.mTemp, 0, 16);
        // android.opengl.Matrix is column-major, so the right operand acts on vectors first.
        // Example: with identity on top, the result equals matrix.
        Matrix.multiplyMM(this.mMatrix, this.mTop, this.mTemp, 0, matrix, offset);
    }

    public void glMultMatrixx(IntBuffer matrix) {
        for(int i = 0; i < 16; ++i) {
            this.mTemp[i + 16] = this.fixedToFloat(matrix.get());
        }
        this.glMultMatrixf(this.mTemp, 16);
    }

    public void glMultMatrixx(int[] matrix, int offset) {
        for(int i = 0; i < 16; ++i) {
            this.mTemp[i + 16] = this.fixedToFloat(matrix[offset + i]);
        }
        this.glMultMatrixf(this.mTemp, 16);
    }

    public void glOrthof(float left, float right, float bottom, float top, float zNear,
            float zFar) {
        // orthoM also overwrites the top rather than multiplying into it.
        Matrix.orthoM(this.mMatrix, this.mTop, left, right, bottom, top, zNear, zFar);
    }

    public void glOrthox(int left, int right, int bottom, int top, int zNear, int zFar) {
        this.glOrthof(this.fixedToFloat(left), this.fixedToFloat(right), this.fixedToFloat(bottom),
                this.fixedToFloat(top), this.fixedToFloat(zNear), this.fixedToFloat(zFar));
    }

    public void glPopMatrix() {
        // Popping discards the top without clearing its floats.
        this.preflight_adjust(-1);
        this.adjust(-1);
    }

    /**
     * The new top starts as a copy of the previous top.
     */
    public void glPushMatrix() {
        this.preflight_adjust(1);
        // The copy runs before adjust, so it fills the slot at mTop + 16 while mTop still points
        // at the old top.
        System.arraycopy(this.mMatrix, this.mTop, this.mMatrix, this.mTop + 16, 16);
        this.adjust(1);
    }

    /**
     * The rotation goes into mTemp[0..15] and the old top into mTemp[16..31]. The top becomes
     * old top times rotation.
     */
    public void glRotatef(float angle, float x, float y, float z) {
        Matrix.setRotateM(this.mTemp, 0, angle, x, y, z);
        System.arraycopy(this.mMatrix, this.mTop, this.mTemp, 16, 16);
        Matrix.multiplyMM(this.mMatrix, this.mTop, this.mTemp, 16, this.mTemp, 0);
    }

    public void glRotatex(int angle, int x, int y, int z) {
        // angle is cast directly, while the axis values are converted from fixed-point.
        this.glRotatef(angle, this.fixedToFloat(x), this.fixedToFloat(y), this.fixedToFloat(z));
    }

    public void glScalef(float x, float y, float z) {
        // This overload of scaleM scales the top in place, which is the same as multiplying the
        // top by a scale matrix on the right.
        Matrix.scaleM(this.mMatrix, this.mTop, x, y, z);
    }

    public void glScalex(int x, int y, int z) {
        // Example: 131072 on an axis scales it by 2.0f.
        this.glScalef(this.fixedToFloat(x), this.fixedToFloat(y), this.fixedToFloat(z));
    }

    public void glTranslatef(float x, float y, float z) {
        // translateM also changes the top in place, applied on the right like the other
        // multiplies.
        Matrix.translateM(this.mMatrix, this.mTop, x, y, z);
    }

    public void glTranslatex(int x, int y, int z) {
        this.glTranslatef(this.fixedToFloat(x), this.fixedToFloat(y), this.fixedToFloat(z));
    }

    // 16.16 fixed-point to float (1 / 65536)
    private float fixedToFloat(int value) {
        // For example, 65536 gives 1.0f and 32768 gives 0.5f.
        return value * 1.5258789e-05F;
    }

}
