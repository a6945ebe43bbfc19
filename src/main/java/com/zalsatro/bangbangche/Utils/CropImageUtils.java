package com.zalsatro.bangbangche.Utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A picture from the device's camera or album, then cropped by the device's crop app. The
 * activity hands every result to onActivityResult; each finished step reaches the listener with
 * the picture's file, and results with other request codes or not RESULT_OK are ignored.
 */
public class CropImageUtils {
    /**
     * onActivityResult matches by request code alone, so these must differ from the activity's
     * other request codes.
     */
    private static final int TAKE_PHOTO = 9101;
    private static final int SELECT_PICTURE = 9102;
    private static final int CROP_PICTURE = 9103;
    private final Activity activity;
    /**
     * Remembered because the camera and crop results carry no path. A later start replaces the
     * file of the earlier one.
     */
    private File photoFile;
    private File cropFile;

    public CropImageUtils(Activity activity) {
        this.activity = activity;
    }

    public void takePhoto() {
        photoFile = newFile("photo");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes into photoFile, so the result intent carries nothing to read.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(photoFile));
        // The camera app can write to the content URI only with this grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, TAKE_PHOTO);
    }

    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, SELECT_PICTURE);
    }

    public void cropPicture(String path) {
        cropFile = newFile("crop");
        Uri output = uriOf(cropFile);
        // If no app on the device handles this action, startActivityForResult throws
        // ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // path should be one of this class's files in the cache dir. For a path outside the
        // provider's roots, getUriForFile throws IllegalArgumentException.
        intent.setDataAndType(uriOf(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        // The crop goes to the output file instead of coming back as a bitmap in the result.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The output URI also goes in the ClipData, so the read and write grants below reach it as
        // well as the input.
        intent.setClipData(ClipData.newRawUri("output", output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CROP_PICTURE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, OnResultListener listener) {
        // Cancelled steps are ignored, and the files are left as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A null photoFile means this instance started no photo.
        if (requestCode == TAKE_PHOTO && photoFile != null) {
            listener.takePhotoFinish(photoFile.getPath());
        } else if (requestCode == SELECT_PICTURE && data != null && data.getData() != null) {
            // The album's URI is copied into a file, because the listener and cropPicture take a
            // path.
            String path = copy(data.getData());
            if (path != null) {
                listener.selectPictureFinish(path);
            }
        } else if (requestCode == CROP_PICTURE && cropFile != null) {
            listener.cropPictureFinish(cropFile.getPath());
        }
    }

    private File newFile(String kind) {
        // The time in the name gives each step a new file. Older files stay in the cache dir.
        return new File(activity.getCacheDir(), kind + System.currentTimeMillis() + ".jpg");
    }

    /** The file as a content URI that the device's camera and crop apps may be granted. */
    private Uri uriOf(File file) {
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    /** A copy of the album's picture in a file of this app, or null when it cannot be read. */
    private String copy(Uri uri) {
        File file = newFile("album");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (Exception e) {
            // Any read or write failure gives null, so selectPictureFinish is not called.
            return null;
        }
    }

    public interface OnResultListener {
        void takePhotoFinish(String filePath);

        void selectPictureFinish(String filePath);

        void cropPictureFinish(String filePath);
    }
}
