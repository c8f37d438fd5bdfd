// Stand-in for Google's User Messaging Platform ConsentForm (com.google.android.ump): only its
// dismissed listener is used; the stand-in never has a form to show.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
