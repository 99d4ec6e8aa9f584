/*
 * Popup with two text buttons that report a fixed code to the listener and then dismiss: the light
 * button sends 1 and the hotVideo button sends 2.
 */
package com.solmetix.track.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class TrackVisibleLightPop extends BasePopWindow {
    public TrackVisibleLightPop(Context context) {
        super(context, false);
        setBGtranslucent(false);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.track_pop_visiblelight;
    }

    public TextView lightButton;
    public TextView hotVideoButton;

    @Override
    public void initView(View view, Context context) {
        lightButton = view.findViewById(ViewIds3.light);
        hotVideoButton = view.findViewById(ViewIds3.hotVideo);
        lightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is used without a null check, so setListener must be called before
                // either button can be tapped.
                listener.onItemClick(1);
                dismiss();
            }
        });
        hotVideoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(2);
                dismiss();
            }
        });
    }

    @Override
    public void initPresenter() {

    }


    public interface OnItemClickListener {
        void onItemClick(int item);
    }

    /**
     * Receives 1 for the light button and 2 for the hotVideo button.
     */
    public OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
