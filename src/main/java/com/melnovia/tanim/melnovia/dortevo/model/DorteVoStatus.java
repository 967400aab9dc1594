/*
 * Int constants for status codes: UPCOMING 0, RUNNING 1, FINISHED 2, ARCHIVE 3. The private
 * constructor leaves INSTANCE as the only, stateless instance.
 */
package com.melnovia.tanim.melnovia.dortevo.model;

import androidx.annotation.Keep;

@Keep
public final class DorteVoStatus {
    public static final int ARCHIVE = 3;
    public static final int FINISHED = 2;
    public static final DorteVoStatus INSTANCE = new DorteVoStatus();
    public static final int RUNNING = 1;
    public static final int UPCOMING = 0;

    private DorteVoStatus() {
    }
}
