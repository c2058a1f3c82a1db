/*
 * Gives each list row a data-binding view holder. A subclass supplies only a layout and its
 * binding type V. The per-instance ItemFactory builds ViewHolders whose binding field is attached
 * to the row view, so subclass bindView code reaches child views through holder.binding after
 * calling super.
 */
package com.galvalix.app.model.item;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mikepenz.fastadapter.items.AbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import java.util.List;

public abstract class BaseItem<V extends ViewDataBinding> extends AbstractItem<BaseItem<V>, BaseItem<V>.ViewHolder> {
    private final ViewHolderFactory<? extends ViewHolder> FACTORY = new ItemFactory();
    
    @Override
    public int getType() {
        // The view type key is this instance's hashCode(), so two rows share a type only when
        // their hash codes match.
        return hashCode();
    }
    
    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        return FACTORY;
    }
    
    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
    }
    
    protected class ViewHolder extends RecyclerView.ViewHolder {
        public V binding;
        
        public ViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
    
    protected class ItemFactory implements ViewHolderFactory<ViewHolder> {
        @Override
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

}
