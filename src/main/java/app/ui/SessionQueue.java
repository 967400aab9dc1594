/*
 * Holds a raw list of items that starts empty; drain acts only when the list has at least one
 * item.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

final class SessionQueue {
    private final ArrayList items = new ArrayList();

    public SessionQueue() {
    }

    public final void drain() {
        int lastIndex = CollectionsKt.getLastIndex(items);
        if (-1 < lastIndex) {
            Object item = items.get(lastIndex);
            java.util.Objects.requireNonNull(item);
            throw null;
        }
    }
}
