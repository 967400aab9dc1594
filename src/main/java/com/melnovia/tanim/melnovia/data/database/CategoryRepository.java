/*
 * Declares saving and reading a raw list of categories, plus a coroutine-style fetch that returns
 * Object.
 */
package com.melnovia.tanim.melnovia.data.database;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface CategoryRepository {
    void saveAll(List categories);
    List getAll();
    Object fetchAll(Continuation continuation);
}
