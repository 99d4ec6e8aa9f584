/*
 * Stand-in for the host app's base library (dingtalkbase), which is not rebuilt: the base of the
 * host's screens.
 */
package com.alibaba.android.dingtalkbase;

import androidx.fragment.app.FragmentActivity;

public class DingtalkBaseActivity extends FragmentActivity {
}
