/*
 * Stand-in for the host app's base library (dingtalkbase), which is not rebuilt: the state of a
 * contact picker (single or multiple choice) that its result lists follow through an Operation.
 */
package com.alibaba.android.dingtalkbase;

public class DingtalkChooseBinder {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_CHECK = 2;

    /**
     * A list's reaction to a change of the picked set.
     */
    public interface Operation {
        int getResult();

        void operate(int operation, Object first, Object second);
    }

    public final int mode;

    public DingtalkChooseBinder(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
