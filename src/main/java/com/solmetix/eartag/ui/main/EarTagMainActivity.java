/*
 * Shows a menu of record entries (mating, gestation, weaning, input, childbirth, boar, pinpoint),
 * all hidden at first and revealed once the presenter returns the signed-in user's HR record.
 * initView2 builds the presenter, and initArguments finds, hides and wires the seven entries.
 * initData then requests the HR record, and getHRFieldSuccess picks which entries to show from the
 * job number or post name. A tap opens the matching screen, most of them after a dialog whose
 * answer about a background role travels as an intent extra. Both back paths can report the close
 * to a host callback held by NativeBridge before leaving.
 */
package com.solmetix.eartag.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.eartag.ui.boar.list.BoarsMeasureListActivity;
import com.solmetix.eartag.ui.childbirth.ChildBirthMainListActivity;
import com.solmetix.eartag.ui.eartaginput.eartagaddnew.EartagAddNewActivity;
import com.solmetix.eartag.ui.mating.MatingMainActivity;
import com.solmetix.eartag.ui.pinpoint.pinpointnew.PinpointNewMainActivity;
import com.solmetix.eartag.ui.weaning.WeaningPageActivity;
import com.solmetix.entity.HRUserInfor;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LayoutIds;
import unnamed.ClickUtils;
import unnamed.NativeBridge;
import unnamed.ViewIds2;
import unnamed.JsCallback;

public class EarTagMainActivity extends BaseActivity implements View.OnClickListener, EarTagMainContract.View {

    /**
     * Seven entry views are kept as fields so that getHRFieldSuccess can show them when the
     * asynchronous HR reply arrives; inputLayout and boarLayout are typed as View, the rest as
     * RelativeLayout.
     */
    public RelativeLayout matingLayout;
    public RelativeLayout gestationLayout;
    public View inputLayout;
    public RelativeLayout childbirthLayout;
    public View boarLayout;
    public RelativeLayout pinpointLayout;
    public RelativeLayout weaningLayout;

    @Nullable
    @Override
    public EarTagMainPresenter getPresenter() {
        return presenter;
    }


    /**
     * Created in initView2; getPresenter returns this field, so it is null until initView2 has
     * run.
     */
    public EarTagMainPresenter presenter;


    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_ear_tag_main;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        // Every entry starts GONE, so the user sees none until getHRFieldSuccess shows the ones
        // for their job number or post; if the HR request fails or returns nothing, the menu stays
        // empty.
        updateToolbarTitle("电子单据");
        toolBar.setNavigationOnClickListener(this::onBackNavigate);
        matingLayout = findViewById(ViewIds2.rl_mating);
        matingLayout.setVisibility(View.GONE);
        matingLayout.setOnClickListener(this);
        gestationLayout = findViewById(ViewIds2.gestation);
        gestationLayout.setVisibility(View.GONE);
        gestationLayout.setOnClickListener(this);
        weaningLayout = findViewById(ViewIds2.rl_weaning);
        weaningLayout.setVisibility(View.GONE);
        weaningLayout.setOnClickListener(this);
        inputLayout = findViewById(ViewIds2.rl_input);
        inputLayout.setVisibility(View.GONE);
        inputLayout.setOnClickListener(this);
        childbirthLayout = findViewById(ViewIds2.rl_childbirth);
        childbirthLayout.setVisibility(View.GONE);
        childbirthLayout.setOnClickListener(this);
        boarLayout = findViewById(ViewIds2.rl_Boar);
        boarLayout.setVisibility(View.GONE);
        boarLayout.setOnClickListener(this);
        pinpointLayout = findViewById(ViewIds2.pinpoint);
        pinpointLayout.setVisibility(View.GONE);
        pinpointLayout.setOnClickListener(this);
    }

    /**
     * Toolbar back: if a close callback is registered, it receives module
     * "solmetix.module.receipts" with code 1, then normal back handling runs; unlike onKeyDown,
     * this path does not check the app package.
     */
    private void onBackNavigate(View view) {
        if (NativeBridge.getInstance().getClose() != null) {
            JsCallback callback = NativeBridge.getInstance().getClose();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("module", "solmetix.module.receipts");
                jsonObject.put("code", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            callback.invoke(jsonObject);
        }
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed here: after the optional close report the activity
        // calls finish directly and returns true, so super never handles this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Notify the host page of the close unless running in this package
            if (!"com.solmetix.zhihuimuyuan.dd".equals(AppUtils.getAppPackageName()) && NativeBridge.getInstance().getClose() != null) {
                JsCallback callback = NativeBridge.getInstance().getClose();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("module", "solmetix.module.receipts");
                    jsonObject.put("code", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.invoke(jsonObject);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Relies on initView2 having created the presenter first; the result comes back later
        // through getHRFieldSuccess.
        presenter.getHrField();
    }

    @Override
    public void initView2() {
        presenter = new EarTagMainPresenter();
    }

    @InternalCoroutinesApi
    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        // Repeat taps on the same view inside ClickUtils' interval are dropped, so one quick
        // double tap cannot open two screens or two dialogs.
        if (ClickUtils.isFastDoubleClick(viewId)) {
            return;
        }
        if (viewId == ViewIds2.rl_mating) {
            Intent intent = new Intent(this, MatingMainActivity.class);
            confirmRoleThenStart(intent);

        } else if (viewId == ViewIds2.rl_input) {
            //录单
            Intent intent = new Intent(this, EartagAddNewActivity.class);
            // The input entry is the only one that passes the extra "type" = "1" to its screen.
            intent.putExtra("type", "1");
            confirmRoleThenStart(intent);

        } else if (viewId == ViewIds2.rl_childbirth) {
            //产仔
            Intent intent = new Intent(this, ChildBirthMainListActivity.class);
            // Childbirth opens at once, without the role dialog and therefore without an
            // isBackgroundRole extra.
            startActivity(intent);

        } else if (viewId == ViewIds2.rl_Boar) {
            //种公猪
            Intent intent = new Intent(this, BoarsMeasureListActivity.class);
            confirmRoleThenStart(intent);

        } else if (viewId == ViewIds2.rl_weaning) {
            //断奶
            Intent intent = new Intent(this, WeaningPageActivity.class);
            confirmRoleThenStart(intent);

        } else if (viewId == ViewIds2.pinpoint) {
            Intent intent = new Intent(EarTagMainActivity.this, PinpointNewMainActivity.class);
            confirmRoleThenStart(intent);
        }
    }

    /**
     * Asks whether the user has a background role and starts the intent only from a button: the OK
     * button sets the extra "isBackgroundRole" to true, the cancel button sets it to false.
     */
    public final void confirmRoleThenStart(Intent intent) {
        // DialogSettings.style is a static setting, so this iOS style also applies to any dialog
        // shown afterwards elsewhere in the app.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        // getContext() is cast to AppCompatActivity because MessageDialog attaches to an activity.
        MessageDialog.show((AppCompatActivity) getContext(),
                "提示",
                "是否是后台角色？",
                "是",
                "否")
                .setOnCancelButtonClickListener((dialog, v) -> startNonBackgroundRole(intent, dialog, v))
                .setOnOkButtonClickListener((dialog, v1) -> startBackgroundRole(intent, dialog, v1));

    }

    /**
     * Both button handlers start the same intent and differ only in the extra; each dismisses the
     * dialog itself after starting the screen.
     */
    private boolean startBackgroundRole(Intent intent, BaseDialog dialog, View v1) {
        intent.putExtra("isBackgroundRole", true);
        startActivity(intent);
        dialog.doDismiss();
        return false;
    }

    private boolean startNonBackgroundRole(Intent intent, BaseDialog dialog, View v) {
        intent.putExtra("isBackgroundRole", false);
        startActivity(intent);
        dialog.doDismiss();
        return false;
    }

    @Override
    public void getHRFieldSuccess(HRUserInfor infor) {
        // The four listed job numbers see all seven entries whatever their post, and they skip the
        // post check.
        if ("210204033".equals(infor.getJobNo()) || "191004502".equals(infor.getJobNo()) || "210128724".equals(infor.getJobNo()) || "200707459".equals(infor.getJobNo())) {
            pinpointLayout.setVisibility(View.VISIBLE);
            matingLayout.setVisibility(View.VISIBLE);
            gestationLayout.setVisibility(View.VISIBLE);
            childbirthLayout.setVisibility(View.VISIBLE);
            weaningLayout.setVisibility(View.VISIBLE);
            inputLayout.setVisibility(View.VISIBLE);
            boarLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Otherwise the post name picks a group; cases only set VISIBLE and never GONE, so a later
        // call can add entries but never hide them. For example, post "线兽医" shows pinpoint,
        // gestation and childbirth and leaves mating, weaning, input and boar hidden.
        String postName = infor.getPostName();
        // A record without a post name is handled as an unlisted post.
        switch (postName == null ? "" : postName) {
            // This group gets pinpoint, mating, gestation, childbirth and weaning, but not input
            // or boar.
            case "场长":
            case "段长":
            case "护娩师":
            case "接产员":
            case "养殖技工":
            case "接产技工":
            case "诱情技工":
            case "配种技工":
                pinpointLayout.setVisibility(View.VISIBLE);
                matingLayout.setVisibility(View.VISIBLE);
                gestationLayout.setVisibility(View.VISIBLE);
                childbirthLayout.setVisibility(View.VISIBLE);
                weaningLayout.setVisibility(View.VISIBLE);
                break;
            case "线兽医":
                pinpointLayout.setVisibility(View.VISIBLE);
                gestationLayout.setVisibility(View.VISIBLE);
                childbirthLayout.setVisibility(View.VISIBLE);
                break;
            // These posts get the childbirth entry only.
            case "子公司生产负责人":
            case "子公司兽医负责人":
            case "省级育种负责人":
            case "档案员":
            case "标记员":
            case "商品猪线标记员":
            case "种猪线标记员":
                childbirthLayout.setVisibility(View.VISIBLE);
                break;
            // This group gets input, pinpoint, childbirth and boar; apart from the job-number
            // branch, it is the only way to reach input or boar.
            case "测定员":
            case "商品猪线测定员":
            case "商品猪线育种技术员":
            case "子公司育种负责人":
            case "育种技术员":
            case "种猪线育种技术员":
            case "种猪线测定员":
                inputLayout.setVisibility(View.VISIBLE);
                pinpointLayout.setVisibility(View.VISIBLE);
                childbirthLayout.setVisibility(View.VISIBLE);
                boarLayout.setVisibility(View.VISIBLE);
                break;
            // Unlisted posts, including a missing post name, leave every entry hidden.
            default:
        }
    }
}
