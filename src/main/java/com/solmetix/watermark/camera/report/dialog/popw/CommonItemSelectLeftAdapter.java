/*
 * List adapter that shows each KeyData item's name in a left-aligned text layout and marks that
 * text view selected to match the item's select flag.
 */
package com.solmetix.watermark.camera.report.dialog.popw;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solmetix.watermark.entity.KeyData;

import unnamed.LayoutIds;
import unnamed.ResourceIds7;

public class CommonItemSelectLeftAdapter<P> extends BaseQuickAdapter<KeyData<P>,BaseViewHolder> {

    public CommonItemSelectLeftAdapter() {
        super(LayoutIds.watermark_item_text_left_blue);
    }

    @Override
    public void convert(BaseViewHolder helper, KeyData<P> item) {
        helper.setText(ResourceIds7.name,item.getName());
        // Both true and false are applied on each bind, so a recycled row never keeps a highlight
        // left over from a different item.
        helper.getView(ResourceIds7.name).setSelected(item.isSelect());
    }
}
