/*
 * Collects an IP address and a port, then opens Web6088Activity with them joined as "ip:port"
 * under the "ip6088" extra. An incoming "ip6088" extra is read before the content is set, and it
 * pre-fills both fields when it splits on ':' into exactly two parts. Both fields must be
 * non-empty before the next screen starts.
 */
package com.solmetix.track.ui.deviceservice.web_6088;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;

import unnamed.LogUtils;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class Enter6088Activity  extends BaseActivity {
    private Button commitButton;
    private EditText portEditText;
    private EditText ipEditText;
    /**
     * Value of the "ip6088" extra; null when the intent lacks it.
     */
    private String ipAddress;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        // Read here so initArguments already has it when it fills the fields.
        ipAddress = getIntent().getStringExtra("ip6088");
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_enter6088;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("6088");
        commitButton = findViewById(ViewIds3.btn_commit);
        portEditText = findViewById(ViewIds3.et_port);
        ipEditText = findViewById(ViewIds3.et_ip);
        LogUtils.log("==" + ipAddress);
        if(!TextUtils.isEmpty(ipAddress)) {
            String[] ipArray = ipAddress.split(":");
            // The index is guarded because a value without a colon yields a single element.
            LogUtils.log("==" + (ipArray.length > 1 ? ipArray[1] : ""));
            LogUtils.log("==" + ipArray[0]);
            LogUtils.log("==" + ipArray.length);
            // Any other part count leaves both fields blank instead of partly filled.
            if(ipArray.length==2){
                portEditText.setText(ipArray[1]);
                ipEditText.setText(ipArray[0]);
            }
        }
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text is rejected here; any other content is passed on as typed.
                if(TextUtils.isEmpty(ipEditText.getText().toString())){
                    showToast("Ip地址不能为空");
                    return;
                }
                if(TextUtils.isEmpty(portEditText.getText().toString())){
                    showToast("端口号不能为空");
                    return;
                }
                String address = ipEditText.getText().toString();
                address += ":"+portEditText.getText().toString();
                startActivity(new Intent(currentActivity,Web6088Activity.class).putExtra("ip6088",address));
            }
        });
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * This screen has no presenter and returns null.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
