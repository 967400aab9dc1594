/*
 * Process-wide static timestamps and refresh intervals for several kinds of cached data, all in
 * milliseconds.
 */
package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

@Keep
public class UpdateTimes {
    public static final long OneHour = 3600000;

    public static final int initialValue=0;
    public static final long UserInfoUpdateThreshold = OneHour;
    /**
     * 15*60*1000 = 900,000 ms, a quarter of OneHour.
     */
    public static final long AppInfoUpdateThreshold = 15*60*1000;
    /**
     * 12*OneHour = 43,200,000 ms.
     */
    public static final long CategoryUpdateThreshold = 12*OneHour;
    public static final long ResultUpdateThreshold = 12*OneHour;
    /**
     * 24*OneHour = 86,400,000 ms.
     */
    public static final long CreatorUpdateThreshold = 24*OneHour;
    public static final long LectureUpdateThreshold = 24*OneHour;
    public static final long UniCodeUpdateThreshold = 24*OneHour;
    /**
     * 6*OneHour = 21,600,000 ms.
     */
    public static final long ExamTypeUpdateThreshold = 6*OneHour;

    /**
     * These timestamps are mutable and shared across the whole process; each starts at 0.
     */
    public static long examTypeUpdateTime = initialValue;
    public static long categoryUpdateTime = initialValue;
    public static long resultUpdateTime = initialValue;
    public static long creatorUpdateTime = initialValue;
    public static long lectureUpdateTime = initialValue;
    public static long uniCodeFetchTime = initialValue;
    public static long appInfoUpdateTime = initialValue;
    public static long userInfoUpdateTime = initialValue;
    public static long noticeUpdateTime =   initialValue;
    /**
     * Unlike the other thresholds, this one is not final; OneHour/2 = 1,800,000 ms.
     */
    public static long noticeUpdateTimeThreshold = OneHour/2;

    /**
     * Zeroes eight of the nine timestamps; noticeUpdateTime and every threshold keep their current
     * values.
     */
    public static void reset(){
        examTypeUpdateTime = initialValue;
        resultUpdateTime = initialValue;
        creatorUpdateTime = initialValue;
        lectureUpdateTime = initialValue;
        categoryUpdateTime = initialValue;
        uniCodeFetchTime = initialValue;
        appInfoUpdateTime = initialValue;
        userInfoUpdateTime = initialValue;
    }
}
