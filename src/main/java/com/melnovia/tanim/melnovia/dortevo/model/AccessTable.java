/*
 * Plain holder of an email string and a nullable Integer creatorId in public fields.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

@Keep
public final class AccessTable {

    public String email;
    public Integer creatorId;

}
