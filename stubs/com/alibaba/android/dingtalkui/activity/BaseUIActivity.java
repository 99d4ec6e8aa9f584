/* Stand-in for the host's base screen (not rebuilt): the id of the view that holds its content. */
package com.alibaba.android.dingtalkui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseUIActivity extends AppCompatActivity {

    public int getContentId() {
        return android.R.id.content;
    }
}
