/*
 * Immutable value of four numbers shown when an exam is submitted, with equals, hashCode and
 * toString based on all four fields.
 */
package com.melnovia.tanim.melnovia.exam;

public final class SubmitDialogData {
    private final int total;
    private final int ansCount;
    private final long timeLeft;
    private final boolean isCommentAble;

    public final int getAnsCount() {
        return this.ansCount;
    }

    public final long getTimeLeft() {
        return this.timeLeft;
    }

    public final int getTotal() {
        return this.total;
    }

    public final boolean isCommentAble() {
        return this.isCommentAble;
    }

    public SubmitDialogData(int total, int ansCount, long timeLeft, boolean isCommentAble) {
        this.total = total;
        this.ansCount = ansCount;
        this.timeLeft = timeLeft;
        this.isCommentAble = isCommentAble;
    }

    /**
     * Compares all four fields in a fixed order and returns false at the first mismatch; a
     * subclass instance passes the instanceof check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SubmitDialogData)) {
            return false;
        } else {
            SubmitDialogData data = (SubmitDialogData)other;
            if (this.total != data.total) {
                return false;
            } else if (this.ansCount != data.ansCount) {
                return false;
            } else if (this.timeLeft != data.timeLeft) {
                return false;
            } else {
                return this.isCommentAble == data.isCommentAble;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: total 10, ansCount 7, timeLeft 0 and isCommentAble true give ((10 * 31 + 7) *
        // 31 + 0) * 31 + 1 = 304638. Int overflow wraps silently for large inputs.
        int hash = ((this.total * 31 + this.ansCount) * 31 + Long.hashCode(this.timeLeft)) * 31;
        int commentAble = this.isCommentAble ? 1 : 0;

        return hash + commentAble;
    }

    @Override
    public String toString() {
        return "SubmitDialogData(total=" + this.total + ", ansCount=" + this.ansCount + ", timeLeft=" + this.timeLeft + ", isCommentAble=" + this.isCommentAble + ")";
    }
}
