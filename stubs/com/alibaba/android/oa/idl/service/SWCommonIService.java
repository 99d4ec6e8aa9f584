/*
 * Stand-in for the host app's OA RPC (oa.idl.service), which no registry serves: the workbench
 * call that reads an organisation's shortcuts; the client sends the etag it holds.
 */
package com.alibaba.android.oa.idl.service;

import com.alibaba.android.oa.idl.model.SWShortcutContextModel;
import com.laiwang.idl.client.BaseRequestHandler;

public interface SWCommonIService {
    void getShortcut(long orgId, long etag, BaseRequestHandler<SWShortcutContextModel> handler);
}
