/*
 * Declares raw-typed operations to insert, update, list, clear and delete items, and to delete,
 * mark and list them by state.
 */
package com.melnovia.tanim.melnovia.data.database;

import java.util.List;

public interface CategoryDataSource {

    void insertAll(List items);

    void deleteById(Integer id);

    void deleteAll();

    void clear();

    void updateAll(List items);

    List getAll();

    List getPending();

    void markById(Integer id);

    List getMarked();
}
