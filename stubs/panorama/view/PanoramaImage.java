// Stand-in for PanoramaGL's panorama image (renderer, not served): the image file's path.
package panorama.view;

public class PanoramaImage {
    private final String path;

    public PanoramaImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
