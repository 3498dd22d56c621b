/*
 * Single-method callback that receives a region name as a String.
 */
package app.callback;

public interface RegionNameListener {
    void saveNameAndDownloadRegion(String name);
}
