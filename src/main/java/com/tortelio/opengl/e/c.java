package com.tortelio.opengl.e;

import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * Matrix stack: a stores depth × 16 floats, b is the float offset of the top matrix, and c is 32
 * scratch floats.
 */
public class c {

    private float[] a;
    private float[] c;
    private int b = 0;

    public c() {
        // A depth of 32 gives 512 floats, with the top at offset 0 set to identity.
        this.b(32);
    }

    private void a(int delta) {
        this.b += 16 * delta;
    }

    private void b(int depth) {
        this.a = new float[depth * 16];
        this.c = new float[32];
        this.g();
    }

    /**
     * Checks a move before b changes. With depth 32, the top can reach offset 496, which allows 32
     * matrices.
     */
    private void z(int delta) {
        int newOffset = this.b + 16 * delta;
        if(newOffset < 0) {
            throw new IllegalArgumentException("stack underflow");
        } else if(newOffset + 16 > this.a.length) {
            throw new IllegalArgumentException("stack overflow");
        }
    }

    /**
     * dst needs at least 16 elements from offset. This also holds for the other array arguments.
     */
    public void d(float[] dst, int offset) {
        System.arraycopy(this.a, this.b, dst, offset, 16);
    }

    public void e(float left, float right, float bottom, float top, float zNear, float zFar) {
        Matrix.frustumM(this.a, this.b, left, right, bottom, top, zNear, zFar);
    }

    public void f(int left, int right, int bottom, int top, int zNear, int zFar) {
        this.e(this.c(left), this.c(right), this.c(bottom), this.c(top), this.c(zNear), this.c(zFar));
    }

    public void g() {
        Matrix.setIdentityM(this.a, this.b);
    }

    /**
     * Advances the buffer's position by 16.
     */
    public void h(FloatBuffer matrix) {
        matrix.get(this.a, this.b, 16);
    }

    public void i(float[] matrix, int offset) {
        System.arraycopy(matrix, offset, this.a, this.b, 16);
    }

    public void j(IntBuffer matrix) {
        for(int i = 0; i < 16; ++i) {
            this.a[this.b + i] = this.c(matrix.get());
        }
    }

    public void k(int[] matrix, int offset) {
        for(int i = 0; i < 16; ++i) {
            this.a[this.b + i] = this.c(matrix[offset + i]);
        }
    }

    /**
     * Only c[16..31] is filled here, because m overwrites c[0..15].
     */
    public void l(FloatBuffer matrix) {
        matrix.get(this.c, 16, 16);
        this.m(this.c, 16);
    }

    /**
     * multiplyMM must not write into its inputs, so the top is first copied to c[0..15]. The
     * result is the old top times matrix.
     */
    public void m(float[] matrix, int offset) {
        System.arraycopy(this.a, this.b, this.c, 0, 16);
        Matrix.multiplyMM(this.a, this.b, this.c, 0, matrix, offset);
    }

    public void n(IntBuffer matrix) {
        for(int i = 0; i < 16; ++i) {
            this.c[i + 16] = this.c(matrix.get());
        }
        this.m(this.c, 16);
    }

    public void o(int[] matrix, int offset) {
        for(int i = 0; i < 16; ++i) {
            this.c[i + 16] = this.c(matrix[offset + i]);
        }
        this.m(this.c, 16);
    }

    public void p(float left, float right, float bottom, float top, float zNear, float zFar) {
        Matrix.orthoM(this.a, this.b, left, right, bottom, top, zNear, zFar);
    }

    public void q(int left, int right, int bottom, int top, int zNear, int zFar) {
        this.p(this.c(left), this.c(right), this.c(bottom), this.c(top), this.c(zNear), this.c(zFar));
    }

    public void r() {
        this.z(-1);
        this.a(-1);
    }

    /**
     * The new top starts as a copy of the previous top.
     */
    public void s() {
        this.z(1);
        System.arraycopy(this.a, this.b, this.a, this.b + 16, 16);
        this.a(1);
    }

    /**
     * The rotation goes into c[0..15] and the old top into c[16..31]. The top becomes old top
     * times rotation.
     */
    public void t(float angle, float x, float y, float z) {
        Matrix.setRotateM(this.c, 0, angle, x, y, z);
        System.arraycopy(this.a, this.b, this.c, 16, 16);
        Matrix.multiplyMM(this.a, this.b, this.c, 16, this.c, 0);
    }

    public void u(int angle, int x, int y, int z) {
        // angle is cast directly, while the axis values are converted from fixed-point.
        this.t((float)angle, this.c(x), this.c(y), this.c(z));
    }

    public void v(float x, float y, float z) {
        Matrix.scaleM(this.a, this.b, x, y, z);
    }

    public void w(int x, int y, int z) {
        this.v(this.c(x), this.c(y), this.c(z));
    }

    public void x(float x, float y, float z) {
        Matrix.translateM(this.a, this.b, x, y, z);
    }

    public void y(int x, int y, int z) {
        this.x(this.c(x), this.c(y), this.c(z));
    }

    // 16.16 fixed-point to float (1 / 65536)
    private float c(int value) {
        // For example, 65536 gives 1.0f and 32768 gives 0.5f.
        return (float)value * 1.5258789e-05F;
    }

}
