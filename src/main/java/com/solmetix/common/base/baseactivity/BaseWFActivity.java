/*
 * Plain AppCompat activity that reports an appear event in onCreate and a disappear event in
 * onDestroy, labelled with the class name and the activity title, sent as null when empty.
 */
package com.solmetix.common.base.baseactivity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solmetix.mywebfunny.MYEventType;

import unnamed.EventTracker2;

public class BaseWFActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CharSequence title = getTitle();

        EventTracker2.getInstance().trackEvent(this, BaseWFActivity.this.getClass().getSimpleName(),
                TextUtils.isEmpty(title) ? null : title.toString(),
                MYEventType.M_EVENT_APPEAR, null, null);
    }


    @Override
    public void onDestroy() {

        CharSequence title = getTitle();

        // The disappear event is tracked before super.onDestroy runs.
        EventTracker2.getInstance().trackEvent(this, BaseWFActivity.this.getClass().getSimpleName(),
                TextUtils.isEmpty(title) ? null : title.toString(),
                MYEventType.M_EVENT_DISAPP, null, null);

        super.onDestroy();
    }
}
