/*
 * Declares the abstract binding base for a layout with a divider view, a RecyclerView, a title
 * TextView, a note edit box and a cancel TextView, plus a bindable OfflineCaseModle reference. The
 * constructor hands the component, root and observable-field count to ViewDataBinding, then stores
 * each view in a final field in parameter order.
 */
package com.solmetix.track.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solmetix.track.ui.mytask.taskdeal.offlinecase.OfflineCaseModle;

public abstract class TrackFragmentOfflinecaseBinding extends ViewDataBinding {
    @NonNull
    public final View viewDivider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editCaseNote;
    @NonNull
    public final android.widget.TextView tvCancel;
    /**
     * This class declares no setter for the model, so the field stays null until code that extends
     * this class assigns it.
     */
    @Bindable
    public OfflineCaseModle mViewModel;

    public TrackFragmentOfflinecaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View viewDivider, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvTitle, androidx.appcompat.widget.AppCompatEditText editCaseNote, android.widget.TextView tvCancel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewDivider = viewDivider;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.editCaseNote = editCaseNote;
        this.tvCancel = tvCancel;
    }

}
