package app.ui;

import java.util.ArrayList;

import collections.CollectionUtils;

/**
 * Only a non-negative index from CollectionUtils.lastIndex reaches items.get, so a negative result
 * leaves the queue untouched.
 */
final class SessionQueue {
    private final ArrayList items = new ArrayList();

    public SessionQueue() {
    }

    public final void drain() {
        int lastIndex = CollectionUtils.lastIndex(items);
        if (-1 < lastIndex) {
            Object item = items.get(lastIndex);
            android.support.v4.media.session.b_2.a(item);
            throw null;
        }
    }
}
