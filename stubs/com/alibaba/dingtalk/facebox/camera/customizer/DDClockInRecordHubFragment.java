/* Stand-in for the host's clock-in capture hub panel (face box module, not rebuilt): an empty panel. */
package com.alibaba.dingtalk.facebox.camera.customizer;

import com.taobao.taopai.container.record.module.MediaCaptureToolFragment;

public class DDClockInRecordHubFragment extends MediaCaptureToolFragment {
}
