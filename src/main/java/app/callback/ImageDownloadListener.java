/*
 * Single-method callback receiving an int image number from its caller.
 */
package app.callback;

public interface ImageDownloadListener {
    void onImageDownloaded(int imageNum);
}
