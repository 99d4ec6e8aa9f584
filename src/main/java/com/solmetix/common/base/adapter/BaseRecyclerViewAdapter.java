/*
 * Base for vlayout delegate adapters that turns item clicks into an RxJava stream. Subclasses call
 * bindItemClick while binding, and listeners register through subscribeItemClick; either call
 * creates the shared PublishSubject on first use, so they may come in any order.
 */
package com.solmetix.common.base.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseRecyclerViewAdapter<VH extends BaseRecyclerViewViewHolder> extends DelegateAdapter.Adapter<VH> {
    public final Context context;
    public final LayoutInflater inflater;
    public PublishSubject<Pair<View, Integer>> clickSubject;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The position is fixed when the view is bound, so the emitted index is the one from bind time
     * until the view is bound again.
     */
    public void bindItemClick(@NonNull View itemView, final int position) {
        if (clickSubject == null)
            clickSubject = PublishSubject.create();
        itemView.setOnClickListener((v) -> emitItemClick(position, v));
    }

    private void emitItemClick(int position, View view) {
        clickSubject.onNext(new Pair<>(view, position));
    }

    /**
     * A PublishSubject delivers only to current subscribers, so earlier clicks are not replayed;
     * each call adds another subscriber.
     */
    public void subscribeItemClick(@NonNull Consumer<Pair<View, Integer>> consumer) {
        if (clickSubject == null)
            clickSubject = PublishSubject.create();
        clickSubject.subscribe(consumer);
    }

}
