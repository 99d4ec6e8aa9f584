package com.solmetix.track.ui.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The scanner's answer by scan type: the device id of a camera label (type 1), the part before
 * the first colon (type 2), the whole text otherwise; a type-1 code without a device id is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class HmsQRCodeActivityTest {

    @Test
    public void scanTypeDecidesWhatComesBack() {
        assertEquals("E12345678", scan(1, "[DeviceID:E12345678] EthMAC:00-11"));
        assertEquals("AB", scan(2, "AB:CD:EF"));
        assertEquals("AB:CD", scan(0, "AB:CD"));
    }

    @Test
    public void cameraCodeWithoutDeviceIdIsRefused() {
        assertNull(scan(1, "SN:123"));
        ShadowLooper.idleMainLooper();
        List<Toast> shown = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        TextView text = shown.get(shown.size() - 1).getView().findViewById(android.R.id.message);
        assertEquals("不符合约定规范的二维码", text.getText().toString());
    }

    /** A camera label cut before its MAC part is refused, not read past its end. */
    @Test
    public void cameraCodeWithoutMacPartIsRefused() {
        assertNull(scan(1, "[DeviceID:E12345678]"));
    }

    /** What the scanner hands back for a code of that text, or null when it hands back nothing. */
    private static String scan(int type, String code) {
        Utils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HmsQRCodeActivity.class).putExtra("type", type);
        ActivityController<HmsQRCodeActivity> controller = Robolectric.buildActivity(HmsQRCodeActivity.class, intent).setup();
        RemoteView.present(code);
        Activity scanner = controller.get();
        RemoteView.present(null);
        Intent result = Shadows.shadowOf(scanner).getResultIntent();
        int resultCode = Shadows.shadowOf(scanner).getResultCode();
        controller.pause().stop().destroy();
        return resultCode == Activity.RESULT_OK ? result.getStringExtra("scanResult") : null;
    }
}
