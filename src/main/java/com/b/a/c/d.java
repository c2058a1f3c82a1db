package com.b.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface d<T extends RecyclerView.ViewHolder> {
    T create(View parent);
}
