package com.melnovia.tanim.melnovia.managers;

import com.melnovia.tanim.melnovia.common.AppInfo;
import com.melnovia.tanim.melnovia.model.HighlightConfiguration;
import com.melnovia.tanim.melnovia.model.user.User;

import java.util.List;

/**
 * getUser, getToken, setUser and setToken are also declared in AuthManager. If a return type is
 * changed here but not there, DataManager no longer compiles.
 */
public interface PreferencesManager {
    String getDeviceId();

    String getLanguage();

    int getLaunchCount();

    User getUser();

    String getToken();

    String getSessionId();

    int getSelectedTab();

    AppInfo getAppInfo();

    /**
     * Raw lists. Element types are not enforced by this interface.
     */
    List getCachedExams();

    List getBookmarks();

    void saveCredentials(String identity, String credential);

    void setAppInfo(AppInfo appInfo);

    void setBookmarks(List list);

    void setCachedExams(List list);

    void setDeviceId(String deviceId);

    void setNotificationsEnabled(boolean enabled);

    void setLaunchCount(int count);

    void setUser(User user);

    void setToken(String token);

    void setLanguage(String language);

    void setSelectedTab(int tab);

    void setHighlightConfiguration(HighlightConfiguration highlightConfiguration);

    void setLastExamId(int examId);

    void setLastSyncTime(long time);

    String translate(String text);

    /**
     * Keeps the push token under the key DataManager.getUserKey reads back (translate("fcm_token")),
     * which sends it as fcm_token with the user info request.
     */
    default void saveToken(String fcmToken) {
        saveCredentials("fcm_token", fcmToken);
    }

    /**
     * The version of the newest notice the user has seen or closed; -1 when none (or after a
     * NOTICE push, so every stored notice counts as new again).
     */
    int getLastNoticeVersion();

    void setLastNoticeVersion(int version);

    void setNoticeText(String text);
}
