package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Where the camera writes a photo: a new gallery entry whose uri is kept in cameraUri, so the
 * result handler reads the picture from the same place.
 */
public final class PhotoUriProvider {

    /** Request code of the capture that openCamera starts. */
    public static final int REQUEST_CAMERA = 5001;

    public static Uri cameraUri;

    private PhotoUriProvider() {
    }

    public static Uri createUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static void openCamera(Activity activity) {
        cameraUri = createUri(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }
}
