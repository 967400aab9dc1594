package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

import java.util.List;

import oe.x_2;

import se.d_2;

@Keep
public interface NotificationCallbackDao {

    Object insert(NotificationCallback notice,d_2<? super x_2> c);

    Object update(NotificationCallback notice,d_2<? super x_2> c);

    /**
     * Two delete overloads: one takes an id, the other only the trailing parameter.
     */
    Object delete(String id,d_2<? super x_2> c);

    Object delete(d_2<? super x_2> c);

    /**
     * Only this returns its data directly; the others return Object.
     */
    List<NotificationCallback> getAllResult();
}
