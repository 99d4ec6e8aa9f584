/*
 * Abstract base for the voice-device trouble row binding. It declares the bindable MyTaskListBean
 * and item listener plus seven text views, which the generated subclass finds in the inflated
 * layout and passes in.
 */
package com.solmetix.track.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.common.base.adapter.BaseBindingAdapter;
import com.solmetix.track.entity.MyTaskListBean;

public abstract class TrackItemVoicedeviceTroubleBinding extends ViewDataBinding {

    @Bindable
    public MyTaskListBean itemData;
    @Bindable
    public BaseBindingAdapter.OnItemListener itemListener;

    @NonNull
    public final TextView dealText;
    @NonNull
    public final TextView handleMeasureText;
    @NonNull
    public final TextView dealTimeText;
    @NonNull
    public final TextView problemTypeText;
    @NonNull
    public final TextView responsibleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView gradeText;

    /**
     * The seven views arrive in this fixed order from the subclass's bindings array and are stored
     * as final fields. Only handleMeasureText and gradeText are written during binding; the others
     * are just held.
     */
    public TrackItemVoicedeviceTroubleBinding(Object bindingComponent, View root, int localFieldCount, TextView dealText, TextView handleMeasureText, TextView dealTimeText, TextView problemTypeText, TextView responsibleText, TextView timeText, TextView gradeText) {
        super(bindingComponent, root, localFieldCount);
        this.dealText = dealText;
        this.handleMeasureText = handleMeasureText;
        this.dealTimeText = dealTimeText;
        this.problemTypeText = problemTypeText;
        this.responsibleText = responsibleText;
        this.timeText = timeText;
        this.gradeText = gradeText;
    }

}
