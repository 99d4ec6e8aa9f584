/*
 * Stand-in for the host's float window content (not rebuilt): the style, text and actions of a
 * float window, each attached as the result of the step that made it.
 */
package com.alibaba.android.dingtalkbase.floatwindow;

import android.view.View;

import java.util.List;

import unnamed.Result2;

public class FloatDisplayAsyncObject {
    public Result2<TextInfo> textInfo;
    public Result2<ActionInfo> actionInfo;
    public Result2<StyleInfo> styleInfo;

    public void setTextInfo(Result2<TextInfo> textInfo) {
        this.textInfo = textInfo;
    }

    public void setActionInfo(Result2<ActionInfo> actionInfo) {
        this.actionInfo = actionInfo;
    }

    public void setStyleInfo(Result2<StyleInfo> styleInfo) {
        this.styleInfo = styleInfo;
    }

    public static class TextInfo {
        public CharSequence title;
        public CharSequence description;
        public View.OnClickListener onClickListener;

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public void setDescription(CharSequence description) {
            this.description = description;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            this.onClickListener = listener;
        }
    }

    public static class ActionInfo {
        public List<Action> actions;

        public void setActions(List<Action> actions) {
            this.actions = actions;
        }
    }

    public static class Action {
        public CharSequence text;
        public View.OnClickListener onClickListener;

        public void setText(CharSequence text) {
            this.text = text;
        }

        public void setOnClickListener(View.OnClickListener listener) {
            this.onClickListener = listener;
        }
    }

    public static class StyleInfo {
        public int icon;
        public int iconColor;
        public CharSequence title;
        public int titleColor;

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public void setIconColor(int iconColor) {
            this.iconColor = iconColor;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public void setTitleColor(int titleColor) {
            this.titleColor = titleColor;
        }
    }
}
