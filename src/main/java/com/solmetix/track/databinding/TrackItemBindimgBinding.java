/*
 * Abstract base for an image list-item binding: it holds the bindable item listener, the string
 * item data and the one image view, which the subclass passes in from its mapped bindings.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;

public abstract class TrackItemBindimgBinding extends ViewDataBinding {

    /**
     * Called when the item is tapped, and may be null.
     */
    @Bindable
    public BaseBindingAdapter.OnItemListener mItemListener;
    /**
     * Assigning this directly sets no dirty bit, so the image reloads only through setItemData.
     */
    @Bindable
    public String mItemData;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public TrackItemBindimgBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
