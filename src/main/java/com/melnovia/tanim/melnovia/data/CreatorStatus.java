/*
 * Three creator states; @Keep preserves the constant names during shrinking.
 */
package com.melnovia.tanim.melnovia.data;

import androidx.annotation.Keep;

@Keep
public enum CreatorStatus {
    LIMITED, ACTIVATED, INACTIVE
}
