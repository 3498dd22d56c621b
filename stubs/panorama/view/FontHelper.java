// Stand-in for the PanoramaGL viewer manager (a GL renderer, not served), under the name the app
// gives it. It shows the panorama's image flat in an ImageView and keeps the panorama and the scrolling switch.
package panorama.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FontHelper {
    private final ImageView view;
    private Panorama panorama = new Panorama();
    private boolean scrollingEnabled;

    public FontHelper(Context context) {
        view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setContentView(ViewGroup container) {
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void onCreate() {
    }

    public void setScrollingEnabled(boolean enabled) { scrollingEnabled = enabled; }

    /**
     * The inertia, accelerometer, reset and zoom switches are ignored in this stub, whereas the
     * PanoramaGL manager applies them to its rendered view.
     */
    public void setInertiaEnabled(boolean enabled) { }

    public void setAccelerometerEnabled(boolean enabled) { }

    public void setResetEnabled(boolean enabled) { }

    public void setZoomEnabled(boolean enabled) { }

    public Panorama getPanorama() {
        return panorama;
    }

    /** Keeps the panorama and shows its image file, if it has one that decodes. */
    public void setPanorama(Panorama panorama) {
        this.panorama = panorama;
        PanoramaImage image = panorama instanceof ImagePanorama ? ((ImagePanorama) panorama).getImage() : null;
        view.setImageBitmap(image == null || image.getPath() == null ? null : BitmapFactory.decodeFile(image.getPath()));
    }

    /** Touches are taken while scrolling is enabled; the flat view does not turn. */
    public boolean onTouchEvent(MotionEvent event) {
        return scrollingEnabled;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        view.setImageBitmap(null);
    }
}
