package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.alibaba.dingtalk.encryptkey.model.ALiCloudTokenObject;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.lightapp.runtime.database.StepCountObject;
import com.alibaba.lightapp.runtime.snapshot.impl.SnapshotAesCrypto;
import com.alibaba.lightapp.runtime.snapshot.impl.SnapshotFileCache;
import com.alibaba.lightapp.runtime.snapshot.impl.internal.SnapshotException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What light-app pages keep on the device: sealed page snapshots, step counts; and the signed key-service request. */
@RunWith(RobolectricTestRunner.class)
public class LightAppStoresTest {

    @Test
    public void snapshotsAreSealedAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SnapshotFileCache cache = new SnapshotFileCache(context);
        SnapshotStore store = new SnapshotStore(cache, new SnapshotAesCrypto(context));
        SnapshotStore.SnapshotData data = new SnapshotStore.SnapshotData();
        data.jsonArray = JSONArray.parseArray("[\"a\",2]");
        data.bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        store.saveObj("page/1", data);
        SnapshotStore.SnapshotData loaded = store.loadObj("page/1");
        assertEquals(data.jsonArray, loaded.jsonArray);
        assertEquals(3, loaded.bitmap.getWidth());
        try {
            store.loadObj("page/none");
            fail();
        } catch (SnapshotException e) {
            assertEquals(70003, e.code);
        }
        cache.write("page/1", new byte[40]);
        try {
            store.loadObj("page/1");
            fail();
        } catch (SnapshotException e) {
            assertEquals(90005, e.code);
        }
    }

    @Test
    public void stepsAreKeptByDayUpdatedAndTrimmed() {
        StepCountStore store = StepCountStore.getInstance();
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 5, 9, 0, 0);
        for (int i = 0; i < 4; i++) {
            StepCountObject step = new StepCountObject();
            step.timestamp = day.getTimeInMillis() + i * 60_000L;
            step.steps = 10 * (i + 1);
            step.totalSteps = 100 + i;
            step.uid = 9;
            store.saveStep(step);
        }
        List<StepCountObject> steps = store.getStepsByDayOfYear(2024, day.get(Calendar.DAY_OF_YEAR));
        assertEquals(4, steps.size());
        assertEquals(10, steps.get(0).steps);
        StepCountObject first = steps.get(0);
        first.totalSteps = 500;
        store.updateStep(first);
        assertEquals(500, store.getStepsByDayOfYear(2024, day.get(Calendar.DAY_OF_YEAR)).get(0).totalSteps);
        assertNull(store.getStepsByDayOfYear(2015, 1));

        int before = StepCountStore.sMaxCapacity;
        StepCountStore.sMaxCapacity = 2;
        assertTrue(store.trimOverflow());
        StepCountStore.sMaxCapacity = before;
        List<StepCountObject> left = store.queryAllSteps();
        assertEquals(1, left.size());
        assertEquals(40, left.get(0).steps);
    }

    @Test
    public void keyServiceRequestIsSignedOverItsSortedParameters() {
        ALiCloudTokenObject token = new ALiCloudTokenObject();
        token.mAccessKeyId = "id";
        token.mAccessKeySecret = "secret";
        token.mRegionId = "cn-hangzhou";
        token.mSecurityToken = "sts";
        Uri url = Uri.parse(KmsRequestSigner.buildDecryptRequest(token, "{\"k\":\"v\"}", "blob"));
        Map<String, String> params = new HashMap<>();
        for (String name : url.getQueryParameterNames()) {
            params.put(name, url.getQueryParameter(name));
        }
        String signature = params.remove("Signature");
        assertEquals("Decrypt", params.get("Action"));
        assertEquals(KmsRequestSigner.signParams(params, "secret&"), signature);
        params.put("CiphertextBlob", "other");
        assertTrue(!signature.equals(KmsRequestSigner.signParams(params, "secret&")));
        token.mSecurityToken = null;
        assertNull(KmsRequestSigner.buildDecryptRequest(token, "{}", "blob"));
    }
}
