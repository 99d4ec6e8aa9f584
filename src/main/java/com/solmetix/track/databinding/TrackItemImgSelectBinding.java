/*
 * Declares the views and bindable variables of an image-picking item: a plain ImageView, two
 * AppCompatImageViews, an AddImgEntity and a click listener, all bound by a subclass.
 */
package com.solmetix.track.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.track.entity.AddImgEntity;

public abstract class TrackItemImgSelectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @Bindable
    public AddImgEntity mItemData;
    @Bindable
    public BaseBindingAdapter.OnItemListener mItemListener;

    public TrackItemImgSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage
        , AppCompatImageView secondImage
        , AppCompatImageView thirdImage
        ) {
        // The superclass receives the count of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }
}
