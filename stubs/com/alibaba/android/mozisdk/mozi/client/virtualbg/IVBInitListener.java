/*
 * Stand-in for the host app's conference SDK (mozisdk.mozi.client.virtualbg), not rebuilt: told
 * when the virtual-background segmentation is ready, or failed.
 */
package com.alibaba.android.mozisdk.mozi.client.virtualbg;

public interface IVBInitListener {
    void onInitResult(boolean success);
}
