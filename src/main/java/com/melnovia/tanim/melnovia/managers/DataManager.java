package com.melnovia.tanim.melnovia.managers;

import androidx.databinding.ObservableField;

import com.melnovia.tanim.melnovia.data.database.MelnoViaDataBase;
import com.melnovia.tanim.melnovia.data.mapper.Resource;

import network.ApiService;

/**
 * getUser, getToken, setUser and setToken appear in both PreferencesManager and AuthManager. One
 * implementation satisfies both, as long as their signatures stay identical.
 */
public interface DataManager extends PreferencesManager, AuthManager, ExamListState {
    ApiService getApi();

    MelnoViaDataBase getDatabase();

    ObservableField getStateObservable();

    boolean isReady();

    /**
     * The push token sent as fcm_token with the user info request.
     */
    String getUserKey();

    /**
     * This installation's id, sent as app_id with the user info request.
     */
    String getUserToken();

    /**
     * When the notices were last fetched successfully (local time, yyyy-MM-dd'T'HH:mm:ss).
     */
    void setLastUpdated(String date);

    /**
     * The package list last fetched for the logged-in user (the repository also caches it in the
     * database).
     */
    void setPackages(Resource<?> packages);

    /**
     * The question count last chosen in an exam settings sheet (saved by saveExamTotal), which
     * the next sheet offers first; 25 until one is chosen.
     */
    default int getQuestionCount() {
        String total = translate("exam_total");
        return total == null ? 25 : Integer.parseInt(total);
    }

    default void saveExamTotal(int total) {
        saveCredentials("exam_total", String.valueOf(total));
    }

    /** The 50/100/200 choice (0, 1, 2) last made in the custom exam sheet. */
    default void setExamSizeIndex(int index) {
        saveCredentials("exam_size_index", String.valueOf(index));
    }
}
