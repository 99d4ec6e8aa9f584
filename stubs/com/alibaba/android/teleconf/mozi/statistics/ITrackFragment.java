/*
 * Stand-in for the host app's conference UI (teleconf), which is not rebuilt: a page that names
 * itself for tracking.
 */
package com.alibaba.android.teleconf.mozi.statistics;

import java.util.Map;

public interface ITrackFragment {
    String getPageName();

    String getPageSpmCnt();

    Map<String, String> getPageArgs();
}
