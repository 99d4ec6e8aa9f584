/*
 * Stand-in for the device's camera behind CameraView (com.otaliastudios:cameraview), which the
 * Robolectric host lacks: the view opens no camera engine and no preview surface; a picture is
 * the image given by the system property "camera.picture" (a file), else a grey frame of sensor
 * noise of the snapshot size; a video is the file given by "camera.video", else that picture's bytes,
 * with its size and length for the media retriever; one taken with a maximum duration stops by
 * itself when it reaches it.
 * Pictures and videos reach the view's listeners as the library hands them on.
 */
package camerastandin;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Random;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(CameraView.class)
public class ShadowCameraView extends ShadowViewGroup {

    @RealObject
    private CameraView realView;

    private boolean opened;
    private File videoFile;
    private long videoStart;

    @Implementation
    protected void doInstantiatePreview() {
    }

    /** The view opens with its screen (the library's lifecycle observer would bypass this shadow). */
    @Implementation
    protected void setLifecycleOwner(LifecycleOwner owner) {
        opened = true;
    }

    @Implementation
    protected void open() {
        opened = true;
    }

    @Implementation
    protected void close() {
        opened = false;
    }

    @Implementation
    protected void destroy() {
        opened = false;
    }

    @Implementation
    protected boolean isOpened() {
        return opened;
    }

    @Implementation
    protected boolean isTakingPicture() {
        return false;
    }

    @Implementation
    protected boolean isTakingVideo() {
        return videoFile != null;
    }

    @Implementation
    protected void takePicture() {
        deliverPicture(false);
    }

    @Implementation
    protected void takePictureSnapshot() {
        deliverPicture(true);
    }

    @Implementation
    protected void takeVideo(File file) {
        startVideo(file);
    }

    @Implementation
    protected void takeVideo(File file, int durationMillis) {
        startVideo(file, durationMillis);
    }

    @Implementation
    protected void takeVideoSnapshot(File file) {
        startVideo(file);
    }

    @Implementation
    protected void takeVideoSnapshot(File file, int durationMillis) {
        startVideo(file, durationMillis);
    }

    @Implementation
    protected void stopVideo() {
        File file = videoFile;
        if (file == null) {
            return;
        }
        videoFile = null;
        try {
            String given = System.getProperty("camera.video");
            Files.write(file.toPath(), given != null ? Files.readAllBytes(new File(given).toPath()) : picture());
            String path = file.getAbsolutePath();
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH,
                    String.valueOf(snapshotSize().getWidth()));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT,
                    String.valueOf(snapshotSize().getHeight()));
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf(SystemClock.uptimeMillis() - videoStart));
            Object stub = stub("com.otaliastudios.cameraview.VideoResult$Stub");
            set(stub, "isSnapshot", true);
            set(stub, "file", file);
            set(stub, "size", snapshotSize());
            set(stub, "facing", realView.getFacing());
            set(stub, "audio", realView.getAudio());
            set(stub, "videoCodec", com.otaliastudios.cameraview.controls.VideoCodec.DEVICE_DEFAULT);
            set(stub, "audioCodec", realView.getAudioCodec());
            callbacks("dispatchOnVideoRecordingEnd");
            callbacks("dispatchOnVideoTaken", stub);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void startVideo(File file) {
        videoFile = file;
        videoStart = SystemClock.uptimeMillis();
        callbacks("dispatchOnVideoRecordingStart");
    }

    /** A video with a maximum duration stops by itself when it reaches it. */
    private void startVideo(File file, int durationMillis) {
        startVideo(file);
        if (durationMillis > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (videoFile == file) {
                    stopVideo();
                }
            }, durationMillis);
        }
    }

    private void deliverPicture(boolean snapshot) {
        try {
            Object stub = stub("com.otaliastudios.cameraview.PictureResult$Stub");
            set(stub, "isSnapshot", snapshot);
            set(stub, "size", snapshotSize());
            set(stub, "facing", realView.getFacing());
            set(stub, "format", PictureFormat.JPEG);
            set(stub, "data", picture());
            callbacks("dispatchOnPictureShutter", false);
            callbacks("dispatchOnPictureTaken", stub);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The given image's bytes, or a JPEG frame of grey sensor noise. */
    private byte[] picture() throws IOException {
        String given = System.getProperty("camera.picture");
        if (given != null) {
            return Files.readAllBytes(new File(given).toPath());
        }
        Size size = snapshotSize();
        int[] pixels = new int[size.getWidth() * size.getHeight()];
        Random noise = new Random(size.getWidth());
        for (int i = 0; i < pixels.length; i++) {
            int grey = 100 + noise.nextInt(56);
            pixels[i] = Color.rgb(grey, grey, grey);
        }
        Bitmap frame = Bitmap.createBitmap(pixels, size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private Size snapshotSize() {
        int width = realView.getSnapshotMaxWidth();
        int height = realView.getSnapshotMaxHeight();
        return new Size(width > 0 && width < Integer.MAX_VALUE ? width : 720,
                height > 0 && height < Integer.MAX_VALUE ? height : 1280);
    }

    private static Object stub(String className) throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName(className).getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static void set(Object stub, String field, Object value) throws ReflectiveOperationException {
        stub.getClass().getField(field).set(stub, value);
    }

    /** Hands an event to the view's own callbacks, which post it to the listeners. */
    private void callbacks(String method, Object... args) {
        try {
            Field field = CameraView.class.getDeclaredField("mCameraCallbacks");
            field.setAccessible(true);
            Object callbacks = field.get(realView);
            for (Method candidate : callbacks.getClass().getMethods()) {
                if (candidate.getName().equals(method) && candidate.getParameterCount() == args.length) {
                    candidate.setAccessible(true);
                    candidate.invoke(callbacks, args);
                    return;
                }
            }
            throw new NoSuchMethodException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
