package com.melnovia.tanim.melnovia.data.database;

import com.melnovia.tanim.melnovia.dortevo.model.CourseType;

import java.util.List;

/**
 * CourseType table access, implemented by CourseTypeDaoImpl: the course types of the
 * course-types endpoint, cached so the list still shows offline.
 */
public interface CourseTypeDao {
    void insertAll(List<CourseType> items);

    List<CourseType> getAll();

    void deleteById(int id);

    void deleteAll();
}
