/*
 * Abstract base for the offline-case detail row binding. It holds the bindable item and listener
 * that the generated subclass sets and reads, and it declares no views of its own.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.track.entity.OfflineCaseBean;

public abstract class TrackItemOfflinecaseDetailsBinding extends ViewDataBinding {

    @Bindable
    public OfflineCaseBean itemData;
    @Bindable
    public BaseBindingAdapter.OnItemListener itemListener;

    /**
     * localFieldCount is the number of observed fields; the subclass passes 0.
     */
    public TrackItemOfflinecaseDetailsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
