// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry serves. No
// network: every consent info update succeeds with "consent not required", which is stored in shared
// preferences; canRequestAds() answers from that stored state; there is never a form to show.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {

    private static final String PREFS = "ump_consent";
    private static final String KEY_CAN_REQUEST_ADS = "can_request_ads";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        final SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess,
                                                 OnConsentInfoUpdateFailureListener onFailure) {
                // Always true and never a failure, whatever the params; the real platform asks its
                // server first and may call onFailure instead.
                prefs.edit().putBoolean(KEY_CAN_REQUEST_ADS, true).apply();
                new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
            }

            @Override
            public boolean canRequestAds() {
                return prefs.getBoolean(KEY_CAN_REQUEST_ADS, false);
            }
        };
    }

    /** No form is ever required, so the listener is called at once with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
