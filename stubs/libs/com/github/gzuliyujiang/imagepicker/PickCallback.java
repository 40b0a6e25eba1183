package com.github.gzuliyujiang.imagepicker;

import android.net.Uri;

/** Stand-in for ImagePicker's callback: the picked image, or the permissions that were refused. */
public class PickCallback {
    public void onPickImage(Uri imageUri) {
    }

    public void onPermissionDenied(String[] permissions, String message) {
    }
}
