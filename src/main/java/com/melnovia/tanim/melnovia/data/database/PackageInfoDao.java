/*
 * Declares four abstract operations: inserting a list, two Flow-returning lookups that take
 * integer arguments, and an update that takes three integers.
 */
package com.melnovia.tanim.melnovia.data.database;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public abstract class PackageInfoDao {

    public abstract void insertAll(List list);

    public abstract Flow getPackagesByMembership(int enable);

    public abstract Flow getPackagesByRange(int enable, int showPromo);

    public abstract void update(int first, int second, int third);
}
