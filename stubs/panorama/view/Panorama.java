// Stand-in for a PanoramaGL panorama (renderer, not served): holds its camera.
package panorama.view;

public class Panorama {
    private final PanoramaCamera camera = new PanoramaCamera();

    public PanoramaCamera getCamera() {
        return camera;
    }
}
