/*
 * Lets the user type a feedback message with a live character count, sends it to a server in the
 * background, then shows the server's reply as a toast and navigates back. The submit button calls
 * submitFeedback, which checks attachment, connectivity and a non-empty field, encodes the text
 * with CryptoHelper and starts a FeedbackTask. The task POSTs a JSON body with the session token
 * as a header and turns the reply, or any failure, into one display string. It hands that string
 * back on the main thread through the FeedbackView callback, onSubmitResult. sessionManager must
 * be injected through injectDependencies before a submit, since the task reads the token from it.
 */
package com.melnovia.tanim.melnovia.views.activities;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.melnovia.tanim.melnovia.base.ScopedBaseFragment;
import com.melnovia.tanim.melnovia.base.BaseViewModel;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.utils.ExternalLinks;
import com.melnovia.tanim.melnovia.utils.QuizUtils;

import app.databinding.SearchBarBinding;
import app.di.FragmentInjector;
import app.nav.LayoutIds;
import app.nav.ResourceIds;
import app.nav.StringRes;

import app.util.Logger;
import crypto.CryptoHelper;
import callbacks.FeedbackView;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackFragment extends ScopedBaseFragment<SearchBarBinding, BaseViewModel> implements FeedbackView {

    /**
     * Source of the api-token header value; it is passed into each FeedbackTask rather than read
     * by the task from the fragment.
     */
    DataManager sessionManager;

    EditText messageInput;
    TextView counterText;

    /**
     * Static, so the task holds no hidden reference to the fragment; the fragment reaches it only
     * as the FeedbackView passed in.
     */
    public static class FeedbackTask extends AsyncTask<Void, Void, String> {

        private String message;
        private DataManager sessionManager;
        private FeedbackView view;

        public FeedbackTask(String message, FeedbackView view, DataManager sessionManager) {
            this.message = message;
            this.view = view;
            this.sessionManager = sessionManager;
        }

        /**
         * Runs on the background thread through doInBackground and returns a string on every path:
         * the reply's "message" field on success, otherwise an error text or exception message.
         * The connection is closed in finally on every path.
         */
        protected String sendFeedback(Void... params) {

            HttpURLConnection connection = null;
            try {
                URL url = new URL(com.melnovia.tanim.melnovia.App.getContext().getString(com.melnovia.tanim.melnovia.R.string.feedback_url));
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("api-token", sessionManager.getToken());
                connection.connect();

                JSONObject jsonParam = new JSONObject();
                jsonParam.put("message", message);

                // try-with-resources closes the request stream before the response is read, which
                // completes the request body.
                try (DataOutputStream os = new DataOutputStream(connection.getOutputStream())) {
                    os.writeBytes(jsonParam.toString());

                    os.flush();
                }

                // The reply must be a JSON object with a string "message" key; a missing key or a
                // non-JSON body goes to the JSONException branch.
                String response = QuizUtils.readResponseBody(connection);
                JSONObject jObj = new JSONObject(response);
                return jObj.getString("message");

            } catch (MalformedURLException e) {
                Logger.logException(e);
                return e.getMessage();
            } catch (UnknownHostException e) {
                Logger.logException(e);
                return "Unable to send. Connection too slow.";
            } catch (ProtocolException e) {
                Logger.logException(e);
                return e.getMessage();
            } catch (IOException e) {
                Logger.logException(e);
                return e.getMessage();
            } catch (JSONException e) {
                Logger.logException(e);
                return "Unable to send. Check your connection";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * Called from onPostExecute, so the callback runs on the main thread.
         */
        protected void deliverResult(String result) {
            view.onSubmitResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void[] voids) {
            return sendFeedback(voids);
        }

        @Override
        protected void onPostExecute(String o) {
            deliverResult(o);
        }
    }

    /**
     * Submit feedback based on the supplied message.
     */
    private void submitFeedback() {
        if (!isAttachedToActivity()) {
            return;
        }

        if (!ExternalLinks.isOnline()) {
            showSnackbarRes(StringRes.noConnection);
            return;
        }

        String message = messageInput.getText().toString();
        // An empty field never starts a task; it shows an inline error on the input instead.
        if (message.length() > 0) {
            // The encoded form, not the raw text, is what goes into the JSON "message" field.
            String encoded = CryptoHelper.encode(message);
            FeedbackTask submitter = new FeedbackTask(encoded, this, sessionManager);
            submitter.execute();
        }
        else {
            QuizUtils.showFieldError(messageInput, getString(StringRes.emptyFeedback));
        }
    }

    @Override
    public void onSubmitResult(String message) {
        // The task can finish after the fragment has left its activity; in that case the reply is
        // dropped, with no toast and no navigation.
        if (!isAttachedToActivity()) {
            return;
        }

        showToast(message);
        NavHostFragment.findNavController(this)
                .navigateUp();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        messageInput = (EditText) rootView.findViewById(ResourceIds.feedbackInput);
        counterText = (TextView) rootView.findViewById(ResourceIds.feedbackCounter);

        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CryptoHelper.encode(s.toString());
                // Shows the raw character count, for example "12/500" after twelve characters; the
                // 500 is only displayed and is not enforced here.
                counterText.setText(String.format(Locale.getDefault(),"%d/500",s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rootView.findViewById(ResourceIds.submitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.feedbackFragment;
    }

    @Override
    public void injectDependencies(FragmentInjector fragmentBComponent) {
        fragmentBComponent.injectFeedback(this);
    }
}
