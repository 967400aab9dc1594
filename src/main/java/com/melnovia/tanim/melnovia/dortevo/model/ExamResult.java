/*
 * Adds nothing to Result; it only gives the type its own name, kept by @Keep.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

import com.melnovia.tanim.melnovia.model.result.Result;

@Keep
public final class ExamResult extends Result {
}
