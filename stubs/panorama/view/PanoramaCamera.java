// Stand-in for PanoramaGL's panorama camera (renderer, not served): keeps pitch, yaw and zoom.
package panorama.view;

public class PanoramaCamera {
    private float pitch, yaw, zoomFactor = 1f;

    public float getPitch() { return pitch; }

    public float getYaw() { return yaw; }

    public float getZoomFactor() { return zoomFactor; }

    /** Points the camera at once; the stand-in does not animate. */
    public void lookAtAndZoom(float pitch, float yaw, float zoomFactor, boolean animated) {
        this.pitch = pitch;
        this.yaw = yaw;
        this.zoomFactor = zoomFactor;
    }
}
