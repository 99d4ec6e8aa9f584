package unnamed;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The device camera behind a SurfaceView (android.hardware.Camera): opens a camera turned to the
 * screen's rotation, shows its preview, takes a picture and frees the camera again.
 */
@SuppressWarnings("deprecation")
public class CameraHelper {

    private final Activity activity;
    private Camera camera;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    /** Opens the camera with this id, its preview turned to the screen's rotation. */
    public void open(int cameraId) {
        release();
        camera = Camera.open(cameraId);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
            default: break;
        }
        int result = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360
                : (info.orientation - degrees + 360) % 360;
        camera.setDisplayOrientation(result);
    }

    public void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        camera.setPreviewDisplay(holder);
    }

    public void startPreview() {
        camera.startPreview();
    }

    /** The preview stops when a picture is taken: this shows it again. */
    public void resumePreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        camera.takePicture(shutter, raw, jpeg);
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
