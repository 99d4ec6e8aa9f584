/*
 * Rotates a map Marker to follow the device heading. register() subscribes this listener to the
 * orientation sensor, and unregister() stops it. onSensorChanged corrects each azimuth for screen
 * rotation, folds it into about [-180, 180] and gives the bound marker 360 minus that value.
 * currentAngle and lastUpdateTime persist between events, which limits updates to one per 100 ms
 * and skips changes under 3 degrees. A marker bound later through setMarker immediately receives
 * the last angle unless that angle is exactly 0.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps.model.Marker;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class CompassMarkerRotator implements SensorEventListener {
    private static transient IpChange $ipChange;
    /**
     * register() and unregister() dereference this, so the context must provide the sensor
     * service.
     */
    public SensorManager sensorManager;
    public Sensor sensor;
    public Context context;
    public Marker marker;
    public long lastUpdateTime = 0;
    public final int minIntervalMs = 100;     // 更新频率限制
    public float currentAngle = 0;             // 当前旋转角度

    public CompassMarkerRotator(Context context) {
        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            // TYPE_ORIENTATION reports the azimuth in degrees in values[0]. The field stays null
            // if the device has no such sensor.
            sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
    }

    /**
     * 根据屏幕方向返回角度校正值
     */
    public static int getDisplayRotation(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1985744339")) {
            return (Integer) ipChange.ipc$dispatch("1985744339", new Object[]{context});
        }
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager == null) return 0;
        Display display = manager.getDefaultDisplay();
        if (display == null) return 0;
        // Landscape 270 maps to -90, which gives the same result as 270 once onSensorChanged
        // applies the modulo and range fold. For azimuth 100, -90 gives 10 and 270 gives 370 % 360
        // = 10.
        switch (display.getRotation()) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
        }
        // Any unrecognized rotation value means no correction.
        return 0;
    }

    /**
     * 绑定某个 Marker，用来设置朝向
     */
    public void setMarker(Marker marker) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1238923704")) {
            ipChange.ipc$dispatch("1238923704", new Object[]{this, marker});
            return;
        }
        this.marker = marker;
        // Skipped while currentAngle is still 0, so a fresh marker keeps its own rotation until
        // the first accepted reading.
        if (currentAngle != 0) {
            marker.setRotateAngle(360 - currentAngle);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1480154930")) {
            ipChange.ipc$dispatch("-1480154930", new Object[]{this, event});
            return;
        }
        // 节流处理（每秒最多更新 10 次）
        long now = System.currentTimeMillis();
        // lastUpdateTime is refreshed only after an accepted reading, so events rejected by the
        // 3-degree check do not restart the 100 ms window.
        if (now - lastUpdateTime < minIntervalMs) return;

        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float azimuth = event.values[0];
            // 校正屏幕旋转
            int displayRotation = getDisplayRotation(context);
            // Example: azimuth 350 with rotation 90 gives 440 % 360 = 80. Azimuth 300 with
            // rotation 0 stays 300 and is folded to -60 below. Java's % keeps the sign, so 10 with
            // -90 gives -80.
            azimuth = (azimuth + displayRotation) % 360;
            // 校正角度范围到 [-180, 180]
            if (azimuth > 180) azimuth -= 360;
            else if (azimuth < -180) azimuth += 360;

            // 只有当角度变化足够大时才更新
            if (Math.abs(currentAngle - azimuth) < 3) return;

            // A NaN reading fails the 3-degree comparison and is not filtered there, so it reaches
            // this line and resets the angle to 0.
            if (Float.isNaN(azimuth)) azimuth = 0;
            currentAngle = azimuth;

            // 更新 marker
            if (marker != null) {
                // Example: a heading of -60 sets 420 and a heading of 80 sets 280.
                marker.setRotateAngle(360 - azimuth);
            }
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-906937734")) {
            // With no dispatcher this does nothing, so accuracy changes are ignored.
            ipChange.ipc$dispatch("-906937734", new Object[]{this, sensor, accuracy});
        }
    }

    public void register() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2011575866")) {
            ipChange.ipc$dispatch("-2011575866", new Object[]{this});
            return;
        }
        // SENSOR_DELAY_NORMAL deliveries are further thinned by the 100 ms throttle. Each
        // register() needs a matching unregister() to stop the callbacks.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void unregister() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2001768621")) {
            ipChange.ipc$dispatch("2001768621", new Object[]{this});
            return;
        }
        sensorManager.unregisterListener(this, sensor);
    }
}
