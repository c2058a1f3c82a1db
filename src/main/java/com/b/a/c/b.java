package com.b.a.c;

public interface b<Item> {
    boolean areItemsTheSame(Item oldItem, Item newItem);
    boolean areContentsTheSame(Item oldItem, Item newItem);
    Object getChangePayload(Item oldItem, int oldPosition, Item newItem, int newPosition);
}
