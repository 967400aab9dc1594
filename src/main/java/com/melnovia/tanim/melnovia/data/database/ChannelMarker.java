/*
 * Declares a marker interface with no methods; EmptyListSourceA implements it.
 */
package com.melnovia.tanim.melnovia.data.database;

public interface ChannelMarker {
}
