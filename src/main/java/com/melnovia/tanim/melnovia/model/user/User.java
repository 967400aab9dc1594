package com.melnovia.tanim.melnovia.model.user;

import androidx.annotation.Keep;

import com.melnovia.tanim.melnovia.model.packages.MembershipStatus;

import java.io.Serializable;

import kc.c_2;

@Keep
public final class User extends androidx.databinding.a_2 implements Serializable, Cloneable {

    @kc.a_2
    @c_2(value = "auto_renew")
    private Integer autoRenew;

    @kc.a_2
    @c_2(value = "created_at")
    private String createdAt;

    @kc.a_2
    @c_2(value = "device_id")
    private String deviceId;

    @kc.a_2
    @c_2(value = "email")
    private String email;

    @kc.a_2
    @c_2(value = "end_date")
    private String endDate;

    @kc.a_2
    @c_2(value = "fcm_token")
    private String fcmToken;

    /**
     * guest and autoRenew are Integers, not Booleans. The code here gives no meaning to their
     * values, so compare them explicitly and check for null first.
     */
    @kc.a_2
    @c_2(value = "guest")
    private Integer guest;

    @kc.a_2
    @c_2(value = "id")
    private Integer id;

    @kc.a_2
    @c_2(value = "membership")
    private MembershipStatus membership;

    @kc.a_2
    @c_2(value = "mobile")
    private String mobile;

    @kc.a_2
    @c_2(value = "name")
    private String name;

    @kc.a_2
    @c_2(value = "points")
    private Integer points;

    @kc.a_2
    @c_2(value = "quiz_top")
    private Integer quizTop;

    @kc.a_2
    @c_2(value = "updated_at")
    private String updatedAt;

    /**
     * userId, tagged "userid", is a String and separate from the Integer id. Neither is derived
     * from the other here.
     */
    @kc.a_2
    @c_2(value = "userid")
    private String userId;

    @kc.a_2
    @c_2(value = "version")
    private Integer version;

    @kc.a_2
    @c_2(value = "warning_date")
    private String warningDate;

    @kc.a_2
    @c_2(value = "warning_message")
    private String warningMessage;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            // rethrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw, so the compiler sees the branch end.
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
        // The cast to T is erased at runtime, so thrown leaves unchanged whatever its type. A
        // checked exception escapes clone even though clone declares no throws clause.
        throw (T) thrown;
    }

}
