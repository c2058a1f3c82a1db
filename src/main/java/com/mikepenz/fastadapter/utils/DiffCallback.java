/*
 * Contract a list diff uses to compare old and new items and to build a change payload.
 */
package com.mikepenz.fastadapter.utils;

public interface DiffCallback<Item> {
    boolean areItemsTheSame(Item oldItem, Item newItem);
    boolean areContentsTheSame(Item oldItem, Item newItem);
    Object getChangePayload(Item oldItem, int oldPosition, Item newItem, int newPosition);
}
