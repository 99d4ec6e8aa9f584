package unnamed;

import android.app.Activity;

import com.solmetix.camera.veterinary.CameraVeterinaryActivity;
import com.solmetix.camera.veterinary.CameraVeterinaryNActivity;
import com.solmetix.camera.veterinary.VeterinaryType;

/** The veterinary camera's page for a camera type: the old turbinate camera has its own, the other types share the new one. */
public class CameraPages {

    public static Class<? extends Activity> getActivityClass(String cameraType) {
        return VeterinaryType.OLD_TURBINALIA.getIntentType().equals(cameraType)
                ? CameraVeterinaryActivity.class : CameraVeterinaryNActivity.class;
    }
}
