/*
 * Registers a config plugin under the key realm_text_emotion_config and reports that same string
 * as its config id. isConfigTrue builds a new RealmSettings on every call and returns its
 * isTextEmotionEnabled answer as a boxed Boolean. No result is held between calls.
 */
package unnamed;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

@RegisterPlugin("realm_text_emotion_config")
public class RealmTextEmotionConfig extends FpConfigPlugin {
    private static transient IpChange $ipChange;

    @Override
    public String getFpConfigId() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1999248656")) {
            return (String) ipChange.ipc$dispatch("1999248656", new Object[]{this});
        }
        return "realm_text_emotion_config";
    }

    @Override
    public Boolean isConfigTrue() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1053479456")) {
            return (Boolean) ipChange.ipc$dispatch("1053479456", new Object[]{this});
        }
        return new RealmSettings().isTextEmotionEnabled();
    }
}
