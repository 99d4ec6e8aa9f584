/*
 * Stand-in for the host app's conference share sheet (teleconf.mozi.dialog), which no registry
 * serves: its targets come from the "and_lite_tele_share_item_*" plug-ins of the host's index;
 * picking one shares the meeting's link through it.
 */
package com.alibaba.android.teleconf.mozi.dialog;

import android.app.Activity;

import com.alibaba.android.teleconf.moban.interfaces.share.ILiteShareFunctionPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginIndex;

import java.util.ArrayList;
import java.util.List;

public class ShareConfSelectDialogV3 {

    public interface ShareFunction {
        String getName();

        void share(String title, String url);
    }

    public static List<ShareFunction> functions(Activity activity) {
        List<ShareFunction> functions = new ArrayList<>();
        for (String name : PluginIndex.names("and_lite_tele_share_item_")) {
            functions.add(((ILiteShareFunctionPlugin) PluginIndex.get(name)).getShareFunction(activity));
        }
        return functions;
    }
}
