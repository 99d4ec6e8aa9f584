/*
 * Binds a favourite entry that holds a file. Base binding runs first, then the file-type icon and
 * the formatted size replace what it set. It also builds the spoken accessibility label from the
 * type and title. Each method first offers its call to an installed IpChange under the method's
 * key, and that result is returned instead.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.dingtalk.cspace.favorite.viewmodel.FavFileModel;
import com.alibaba.dingtalk.cspace.favorite.viewmodel.FavViewModel;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class FavFileItemView extends FavItemHolder {
    private static transient IpChange $ipChange;

    /**
     * 图文布局
     */
    @Override
    public int getLayoutId() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "627609407")) {
            return (Integer) change.ipc$dispatch("627609407", new Object[]{this});
        }
        // The text-with-picture layout is shared, and only the bound content differs.
        return LayoutRes.fav_item_text_pic_sub;
    }

    @Override
    public void bindView(Context context, FavViewModel viewModel, int position, ViewGroup parent) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-647530")) {
            change.ipc$dispatch("-647530", new Object[]{this, context, viewModel, position, parent});
            return;
        }
        // The base class must bind first so the title and common views are filled before the
        // file-specific values are set on top.
        super.bindView(context, viewModel, position, parent);

        //加载文件
        Object object = viewModel.getContent().getExtend();
        // Entries whose extension is not a FavFileModel keep the plain base binding with no icon
        // or size.
        if (object != null && object instanceof FavFileModel) {
            FavFileModel favFileModel = (FavFileModel) object;

            //显示文件类型图标
            if (iconView != null) {
                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The icon depends on both the title and the extension, and FIT_CENTER keeps it
                // scaled whole inside the view.
                iconView.setImageResource(FileIconResolver.getIconResId(viewModel.getTitle(), favFileModel.getExtension()));
            }

            //显示文件大小
            if (subtitleView != null) {
                subtitleView.setText(FileSizeFormat.format(favFileModel.getSize()));
            }
        }
    }

    @Override
    public String getTalkBackDescription() {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1283398045")) {
            return (String) change.ipc$dispatch("-1283398045", new Object[]{this});
        }
        // Reads as the common prefix, then the localized "file" type word, then the current title
        // text.
        return TextJoiner.join(getTalkBackDescriptionPrefix(),
                getString(StringRes.dt_accessibility_fav_type_file),
                getStringWithinTextView(titleView)
        );
    }
}
