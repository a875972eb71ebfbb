// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector), which no registry serves: opens
// the system's image picker or camera for a result, and reads that result back as LocalMedia files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The selection last started: obtainMultipleResult reads its result with its options. */
    private static PictureSelectionModel current;
    final Activity activity;
    final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    static void started(PictureSelectionModel model) {
        current = model;
    }

    /** The files chosen (or captured) in the last selection, as local files; empty when none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return current == null ? new ArrayList<>() : current.read(data);
    }
}
