/*
 * Wraps the User Messaging Platform consent flow: gatherConsent requests updated consent info,
 * shows the consent form when UMP requires it, and reports through a ConsentListener whether ads
 * may be requested and when the flow has ended. Every consent query reads the ConsentInformation
 * obtained once in the constructor.
 */
package com.lanbenix.adsmodule;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import androidx.annotation.NonNull;

public final class ConsentManager {
    public static final String TAG = "GMAConsentManager";
    public final ConsentInformation consentInformation;
    public static ConsentManager instance;

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * The context of the first call builds the instance; contexts passed later are ignored.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    public static void loadAndShowForm(Activity activity, ConsentFormListener consentFormListener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentFormListener::onFormDismissed);
    }

    public interface ConsentFormListener {
        void onFormDismissed(FormError formError);
    }

    public boolean isConsentSettled() {
        // Reduces to canRequestAds() || !isConsentFormAvailable(): settled when ads may be
        // requested, or when they may not but there is no form to show.
        return canRequestAds() || !canRequestAds() && !isConsentFormAvailable();
    }

    public interface ConsentListener {
        void onCanRequestAds();

        void onFlowFinished();
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public void gatherConsent(Activity activity,
                              String deviceId,
                              @NonNull ConsentListener consentListener) {
        requestConsentInfo(activity, deviceId, formError -> {
            onFormResult(consentListener, formError);
        });
        // Checked right after the asynchronous update starts, using the consent state UMP already
        // holds, so onCanRequestAds can fire here and again from onFormResult; listeners must
        // tolerate the repeat.
        if (canRequestAds()) {
            consentListener.onCanRequestAds();
        }
    }

    public final void requestConsentInfo(Activity activity, String testDeviceId, ConsentFormListener listener) {
        // A non-empty test id forces the EEA debug geography for that hashed device; null or empty
        // gives default settings.
        ConsentDebugSettings debugSettings = testDeviceId != null && !testDeviceId.isEmpty() ?
                new ConsentDebugSettings.Builder(activity)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .addTestDeviceHashedId(testDeviceId)
                        .build() :
                new ConsentDebugSettings.Builder(activity).build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();

        // Success moves on to the form step and failure goes straight to the listener with the
        // FormError, so the listener is reached on both paths.
        consentInformation.requestConsentInfoUpdate(activity, params, () -> loadAndShowForm(activity, listener),
                listener::onFormDismissed);
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus() ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public boolean isConsentFormAvailable() {
        return consentInformation.isConsentFormAvailable();
    }

    public final void onFormResult(
            ConsentListener consentListener, FormError formError) {
        if (formError != null) {
            Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }
        if (consentInformation.canRequestAds()) {
            consentListener.onCanRequestAds();
        }
        // Runs after every result, with or without an error.
        consentListener.onFlowFinished();
    }

    public void showPrivacyOptionsForm(Activity activity,
                                       ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {

        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
    }
}
