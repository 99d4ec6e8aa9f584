/*
 * Stand-in for the HD-A300 SDK's native library (libhda300so.so behind
 * com.hd.hda300.sdk.so.HDA300SoUtil), which can't be had: Robolectric, the Android host here,
 * answers HDA300SoUtil's constructor (which would load the library) and its native methods with
 * these, written in Java from what the SDK's callers expect of them.
 */
package hda300standin;

import com.hd.hda300.sdk.so.HDA300SoUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = HDA300SoUtil.class, isInAndroidSdk = false)
public class ShadowHDA300SoUtil {

    /** The library is this shadow: nothing to load. */
    @Implementation
    protected void __constructor__() {
    }
}
