/*
 * Declares abstract notice queries: two Flow reads, a bulk insert and delete-all.
 */
package com.melnovia.tanim.melnovia.data.database;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class NoticeQuery {
    public abstract Flow getAll();

    public abstract void insertAll(List toMutableList);

    public abstract Flow getByBanner(Integer banner);

    public abstract void deleteAll();

}
