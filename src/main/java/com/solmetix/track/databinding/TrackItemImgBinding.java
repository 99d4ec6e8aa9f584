/*
 * Declares the view and bindable variables of an image list item: one image view, an image
 * reference held as a String, and a click listener, which a subclass binds.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;

public abstract class TrackItemImgBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @Bindable
    public String mItemData;
    @Bindable
    public BaseBindingAdapter.OnItemListener mItemListener;

    public TrackItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
