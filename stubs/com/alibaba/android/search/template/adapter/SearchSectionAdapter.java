/*
 * Stand-in for the host app's search module templates (com.alibaba.android.search.template), which
 * are not rebuilt: the result list's sections, each of its type with its title; the rows of each
 * type are made by the module's section holder factory (unnamed.SectionViewHolderFactory).
 */
package com.alibaba.android.search.template.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.search.template.viewholder.BaseSectionViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.SectionViewHolderFactory;

public class SearchSectionAdapter extends RecyclerView.Adapter<BaseSectionViewHolder> {

    public static class Section {
        public final int type;
        public final String title;

        public Section(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    private final LayoutInflater inflater;
    public final List<Section> sections = new ArrayList<>();

    public SearchSectionAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(position).type;
    }

    @Override
    public BaseSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SectionViewHolderFactory.createViewHolder(this, parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseSectionViewHolder holder, int position) {
        holder.bind(sections.get(position));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
