/* Stand-in for the light-app runtime's page container (not rebuilt): its view, the page it loads, and its lifecycle. */
package com.alibaba.lightapp.runtime;

import android.view.View;

public interface IRuntimeEntry {
    View getView();

    void loadUrl(String url);

    void handleCreate();

    void handleResume();

    void handlePause();

    void handleDestroy();
}
