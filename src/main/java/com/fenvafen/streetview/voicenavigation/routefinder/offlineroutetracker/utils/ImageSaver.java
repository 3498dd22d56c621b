package com.fenvafen.streetview.voicenavigation.routefinder.offlineroutetracker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.callback.DialogDismissListener;
import app.callback.ImageDownloadListener;
import app.model.PlaceInfo;

/**
 * Holds the dialog listener in a static field, so every instance shares the listener passed to the
 * most recent constructor.
 */
public class ImageSaver {
    private static DialogDismissListener saveCallback;
    // Images asked for and not yet loaded or failed, over every folder being saved.
    private static final AtomicInteger pendingImages = new AtomicInteger();

    public ImageSaver(DialogDismissListener callback){
        saveCallback=callback;
    }
    /**
     * Lists every entry under the hidden ".New Offline Maps/<folderName>" folder in external
     * storage, in no guaranteed order. A missing folder, a plain file, an unreadable folder or an
     * empty folder all give an empty list.
     */
    public static ArrayList<String> getFilePaths(String folderName) {
        ArrayList<String> filePaths = new ArrayList<String>();
        File directory = new File(Environment.getExternalStorageDirectory()+ File.separator +
                ".New Offline Maps"+File.separator+folderName);
        // check for directory
        if (directory.exists() && directory.isDirectory()) {
            // getting list of file paths
            File[] listFiles = directory.listFiles();
            // Check for count:
            if (listFiles!=null&&listFiles.length > 0) {
                // loop through all files
                for (File file : listFiles) {
                    // get file path:
                    filePaths.add(file.getAbsolutePath());
                }
            }
        }
        return filePaths;
    }

    /**
     * Starts one asynchronous Glide load per place and returns before any image is written. Each
     * image is saved as the lower-cased place name plus ".jpeg", so names that differ only in case
     * overwrite one file.
     */
    public static void saveArrayListsNew(final ImageDownloadListener callback,
                                         final int requestCode, final ArrayList<PlaceInfo> arrayList,
                                         final Context context, final String folderName) {

        pendingImages.addAndGet(arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            final String imageName = arrayList.get(i).getPlaceName().toLowerCase();
            // The system property image.host.url, when set, replaces the catalog's image host.
            String imageUrl = arrayList.get(i).getPlaceUrl().replace("https://drive.google.com/",
                    System.getProperty("image.host.url", "https://drive.google.com/"));

            RequestBuilder<Bitmap> glideRequest = Glide.with(context).asBitmap();
            glideRequest.load(imageUrl);
            // RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory while
            // the JPEG is encoded.
            glideRequest.apply(new RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {

                    File directory = new File(Environment.getExternalStorageDirectory()
                            + File.separator + ".New Offline Maps" + File.separator + folderName);
                    // The folder is created on each callback because callbacks may run before any
                    // earlier write has happened.
                    if (!directory.exists()
                    ) {
                        directory.mkdirs();
                    }
                    // create a file to write bitmap data
                    File f = new File(directory, File.separator + imageName + ".jpeg");
                    try {
                        OutputStream output = new FileOutputStream(f);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                        output.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Runs once for each bitmap that loads, even when the file write above failed.
                    callback.onImageDownloaded(requestCode);
                    imageDone();

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    imageDone();
                }
            });


        }

    }

    // One image asked for has loaded or failed; the shared dialog goes when none is still loading.
    private static void imageDone() {
        if (pendingImages.decrementAndGet() == 0 && saveCallback != null)
            saveCallback.dismissDialog();
    }


}
