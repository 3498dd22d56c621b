// Stand-in for PanoramaGL's image panorama (renderer, not served): a panorama holding one image.
package panorama.view;

public class ImagePanorama extends Panorama {
    private PanoramaImage image;

    public void setImage(PanoramaImage image) {
        this.image = image;
    }

    public PanoramaImage getImage() {
        return image;
    }
}
