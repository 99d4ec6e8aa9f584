/*
 * Popup that shows a pen position and an ear tag number and closes when its confirm button is
 * tapped. The constructor stores both strings, and initView later binds the three text views from
 * the layout, fills the two labels from those fields and wires confirm to dismiss the window.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.popwindow.BasePopWindow;

public class EarTagAddedTipPopWindow extends BasePopWindow {

    public TextView fieldView;
    public TextView earCardNumView;
    public TextView confirmView;

    public String position;
    public String earTag;

    public EarTagAddedTipPopWindow(Context mContext, String position, String earTagString) {
        super(mContext, false);
        this.position = position;
        this.earTag = earTagString;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used, so getPresenter returns null and initPresenter does nothing.
        return null;
    }

    @Override
    public int initLayoutId() {
        return LayoutIds.eartag_addedtip;
    }

    @Override
    public void initView(View view, Context mContext) {
        fieldView = view.findViewById(ViewIds2.field);
        earCardNumView = view.findViewById(ViewIds2.earCardNum);
        confirmView  = view.findViewById(ViewIds2.confirm);
        confirmView.setOnClickListener(this::onConfirmClicked);
        // String concatenation turns a null position into the text "null", giving "栏位: null"; the
        // same holds for the ear tag below.
        fieldView.setText("栏位: " + position);
        earCardNumView.setText("耳牌: " +earTag);
    }

    private void onConfirmClicked(View view) {
        dismiss();
    }
}
