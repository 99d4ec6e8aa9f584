/* Stand-in for the taopai video capture engine's tool panel (not served): a plain fragment. */
package com.taobao.taopai.container.record.module;

import androidx.fragment.app.Fragment;

public class MediaCaptureToolFragment extends Fragment {
}
