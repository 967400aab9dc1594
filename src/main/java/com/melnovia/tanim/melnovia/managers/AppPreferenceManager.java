/*
 * Stores app settings, identity values and cached data in one private SharedPreferences file.
 * Plain values use typed getters and setters with fixed keys and defaults. Objects and lists go
 * through one Gson instance via putJson, fromJson and readList. Device and session ids are created
 * as random UUIDs on first read and kept from then on. Every write uses apply, so the in-memory
 * value changes at once and reaches disk later.
 */
package com.melnovia.tanim.melnovia.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnovia.tanim.melnovia.common.AppInfo;
import com.melnovia.tanim.melnovia.model.HighlightConfiguration;
import com.melnovia.tanim.melnovia.model.user.User;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The PreferencesManager the app graph provides: one SharedPreferences file. Objects are kept as
 * JSON; translate and saveCredentials read and write any other key as a string.
 */
public class AppPreferenceManager implements PreferencesManager {
    private static final String FILE = "melnovia_preferences";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_USER = "user";
    private static final String KEY_TOKEN = "api_token";
    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_SELECTED_TAB = "selected_tab";
    private static final String KEY_APP_INFO = "app_info";
    private static final String KEY_CACHED_EXAMS = "cached_exams";
    private static final String KEY_BOOKMARKS = "bookmarks";
    private static final String KEY_NOTIFICATIONS = "notifications_enabled";
    private static final String KEY_HIGHLIGHT = "highlight_configuration";
    private static final String KEY_LAST_EXAM_ID = "last_exam_id";
    private static final String KEY_LAST_SYNC_TIME = "last_sync_time";

    private final SharedPreferences preferences;
    /**
     * One Gson instance reused for every JSON read and write.
     */
    private final Gson gson = new Gson();

    public AppPreferenceManager(Context context) {
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @Override
    public String getDeviceId() {
        String deviceId = preferences.getString(KEY_DEVICE_ID, null);
        // The first call with no stored id creates a random UUID and stores it, so later calls and
        // restarts return the same value until setDeviceId replaces it.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            setDeviceId(deviceId);
        }
        return deviceId;
    }

    @Override
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, null);
    }

    @Override
    public int getLaunchCount() {
        // 0 when no count has been stored.
        return preferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    @Override
    public User getUser() {
        // null when no user is stored, since fromJson skips Gson for a missing key.
        return fromJson(preferences.getString(KEY_USER, null), User.class);
    }

    @Override
    public String getToken() {
        return preferences.getString(KEY_TOKEN, null);
    }

    @Override
    public String getSessionId() {
        String sessionId = preferences.getString(KEY_SESSION_ID, null);
        // Same create-once rule as getDeviceId: a missing session id is generated and stored, then
        // returned unchanged on later reads.
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_SESSION_ID, sessionId).apply();
        }
        return sessionId;
    }

    @Override
    public int getSelectedTab() {
        return preferences.getInt(KEY_SELECTED_TAB, 0);
    }

    @Override
    public AppInfo getAppInfo() {
        return fromJson(preferences.getString(KEY_APP_INFO, null), AppInfo.class);
    }

    @Override
    public List getCachedExams() {
        return readList(KEY_CACHED_EXAMS);
    }

    @Override
    public List getBookmarks() {
        return readList(KEY_BOOKMARKS);
    }

    @Override
    public void saveCredentials(String identity, String credential) {
        // identity is used as the key itself, so passing one of the fixed key names above would
        // replace that entry.
        preferences.edit().putString(identity, credential).apply();
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        putJson(KEY_APP_INFO, appInfo);
    }

    @Override
    public void setBookmarks(List list) {
        putJson(KEY_BOOKMARKS, list);
    }

    @Override
    public void setCachedExams(List list) {
        putJson(KEY_CACHED_EXAMS, list);
    }

    @Override
    public void setDeviceId(String deviceId) {
        preferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    @Override
    public void setNotificationsEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_NOTIFICATIONS, enabled).apply();
    }

    @Override
    public void setLaunchCount(int count) {
        preferences.edit().putInt(KEY_LAUNCH_COUNT, count).apply();
    }

    @Override
    public void setUser(User user) {
        putJson(KEY_USER, user);
    }

    @Override
    public void setToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    @Override
    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    @Override
    public void setSelectedTab(int tab) {
        preferences.edit().putInt(KEY_SELECTED_TAB, tab).apply();
    }

    @Override
    public void setHighlightConfiguration(HighlightConfiguration highlightConfiguration) {
        putJson(KEY_HIGHLIGHT, highlightConfiguration);
    }

    @Override
    public void setLastExamId(int examId) {
        preferences.edit().putInt(KEY_LAST_EXAM_ID, examId).apply();
    }

    @Override
    public void setLastSyncTime(long time) {
        preferences.edit().putLong(KEY_LAST_SYNC_TIME, time).apply();
    }

    @Override
    public String translate(String text) {
        // Looks up text as a key and returns null when nothing is stored under it.
        return preferences.getString(text, null);
    }

    private void putJson(String key, Object value) {
        // A null value stores null, which SharedPreferences treats as removing the key, so
        // afterwards the matching getter returns null, or an empty list for readList.
        preferences.edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    private <T> T fromJson(String json, Class<T> type) {
        // A missing key gives null without calling Gson.
        return json == null ? null : gson.fromJson(json, type);
    }

    private List readList(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            // A missing key gives a new, empty, modifiable list instead of null.
            return new ArrayList<>();
        }
        // Elements come back in Gson's generic forms, such as maps for JSON objects and Double for
        // numbers, not as the classes that were saved.
        return gson.fromJson(json, new TypeToken<ArrayList<Object>>() {}.getType());
    }

    @Override
    public int getLastNoticeVersion() {
        // -1 when no version has been stored.
        return preferences.getInt("last_notice_version", -1);
    }

    @Override
    public void setLastNoticeVersion(int version) {
        preferences.edit().putInt("last_notice_version", version).apply();
    }

    @Override
    public void setNoticeText(String text) {
        preferences.edit().putString("notice_text", text).apply();
    }
}
