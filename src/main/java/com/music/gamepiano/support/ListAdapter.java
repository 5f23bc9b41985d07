/*
 * Adapts any list to a RecyclerView by leaving item details to a ListItemAdapter, which supplies
 * the row layout, the backing list, the clickable child view ids and the bind and click callbacks.
 * Each holder keeps the data binding of its inflated row, and setting a new ListItemAdapter
 * redraws the whole list.
 */
package com.music.gamepiano.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.BindingHolder> {

    private ListItemAdapter<Object, ViewDataBinding> itemAdapter;

    /**
     * The cast erases the item and binding types; a ListItemAdapter whose binding type does not
     * match its layout fails only when onBindItem or onItemClick runs.
     */
    @SuppressWarnings("unchecked")
    public void setItemAdapter(ListItemAdapter<?, ? extends ViewDataBinding> itemAdapter) {
        this.itemAdapter = (ListItemAdapter<Object, ViewDataBinding>) itemAdapter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // itemAdapter is null until setItemAdapter runs.
        return itemAdapter.items.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BindingHolder holder = new BindingHolder(DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), itemAdapter.layoutRes, parent, false));
        // Click listeners are attached once per holder, so ids added after holders exist reach
        // only new ones.
        for (int id : itemAdapter.clickViewIds) {
            holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so a recycled holder reports the item it
                    // shows now.
                    int position = holder.getAdapterPosition();
                    itemAdapter.onItemClick(view, holder.binding, itemAdapter.items.get(position), position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        itemAdapter.onBindItem(holder.binding, itemAdapter.items.get(position), position);
    }

    static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        BindingHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract static class ListItemAdapter<T, B extends ViewDataBinding> {

        private final int layoutRes;
        /**
         * Holds the caller's list itself, so changes to it appear once the RecyclerView is
         * notified.
         */
        private final List<T> items;
        private final List<Integer> clickViewIds = new ArrayList<>();

        public ListItemAdapter(int layoutRes, List<T> items) {
            this.layoutRes = layoutRes;
            this.items = items;
        }

        public List<T> getItems() {
            return items;
        }

        public void addClickViewId(int id) {
            clickViewIds.add(id);
        }

        protected abstract void onBindItem(B holder, T item, int position);

        protected abstract void onItemClick(View view, B holder, T item, int position);
    }
}
