/*
 * Stand-in for the host's document editor (not rebuilt): the layout that holds the editing
 * toolbar, with its document kind and the controller that is told of property changes (logged).
 */
package com.alibaba.android.dingtalk.doccore.toolbar.ui;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.doc.biztype.DocContainerBizType;

public class BaseControlContainerLayout extends FrameLayout {

    public interface ToolbarController {
        void onPropertyValueChanged(String name, Object value);
    }

    private DocContainerBizType bizType;
    private final ToolbarController toolbarController =
            (name, value) -> Log.i("DocToolbar", name + " = " + value + " (" + bizType + ")");

    public BaseControlContainerLayout(Context context) {
        super(context);
    }

    public void setBizType(DocContainerBizType bizType) {
        this.bizType = bizType;
    }

    public ToolbarController getToolbarController() {
        return toolbarController;
    }
}
