/*
 * Persists a bitmap and a JSON array under a string key as encrypted JSON. To save, SnapshotData
 * is turned into JSON with the bitmap as PNG bytes, then encrypted by the crypto and written to
 * the cache. To load, the same steps run in reverse: read, decrypt, parse. A missing cache or
 * crypto raises a SnapshotException with its own code, and so does any step that returns null.
 * Both directions use the same two public fields.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.snapshot.api.ISnapshotCache;
import com.alibaba.lightapp.runtime.snapshot.api.ISnapshotCrypto;
import com.alibaba.lightapp.runtime.snapshot.impl.internal.SnapshotException;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.ByteArrayOutputStream;

public class SnapshotStore {
    private static transient IpChange $ipChange;
    public ISnapshotCache cache;
    public ISnapshotCrypto crypto;

    public static class SnapshotData {
        private static transient IpChange $ipChange;
        public Bitmap bitmap;
        public JSONArray jsonArray;

        /**
         * Never returns null. Null content, or content that JsonUtils parses to null, gives a
         * SnapshotData with both fields null.
         */
        public static SnapshotData parse(String content) {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "-268308477")) {
                return (SnapshotData) ipChange.ipc$dispatch("-268308477", new Object[]{content});
            }
            SnapshotData data = new SnapshotData();
            if (content != null) {
                JSONObject jsonObject = JsonUtils.parseObject(content);
                if (jsonObject != null) {
                    // Reads the "bm" value back as bytes for the decoder. toJson writes an empty
                    // array here when there is no bitmap.
                    data.bitmap = BitmapUtils.decodeBytesToBitmap(jsonObject.getBytes("bm"));
                    data.jsonArray = jsonObject.getJSONArray("ha");
                }
            }
            return data;
        }

        /**
         * The "ha" key is left out when the array is null. The "bm" key is always written.
         */
        public String toJson() {
            IpChange ipChange = $ipChange;
            if (AndroidInstantRuntime.support(ipChange, "1554831901")) {
                return (String) ipChange.ipc$dispatch("1554831901", new Object[]{this});
            }
            JSONObject jsonObject = new JSONObject();
            JSONArray jSONArray = this.jsonArray;
            if (jSONArray != null) {
                jsonObject.put("ha", jSONArray);
            }
            byte[] bmData = new byte[0];
            Bitmap bitmap2 = this.bitmap;
            if (bitmap2 != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 does not change the output.
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, baos);
                bmData = baos.toByteArray();
            }
            jsonObject.put("bm", bmData);
            return jsonObject.toJSONString();
        }
    }

    public SnapshotStore(@NonNull ISnapshotCache cache, @NonNull ISnapshotCrypto crypto) {
        this.cache = cache;
        this.crypto = crypto;
    }

    public void saveObj(String key, SnapshotData snapshotData) throws SnapshotException {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1430274885")) {
            ipChange.ipc$dispatch("1430274885", new Object[]{this, key, snapshotData});
            return;
        }
        // Null data is rejected first. The other checks run in pipeline order, so a null crypto is
        // only reported after toJson has already run.
        if (snapshotData == null) {
            throw new SnapshotException(1, "SnapshotStore.saveObj obj null");
        }
        // Uses the platform default charset, the same one loadObj uses with new String, so the
        // bytes round-trip on the same device.
        byte[] jsonBytes = snapshotData.toJson().getBytes();
        ISnapshotCrypto iSnapshotCrypto = this.crypto;
        if (iSnapshotCrypto == null) {
            throw new SnapshotException(60002, "SnapshotStore.saveObj mCrypto null");
        }
        // A null result is reported as code 90004. Any exception the crypto throws passes straight
        // through.
        byte[] encryptedData = iSnapshotCrypto.encrypt(jsonBytes);
        if (encryptedData == null) {
            throw new SnapshotException(90004, "SnapshotStore.saveObj encryptedData null");
        }
        ISnapshotCache iSnapshotCache = this.cache;
        if (iSnapshotCache == null) {
            throw new SnapshotException(60003, "SnapshotStore.saveObj mCache null");
        } else if (!iSnapshotCache.write(key, encryptedData)) {
            throw SnapshotException.newException(70002, "SnapshotStore.saveObj mCache write fail, key =", key);
        }
    }

    public SnapshotData loadObj(String key) throws SnapshotException {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "350362974")) {
            return (SnapshotData) ipChange.ipc$dispatch("350362974", new Object[]{this, key});
        }
        ISnapshotCache iSnapshotCache = this.cache;
        if (iSnapshotCache == null) {
            throw new SnapshotException(60003, "SnapshotStore.loadObj mCache null");
        }
        byte[] encryptedData = iSnapshotCache.read(key);
        // A missing entry is an exception, not a null result. Callers that want to treat "not
        // stored" as normal must catch SnapshotException.
        if (encryptedData == null) {
            throw SnapshotException.newException(70003, "SnapshotStore.loadObj mCache read null, key =", key);
        }
        ISnapshotCrypto iSnapshotCrypto = this.crypto;
        if (iSnapshotCrypto == null) {
            throw new SnapshotException(60002, "SnapshotStore.loadObj mCrypto null");
        }
        byte[] decryptBytes = iSnapshotCrypto.decrypt(encryptedData);
        if (decryptBytes == null) {
            throw new SnapshotException(90005, "SnapshotStore.loadObj decryptBytes null");
        }
        // If the decrypted text does not parse to an object, the result is an empty SnapshotData,
        // not an exception.
        return SnapshotData.parse(new String(decryptBytes));
    }
}
