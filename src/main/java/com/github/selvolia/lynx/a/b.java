package com.github.selvolia.lynx.a;

import com.github.pedrovgs.lynx.model.Trace;

import java.util.LinkedList;
import java.util.List;

// Keeps at most a fixed number of traces, dropping the oldest ones first.
class b {

    private int a;
    private final List<Trace> b;

    b(int capacity) {
        this.a = capacity;
        this.b = new LinkedList();
    }

    // Changes the capacity and drops the traces above it.
    void a(int capacity) {
        this.a = capacity;
        b();
    }

    // Adds the traces and returns how many old ones were dropped.
    int a(List<Trace> traces) {
        this.b.addAll(traces);
        return b();
    }

    List<Trace> a() {
        return b;
    }

    public int getCurrentNumberOfTraces() {
        return b.size();
    }

    public void clear() {
        b.clear();
    }

    // Drops the traces above the capacity and returns their count.
    private int b() {
        int excessCount = c();
        if (excessCount > 0) {
            b(excessCount);
        }
        return excessCount;
    }

    // Number of traces above the capacity, never negative.
    private int c() {
        int excessCount = b.size() - a;
        if (excessCount < 0) {
            return 0;
        }
        return excessCount;
    }

    // Removes the given number of oldest traces.
    private void b(int excessCount) {
        for (int i = 0; i < excessCount; i++) {
            b.remove(0);
        }
    }
}
