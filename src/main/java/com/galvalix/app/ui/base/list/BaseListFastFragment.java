/*
 * Supplies the adapter for the fast list fragments: a FastAdapter with multi-select on click, but
 * not on long click, wrapped around an ItemAdapter that holds the items. The add, remove, clear
 * and get helpers all go through that ItemAdapter. getAdapter runs during findViews, which comes
 * before onActivityCreated, where the comparator is applied and the selection state restored.
 * onSaveInstanceState writes that selection state.
 */
package com.galvalix.app.ui.base.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

import java.util.Comparator;
import java.util.List;

public abstract class BaseListFastFragment<V extends ViewDataBinding> extends BaseFastFragment<V> implements FastAdapter.OnClickListener {

    private Comparator comparator;

    public com.mikepenz.fastadapter.adapters.ItemAdapter itemAdapter;
    public FastAdapter selectionHelper;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        comparator = getComparator();

        // A subclass returning null leaves the items in insertion order.
        if (comparator != null)
            itemAdapter.withComparator(comparator);


        // Restores what onSaveInstanceState wrote; selectionHelper exists here because getAdapter
        // already ran in findViews during onCreateView.
        selectionHelper.withSavedInstanceState(savedInstanceState);

    }

    @Override
    public com.mikepenz.fastadapter.AbstractAdapter getAdapter() {
        selectionHelper = new FastAdapter();
        //开启选择功能
        selectionHelper.withSelectable(true);
        //设置点击及多选
        selectionHelper.withMultiSelect(true);
        //长按不需要显示多选功能
        selectionHelper.withSelectOnLongClick(false);

        itemAdapter = new com.mikepenz.fastadapter.adapters.ItemAdapter();
        selectionHelper.withOnClickListener(this);

        // The wrapped result is what BaseFastFragment installs in the RecyclerView and observes
        // for the empty state.
        return itemAdapter.wrap(selectionHelper);
    }

    public void addItem(List<? extends IItem> items) {
        itemAdapter.add(items);
    }

    public void addItem(IItem newItems) {
        itemAdapter.add(newItems);
    }

    public void removeItem(int index) {
        itemAdapter.remove(index);
    }

    public void clear() {
        itemAdapter.clear();
    }

    public IItem getItem(int index) {
        return itemAdapter.getItem(index);
    }

    public int getItemCount() {
        return itemAdapter.getItemCount();
    }


    /**
     * The default returns 1 for every pair regardless of the items, so it orders nothing by
     * content; override it to sort.
     */
    public Comparator getComparator() {
        Comparator comparator = new Comparator<IItem>() {
            @Override
            public int compare(IItem newItem, IItem oldItem) {
                return 1;
            }
        };
        return comparator;
    }

    public com.mikepenz.fastadapter.adapters.ItemAdapter getItemAdapter() {
        return itemAdapter;
    }


    public void notifyDataSetChanged() {
        itemAdapter.notifyDataSetChanged();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Selection state is added to the bundle first, and that extended bundle is then what
        // super saves.
        Bundle extendedState = selectionHelper.saveInstanceState(outState);
        super.onSaveInstanceState(extendedState);
    }


}
