/*
 * Bindable login and registration request that Gson maps to JSON keys. It stores the password only
 * in encrypted form through QuizUtils and decrypts it on read. The isValid* checks return a
 * string-resource id for the first problem found, or -1 when the field passes. setUserId also
 * copies the id into mobile or email, depending on which format it matches.
 */
package com.melnovia.tanim.melnovia.model.auth;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.databinding.BaseObservable;

import com.melnovia.tanim.melnovia.data.UserIdType;
import com.melnovia.tanim.melnovia.utils.QuizUtils;

import app.nav.StringRes;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AuthenticationRequest extends BaseObservable implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("guest_id")
    @Expose
    private String guestId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("userid")
    @Expose
    private String userId;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("image")
    @Expose
    private String image;



    public AuthenticationRequest(){

    }

    /**
     * Sets userId directly rather than through setUserId, so mobile and email are not filled from
     * it; the password still goes through setPassword to be encrypted.
     */
    public AuthenticationRequest(String name,String id,String password){
        this.name = name;
        this.userId = id;
        setPassword(password);
    }

    public AuthenticationRequest(String id,String password){
        this.userId = id;
        setPassword(password);
    }

    public String getDeviceId() {
        return deviceId;
    }


    public String getEmail() {
        return email;
    }

    public String getGuestId() {
        return guestId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns "Too short!" for a null name or one under 3 characters ("Al" fails, "Ali" passes),
     * and null otherwise.
     */
    public String getNameError() {
        String error = null;
        if (name == null || name.length() < 3)
            error = "Too short!";
        return error;
    }

    public String getPassword() {
        // Only a non-empty value is decrypted; null or "" is returned unchanged, matching how
        // setPassword stores them.
        if(!TextUtils.isEmpty(password))
            return QuizUtils.decryptString(password);
        return password;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns -1 for any id type other than Empty or Invalid, so it accepts either an email or a
     * phone.
     */
    public int isValidEmailOrPhone(){

        if(!QuizUtils.isNotEmpty(userId))
            return StringRes.ERROR_EMPTY_ID;
        UserIdType type=QuizUtils.getUserIdType(userId);
        if( type == UserIdType.Empty)
            return StringRes.ERROR_EMPTY_ID;
        else if (type == UserIdType.Invalid)
            return StringRes.ERROR_INVALID_EMAIL;
        return -1;
    }

    public int isValidName(){
        if(!QuizUtils.isNotEmpty(name))
            return StringRes.ERROR_EMPTY_NAME;
        return -1;
    }

    /**
     * Emptiness is checked first, so the short-password error applies only to a non-empty
     * password; both checks work on the decrypted value.
     */
    public int isValidPassword(){
        if(!QuizUtils.isNotEmpty(getPassword()))
            return StringRes.ERROR_EMPTY_PASSWORD;
        else if (QuizUtils.isNotEmpty(getPassword())&& QuizUtils.isTooShortField(getPassword()))
            return StringRes.ERROR_SHORT_PASSWORD;
        return -1;
    }

    /**
     * Accepts only phone-format ids; a valid email still fails here with the invalid-phone error.
     */
    public int isValidPhone(){

        if(!QuizUtils.isNotEmpty(userId))
            return StringRes.ERROR_EMPTY_ID;
        else if(!QuizUtils.isValidPhone(userId))
            return StringRes.ERROR_INVALID_PHONE;
        return -1;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGuestId(String guestId) {
        this.guestId = guestId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    // The password is kept encrypted; getPassword() returns the decrypted value.
    public void setPassword(String password) {
        // Empty and null values are stored as given, so no encryption runs on them.
        if (TextUtils.isEmpty(password))
            this.password = password;
        else
            this.password = QuizUtils.encryptString(password);

    }

    public void setUserId(String id) {
        this.userId = id;
        // Phone format is tested before email, and neither field is overwritten if it already
        // holds a non-empty value.
        if(QuizUtils.isValidPhone(id) && (mobile == null || mobile.isEmpty()))
            setMobile(id);
        else if(QuizUtils.isValidEmail(id) && (email==null || email.isEmpty()))
            setEmail(id);
    }
}
