package com.melnovia.tanim.melnovia.data.database;

import java.util.List;

import sync.b_2;

/**
 * Contract for notice storage; the return types and insert semantics belong to each subclass.
 */
public abstract class NoticeQuery {
    public abstract b_2 getAll();

    public abstract void insertAll(List toMutableList);

    public abstract b_2 getByBanner(Integer banner);

    public abstract void deleteAll();

}
