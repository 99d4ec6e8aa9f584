/*
 * Stand-in for the device's camera behind android.hardware.Camera, which the Robolectric host
 * lacks (its own shadow has no camera and hands an empty picture): camera 0 is a back camera
 * mounted at 90 degrees, and a picture is the image given by the system property
 * "camera.picture" (a file), else a landscape JPEG frame of grey sensor noise.
 */
package camerastandin;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class ShadowHardwareCamera extends ShadowCamera {

    @RealObject
    private Camera realCamera;

    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int cameraId, Camera.CameraInfo cameraInfo) {
        cameraInfo.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        cameraInfo.orientation = 90;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        stopPreview();
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(picture(), realCamera);
        }
    }

    private static byte[] picture() {
        try {
            String given = System.getProperty("camera.picture");
            if (given != null) {
                return Files.readAllBytes(new File(given).toPath());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        int width = 1280, height = 720;
        int[] pixels = new int[width * height];
        Random noise = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            int grey = 100 + noise.nextInt(56);
            pixels[i] = Color.rgb(grey, grey, grey);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
