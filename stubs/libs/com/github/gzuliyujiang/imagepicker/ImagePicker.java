package com.github.gzuliyujiang.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for gzu-liyujiang's ImagePicker (JitPack only, not served here). The camera is asked
 * for a photo (after the CAMERA permission), which comes back as a file in the app's cache and is
 * handed on as a file Uri; the gallery is asked for an image, whose content Uri is handed on. The
 * activity forwards its results here. Cropping is not offered.
 */
public final class ImagePicker {
    private static final int REQUEST_CAMERA = 0x1A01;
    private static final int REQUEST_GALLERY = 0x1A02;
    private static final int REQUEST_PERMISSION = 0x1A03;
    private static final ImagePicker INSTANCE = new ImagePicker();

    private PickCallback callback;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /**
     * The crop flag is ignored here, where the library adds a crop step when it is true.
     */
    public void startCamera(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            return;
        }
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void startGallery(Activity activity, boolean crop, PickCallback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION || callback == null) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera(activity, false, callback);
        } else {
            callback.onPermissionDenied(permissions, "camera permission denied");
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) || callback == null) return;
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQUEST_GALLERY) {
            callback.onPickImage(data.getData());
            return;
        }
        // The intent carries no EXTRA_OUTPUT, so the camera app returns only a small thumbnail
        // Bitmap in the data extra, and the file written below holds that thumbnail rather than a
        // full-size photo.
        Bitmap photo = data.getParcelableExtra("data");
        if (photo == null) {
            callback.onPickImage(data.getData());
            return;
        }
        File file = new File(activity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            callback.onPickImage(Uri.fromFile(file));
        } catch (IOException e) {
            callback.onPickImage(null);
        }
    }
}
