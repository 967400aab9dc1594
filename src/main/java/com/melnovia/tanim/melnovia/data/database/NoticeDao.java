/*
 * Declares Notice storage: inserting one notice, two argument-free deletions, and a LiveData
 * lookup by an int.
 */
package com.melnovia.tanim.melnovia.data.database;

import androidx.lifecycle.LiveData;

import com.melnovia.tanim.melnovia.common.Notice;

/**
 * Notice table access, implemented by NoticeDaoImpl.
 */
public interface NoticeDao {
    void insertNotice(Notice notice);

    void deleteAllCourseTypes();

    void deleteAll();

    LiveData getNoticeById(int banner);
}
