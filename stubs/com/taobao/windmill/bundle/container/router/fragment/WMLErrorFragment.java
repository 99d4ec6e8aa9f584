/*
 * Stand-in for the Windmill mini-app container's error page (not served): an empty page and the
 * keys of its arguments (title, description, and two flags).
 */
package com.taobao.windmill.bundle.container.router.fragment;

import androidx.fragment.app.Fragment;

public class WMLErrorFragment extends Fragment {
    public static final String m1 = "errorTitle";
    public static final String e1 = "errorDescribe";
    public static final String C1 = "C1";
    public static final String H1 = "H1";
}
