package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for UMP's ConsentInformation. An update (answered on the main thread) always finds that no consent form is required
 * (no message is configured for this app), keeps that answer across sessions as UMP does, and
 * from then on ads may be requested. Before the first update the status is unknown.
 */
public final class ConsentInformation {
    private static final String KEY_NOT_REQUIRED = "consent_not_required";
    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /**
     * The failure listener is never called, and the activity and parameters are ignored, so debug
     * settings and test devices change nothing here.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            preferences.edit().putBoolean(KEY_NOT_REQUIRED, true).apply();
            Log.i("UMP", "Consent info updated: no form required, ads may be requested");
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return preferences.getBoolean(KEY_NOT_REQUIRED, false);
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    /**
     * Once canRequestAds is true this reports NOT_REQUIRED, and never REQUIRED as UMP can.
     */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return canRequestAds() ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }
}
