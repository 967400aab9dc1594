/*
 * An abstract base whose only declared member is a static getter for the shared immutable empty
 * list.
 */
package com.melnovia.tanim.melnovia.data.database;

import java.util.Collections;
import java.util.List;

public abstract class EmptyListSourceA implements ChannelMarker {
    public static List getEmptyList() {
        return Collections.emptyList();
    }
}
