package com.galvalix.app.ui.base.list;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.b.a.b_2;
import com.b.a.g;

import java.util.Comparator;
import java.util.List;

public abstract class BaseListFastFragment<V extends ViewDataBinding> extends BaseFastFragment<V> implements b_2.c {

    private Comparator comparator;

    public com.b.a.a.a_2 itemAdapter;
    public b_2 selectionHelper;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        comparator = getComparator();

        if (comparator != null)
            itemAdapter.withComparator(comparator);


        selectionHelper.withSavedInstanceState(savedInstanceState);

    }

    @Override
    public com.b.a.a_2 getAdapter() {
        selectionHelper = new b_2();
        //开启选择功能
        selectionHelper.withSelectable(true);
        //设置点击及多选
        selectionHelper.withMultiSelect(true);
        //长按不需要显示多选功能
        selectionHelper.withSelectOnLongClick(false);

        itemAdapter = new com.b.a.a.a_2();
        selectionHelper.withOnClickListener(this);

        return itemAdapter.wrap(selectionHelper);
    }

    public void addItem(List<? extends g> items) {
        itemAdapter.add(items);
    }

    public void addItem(g newItems) {
        itemAdapter.add(newItems);
    }

    public void removeItem(int index) {
        itemAdapter.remove(index);
    }

    public void clear() {
        itemAdapter.clear();
    }

    public g getItem(int index) {
        return itemAdapter.getItem(index);
    }

    public int getItemCount() {
        return itemAdapter.getItemCount();
    }


    public Comparator getComparator() {
        Comparator comparator = new Comparator<g>() {
            @Override
            public int compare(g newItem, g oldItem) {
                return 1;
            }
        };
        return comparator;
    }

    public com.b.a.a.a_2 getItemAdapter() {
        return itemAdapter;
    }


    public void notifyDataSetChanged() {
        itemAdapter.notifyDataSetChanged();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        Bundle extendedState = selectionHelper.saveInstanceState(outState);
        super.onSaveInstanceState(extendedState);
    }


}
