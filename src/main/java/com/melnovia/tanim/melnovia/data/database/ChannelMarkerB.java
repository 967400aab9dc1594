/*
 * Declares a marker interface with no methods; EmptyListSourceB implements it.
 */
package com.melnovia.tanim.melnovia.data.database;

public interface ChannelMarkerB {
}
