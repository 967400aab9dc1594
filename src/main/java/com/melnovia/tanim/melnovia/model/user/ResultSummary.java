/*
 * Receives a result report parsed by Gson: a message and success flag, Result objects for today
 * and overall plus a list of results, and text and version fields. Each field binds to the JSON
 * key in its @SerializedName, and a key missing from the JSON leaves its field null, so callers
 * check before use.
 */
package com.melnovia.tanim.melnovia.model.user;

import com.melnovia.tanim.melnovia.model.result.Result;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultSummary {

    @Expose
    @SerializedName(value = "message")
    private String message;

    @Expose
    @SerializedName(value = "overall")
    private Result overall;

    /**
     * Starts null and stays null when the JSON has no "results" key, so callers cannot count on an
     * empty list.
     */
    @Expose
    @SerializedName(value = "results")
    private List<Result> results = null;

    @Expose
    @SerializedName(value = "success")
    private Boolean success;

    @Expose
    @SerializedName(value = "today")
    private Result today;

    @Expose
    @SerializedName(value = "upcoming")
    private String upcoming;

    @Expose
    @SerializedName(value = "update")
    private String update;

    /**
     * Two version values arrive side by side: this one as a number under "version", and
     * versionNumber as text under "version_number"; nothing here ties one to the other.
     */
    @Expose
    @SerializedName(value = "version")
    private Integer version;

    @Expose
    @SerializedName(value = "version_number")
    private String versionNumber;

    public String getMessage() {
        return message;
    }

    public Result getOverall() {
        return overall;
    }

    public List<Result> getResults() {
        return results;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Result getToday() {
        return today;
    }

    public String getUpcoming() {
        return upcoming;
    }

    public String getUpdate() {
        return update;
    }

    public Integer getVersion() {
        return version;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOverall(Result overall) {
        this.overall = overall;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setToday(Result today) {
        this.today = today;
    }

    public void setUpcoming(String upcoming) {
        this.upcoming = upcoming;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
