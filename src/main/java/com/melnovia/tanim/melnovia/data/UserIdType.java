/*
 * Four user id categories, two of them for Invalid and Empty input.
 */
package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

@Keep
public enum UserIdType {
    Email, Phone, Invalid, Empty
}
