/* Stand-in for a page fragment of the Windmill mini-app container (not served): an empty page. */
package com.taobao.windmill.bundle.container.router.fragment;

import androidx.fragment.app.Fragment;

public class WMLCustomH5PageFragment extends Fragment {
}
