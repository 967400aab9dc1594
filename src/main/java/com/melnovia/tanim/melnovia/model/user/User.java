/*
 * Models a user account as read from and written to JSON by Gson, with each field tied to a
 * snake_case key through @SerializedName. The class extends the data binding BaseObservable so it
 * can be bound to layouts, implements Serializable so it can be written to an object stream, and
 * implements Cloneable so clone() can return a copy. All fields are boxed or reference types, so
 * any of them may be null after parsing. @Keep stops code shrinking from stripping or renaming the
 * class and its members, which Gson reaches by reflection.
 */
package com.melnovia.tanim.melnovia.model.user;

import androidx.annotation.Keep;

import com.melnovia.tanim.melnovia.model.packages.MembershipStatus;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Keep
public final class User extends androidx.databinding.BaseObservable implements Serializable, Cloneable {

    /**
     * Boxed Integer, like guest, id, points, quizTop and version: a missing key leaves null, and
     * unboxing null to int throws NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @SerializedName(value = "auto_renew")
    private Integer autoRenew;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "created_at")
    private String createdAt;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "device_id")
    private String deviceId;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "email")
    private String email;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "end_date")
    private String endDate;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "fcm_token")
    private String fcmToken;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "guest")
    private Integer guest;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "id")
    private Integer id;

    /**
     * Nested object parsed by Gson from the "membership" JSON value; a clone copies only this
     * reference, so a clone and its source share one MembershipStatus.
     */
    @com.google.gson.annotations.Expose
    @SerializedName(value = "membership")
    private MembershipStatus membership;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "mobile")
    private String mobile;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "name")
    private String name;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "points")
    private Integer points;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "quiz_top")
    private Integer quizTop;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "updated_at")
    private String updatedAt;

    /**
     * Text user id under the key "userid", kept apart from the numeric id under "id"; the two are
     * set and read independently.
     */
    @com.google.gson.annotations.Expose
    @SerializedName(value = "userid")
    private String userId;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "version")
    private Integer version;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "warning_date")
    private String warningDate;

    @com.google.gson.annotations.Expose
    @SerializedName(value = "warning_message")
    private String warningMessage;

    /**
     * Returns the copy from super.clone(); the class implements Cloneable, without which
     * Object.clone would throw CloneNotSupportedException. The method declares no checked
     * exceptions, so any Throwable caught here goes through rethrow unchanged.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // rethrow never returns normally; writing throw here tells the compiler this branch
            // ends, so no return value is needed after the catch.
            throw rethrow(throwable);
        }
    }

    public final Integer getAutoRenew() {
        return this.autoRenew;
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getFcmToken() {
        return this.fcmToken;
    }

    public final Integer getGuest() {
        return this.guest;
    }

    public final Integer getId() {
        return this.id;
    }

    public final MembershipStatus getMembership() {
        return this.membership;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getPoints() {
        return this.points;
    }

    public final Integer getQuizTop() {
        return this.quizTop;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final Integer getVersion() {
        return this.version;
    }

    public final String getWarningDate() {
        return this.warningDate;
    }

    public final String getWarningMessage() {
        return this.warningMessage;
    }

    public final void setAutoRenew(Integer autoRenew) {
        this.autoRenew = autoRenew;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public final void setGuest(Integer guest) {
        this.guest = guest;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final void setMembership(MembershipStatus membership) {
        this.membership = membership;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPoints(Integer points) {
        this.points = points;
    }

    public final void setQuizTop(Integer quizTop) {
        this.quizTop = quizTop;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setVersion(Integer version) {
        this.version = version;
    }

    public final void setWarningDate(String warningDate) {
        this.warningDate = warningDate;
    }

    public final void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased and unchecked, so nothing is checked at run
        // time; at the call site T is inferred as RuntimeException, letting a checked exception
        // leave clone() without a throws clause. Errors and runtime exceptions pass through the
        // same way.
        throw (T) thrown;
    }

}
