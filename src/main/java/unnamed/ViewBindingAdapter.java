package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The binding adapters of the camera layouts: a view shown or gone by a flag, and an image
 * that shows a bitmap, a drawable, or a picture loaded from a path or URL.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    /** A drawable or bitmap is shown as it is; anything else (a path, a URL) is loaded by Glide. */
    public static void setImage(ImageView view, Object source, Drawable placeholder, Drawable error) {
        if (source == null || source instanceof Drawable) {
            view.setImageDrawable((Drawable) source);
        } else if (source instanceof Bitmap) {
            view.setImageBitmap((Bitmap) source);
        } else {
            Glide.with(view).load(source)
                    .apply(new RequestOptions().placeholder(placeholder).error(error))
                    .into(view);
        }
    }

    public static void loadImage(ImageView view, Object source, Drawable placeholder, Drawable error) {
        setImage(view, source, placeholder, error);
    }

    /** A view that a flag keeps: shown when true, gone when false (the preview's buttons in view-only mode). */
    public static void setViewState(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** The drawable at a text's start (the selected mark of an area chip); null removes it. */
    public static void setDrawable(TextView view, Drawable drawable) {
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
