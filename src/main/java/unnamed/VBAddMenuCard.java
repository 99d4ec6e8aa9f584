/*
 * Card of type ADD_MENU, named by that type's card name. Its text resource is set to the upload
 * string after the base constructor runs.
 */
package unnamed;

import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;

/**
 * 添加菜单卡片
 */
public class VBAddMenuCard extends TeleVBBaseCard {

    public VBAddMenuCard(int emptyResourceId, boolean enable) {
        super(emptyResourceId, TeleVBCardType.ADD_MENU, enable,
                TeleVBCardType.ADD_MENU.getCardName());
        textResId = StringResources.dt_conf_video_effect_upload;
    }

}
