package com.galvalix.app.model.item;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.b.a.b.a_2;
import com.b.a.c.d;

import java.util.List;

public abstract class BaseItem<V extends ViewDataBinding> extends a_2<BaseItem<V>, BaseItem<V>.ViewHolder> {
    private final d<? extends ViewHolder> FACTORY = new ItemFactory();
    
    @Override
    public int getType() {
        return hashCode();
    }
    
    @Override
    public d<? extends ViewHolder> getFactory() {
        return FACTORY;
    }
    
    @Override
    public void bindView(ViewHolder holder, List payloads) {
        super.bindView(holder, payloads);
    }
    
    protected class ViewHolder extends RecyclerView.ViewHolder {
        public V binding;
        
        public ViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }
    }
    
    protected class ItemFactory implements d<ViewHolder> {
        @Override
        public ViewHolder create(View v) {
            return new ViewHolder(v);
        }
    }

}
