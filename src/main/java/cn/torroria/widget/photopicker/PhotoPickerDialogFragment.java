/*
 * Shows a two-item list offering the camera or the gallery; a choice starts the matching app for a
 * result. onActivityResult turns that result into a Uri and emits it on Apollo under the tag given
 * to newInstance. A gallery pick gives the Uri the app returns, while a camera shot is first saved
 * as a JPEG in the cache. The fragment dismisses itself whatever the outcome.
 */
package cn.torroria.widget.photopicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.Toast;

import com.lsxiao.apollo.core.Apollo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Offers to take a photo or pick one from the gallery, and emits the photo's Uri on Apollo under
 * the tag it was opened with.
 */
public class PhotoPickerDialogFragment extends DialogFragment {

    /**
     * The tag travels in the arguments, so it survives the fragment being recreated.
     */
    private static final String ARG_TAG = "tag";
    /**
     * Request codes that tell camera and gallery results apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 0x71;
    private static final int REQUEST_GALLERY = 0x72;

    public static PhotoPickerDialogFragment newInstance(String tag) {
        PhotoPickerDialogFragment fragment = new PhotoPickerDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(new String[]{"拍照", "从相册中选取"}, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = which == 0
                                ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                        // With no app to handle the intent, the user is told and the picker closes
                        // without emitting anything.
                        try {
                            startActivityForResult(intent, which == 0 ? REQUEST_CAMERA : REQUEST_GALLERY);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getActivity(), "没有可用的应用", Toast.LENGTH_SHORT).show();
                            dismissAllowingStateLoss();
                        }
                    }
                })
                .create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        // A cancelled or empty result leaves uri null, so nothing is emitted.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_GALLERY) {
                uri = data.getData();
            } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                uri = save((Bitmap) data.getExtras().get("data"));
            }
        }
        if (uri != null) {
            Apollo.emit(getArguments().getString(ARG_TAG), uri);
        }
        // Closes in every case, including cancel and failure.
        dismissAllowingStateLoss();
    }

    /** Keeps the camera's picture in the cache and gives its Uri. */
    private Uri save(Bitmap bitmap) {
        if (getActivity() == null) {
            return null;
        }
        // The timestamp in the name keeps photos taken in different milliseconds apart.
        File file = new File(getActivity().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            Toast.makeText(getActivity(), "保存照片失败", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
