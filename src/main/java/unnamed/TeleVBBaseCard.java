package unnamed;

import com.alibaba.android.teleconf.mozi.v3.video.vbackground.model.TeleVBCardType;

/** One card of the virtual-background picker: its kind, image, label and whether it can be picked. */
public class TeleVBBaseCard {
    public final int imageResId;
    public final TeleVBCardType type;
    public final boolean enable;
    public final String name;
    public int textResId;

    public TeleVBBaseCard(int imageResId, TeleVBCardType type, boolean enable, String name) {
        this.imageResId = imageResId;
        this.type = type;
        this.enable = enable;
        this.name = name;
    }
}
