/*
 * Fills a department detail panel from an organization-node callback: an optional brief text, an
 * optional tappable phone row, and a divider shown when either of them appears. The constructor
 * looks up the four views once and sets the expand and collapse icons on the brief view.
 * onDeptInfoFetched then sets the visibility of each view. A tap on the phone row goes through
 * callPhone, which shows a one-item action menu before the call is placed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject;
import com.alibaba.android.dingtalkbase.dialog.ActionMenuDialog;
import com.alibaba.android.user.contact.organization.orgcontact.IOrgInfoListener;
import com.alibaba.android.user.contact.utils.UserUtils;
import com.alibaba.android.user.widget.EllipsizeExpandTextView;
import com.alibaba.dingtalk.telebase.TelConfInterface;

public class DeptInfoPanel implements IOrgInfoListener {
    public final Activity activity;

    public final View divider;
    public final EllipsizeExpandTextView deptInfoView;
    public final TextView phoneView;
    public final View phoneContainer;

    public DeptInfoPanel(Activity activity, View rootView) {
        this.activity = activity;

        deptInfoView = rootView.findViewById(UserIdResources.layout_dept_info);
        deptInfoView.setExpandIcons(AppContextHolder.getString(StringResIds.icon_up), AppContextHolder.getString(StringResIds.icon_down));
        phoneView = rootView.findViewById(UserIdResources.tv_dept_phone);
        phoneContainer = rootView.findViewById(UserIdResources.ll_phone_container);
        divider = rootView.findViewById(UserIdResources.divider_dept_info);
    }

    @Override
    public void onDeptInfoFetched(final OrgNodeItemObject nodeItem) {
        // Nothing changes when the node or its dept object is missing, so the panel keeps whatever
        // an earlier result put there.
        if (nodeItem == null || nodeItem.deptObject == null) {
            return;
        }

        // Updates are skipped once the activity is no longer alive, since this callback can arrive
        // after the screen has gone.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return;
        }

        final boolean showBrief = !TextUtils.isEmpty(nodeItem.deptObject.brief);

        if (showBrief) {
            deptInfoView.setText(nodeItem.deptObject.brief);
        }
        // Visibility is set on every call, so an empty brief hides a view that an earlier result
        // had filled.
        deptInfoView.setVisibility(showBrief ? View.VISIBLE : View.GONE);

        // The phone row needs both a non-empty number and a true result from
        // UserUtils.canShowDeptPhone; if either fails, the row is hidden.
        boolean showPhone = !TextUtils.isEmpty(nodeItem.deptObject.phone) && UserUtils.canShowDeptPhone();
        if (showPhone) {
            phoneView.setText(nodeItem.deptObject.getStateCodePhone());
            phoneContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is read from the node captured at bind time and formatted again
                    // by getStateCodePhone on each tap.
                    callPhone(nodeItem.deptObject.getStateCodePhone());
                }
            });
        }
        phoneContainer.setVisibility(showPhone ? View.VISIBLE : View.GONE);

        divider.setVisibility((showBrief || showPhone) ? View.VISIBLE : View.GONE);
    }

    /**
     * Nothing is dialled here. The call is placed only if the user taps the single calling entry,
     * and null is passed as makeCall's second argument.
     */
    public final void callPhone(final String phone) {
        ActionMenuDialog dialog = new ActionMenuDialog(activity);
        ActionMenuDialog.MenuWrapper menu = new ActionMenuDialog.MenuWrapper(StringResIds.icon_mobilephone, StringResIds.conf_txt_normal_calling);
        menu.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TelConfInterface.getInstance().makeCall(activity, null, phone);
            }
        });
        dialog.addMenu(menu);
        dialog.show();
    }

}
