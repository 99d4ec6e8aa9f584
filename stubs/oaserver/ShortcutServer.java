/*
 * Stand-in for the OA server's workbench service, which is not rebuilt: keeps each organisation's
 * shortcut list in memory, with an etag that moves on at each change, and answers the RPC.
 */
package oaserver;

import com.alibaba.android.oa.idl.model.SWShortcutContextModel;
import com.alibaba.android.oa.idl.model.SWShortcutModel;
import com.alibaba.android.oa.idl.service.SWCommonIService;
import com.laiwang.idl.client.BaseRequestHandler;
import com.laiwang.idl.service.ResultError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShortcutServer implements SWCommonIService {
    private final Map<Long, SWShortcutContextModel> orgs = new HashMap<>();
    private long nextEtag = 1;

    /** An administrator sets the organisation's shortcuts. */
    public synchronized void setShortcuts(long orgId, List<String> names) {
        SWShortcutContextModel model = new SWShortcutContextModel();
        model.etag = nextEtag++;
        model.shortcutList = new ArrayList<>();
        for (String name : names) {
            model.shortcutList.add(new SWShortcutModel(name));
        }
        orgs.put(orgId, model);
    }

    @Override
    public void getShortcut(long orgId, long etag, BaseRequestHandler<SWShortcutContextModel> handler) {
        SWShortcutContextModel model;
        synchronized (this) {
            model = orgs.get(orgId);
        }
        if (model == null) {
            handler.caught(new ResultError("404", "no organisation " + orgId), null);
        } else {
            handler.onSuccess(model);
        }
    }
}
