/*
 * Serves virtual background requests for a live session. The context comes from the session's
 * client at construction, and init builds the controller. Selection, init-listener and pre-init
 * calls go to that controller; bitmaps and the saved choice go through a storage helper. init must
 * run before setSelectedVirtualBg, the init-listener methods or preInitSegment, since they use the
 * controller field, which stays null until then. The security review listener methods and
 * setVirtualBgEnable do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mozisdk.conf.virtualbg.IVBReviewListener;
import com.alibaba.android.mozisdk.conf.virtualbg.VBEnvInitialization;
import com.alibaba.android.mozisdk.conf.virtualbg.VirtualBackgroundService;
import com.alibaba.android.mozisdk.mozi.client.virtualbg.IVBInitListener;
import com.alibaba.android.mozisdk.mozi.client.virtualbg.IVBSave;
import com.alibaba.android.mozisdk.mozi.client.virtualbg.VirtualBgController;

public class VirtualBgServiceImpl extends VirtualBgBase implements VirtualBackgroundService, IVBSave {

    public VirtualBgController segmenter;

    /**
     * Set only by setSelectedVirtualBg and kept in memory, while saveSelectedVirtualBg writes to
     * storage separately, so this name and getSavedSelectedVirtualBg can differ.
     */
    public String selectedBg;

    public final ILiveSession liveSession;

    public final Context context;

    public VirtualBgServiceImpl(ILiveSession liveSession) {

        this.liveSession = liveSession;
        this.context = liveSession.getClient().getContext();
    }

    @Override
    public void init() {

        super.init();
        // Passing this instance as the IVBSave argument gives the controller this class's bitmap
        // and saved-selection methods.
        this.segmenter = new VirtualBgController(this.liveSession.getClient(),
                new VBEnvInitialization(this.context),
                this);
    }

    @Override
    public void setSelectedVirtualBg(String backgroundName) {

        this.selectedBg = backgroundName;

        this.segmenter.setSelectedBackground(backgroundName);
    }

    @Override
    public void addVBInitListener(IVBInitListener listener) {

        this.segmenter.addInitListener(listener);
    }

    @Override
    public void addVBSecurityReviewListener(IVBReviewListener listener) {
    }

    @Nullable
    @Override
    public Bitmap getBitmapFromName(Context context, String key) {

        return VirtualBgStorage.getBitmapFromName(context, key);
    }

    @Override
    public Bitmap getBlackBackground() {

        return VirtualBgStorage.getBlackBackground();
    }

    @Override
    public String getSavedSelectedVirtualBg() {

        return VirtualBgStorage.getSavedSelectedBg(this.context);
    }

    @Override
    public String getSelectedVirtualBgName() {

        return this.selectedBg;
    }

    @Override
    public void preInitSegment() {

        this.segmenter.preInitSegment();
    }

    @Override
    public void removeVBInitListener(IVBInitListener listener) {

        this.segmenter.removeInitListener(listener);
    }

    @Override
    public void removeVBSecurityReviewListener(IVBReviewListener listener) {
    }

    @Override
    public void saveSelectedVirtualBg(String key) {

        VirtualBgStorage.saveSelectedBg(this.context, key);
    }

    @Override
    public void setVirtualBgEnable(boolean enable) {
    }
}
