/*
 * Stand-in for the taopai video capture engine's capture module (not served): it keeps what it
 * is made with and hands out its hub panel.
 */
package com.taobao.taopai.container.record.module;

import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.RecorderModel;
import com.taobao.taopai.container.edit.MediaEditorSession;

public abstract class MediaCaptureModule {
    protected final String identity;
    protected final TaopaiParams params;
    protected final RecorderModel model;
    protected MediaEditorSession session;

    public MediaCaptureModule(String identity, TaopaiParams params, RecorderModel model, MediaEditorSession session) {
        this.identity = identity;
        this.params = params;
        this.model = model;
        this.session = session;
    }

    public abstract MediaCaptureToolFragment createHubFragment();

    public void onDestroy() {
        session = null;
    }
}
