package com.b.a.c;

import com.mikepenz.fastadapter.IIdentifyable;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class c {
    private static final AtomicLong a = new AtomicLong(9_000_000_000_000_000_000L);

    public static <T extends IIdentifyable> List<T> checkIds(List<T> list) {
        for(T item : list) {
            checkId(item);
        }
        return list;
    }

    public static <T extends IIdentifyable> T[] checkIds(T...array) {
        for(T item : array) {
            checkId(item);
        }
        return array;
    }

    // Gives an item without an identifier the next generated one
    public static <T extends IIdentifyable> T checkId(T item) {
        if(item.getIdentifier() == -1) {
            item.withIdentifier(a.incrementAndGet());
        }
        return item;
    }
}
