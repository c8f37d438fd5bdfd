// Stand-in for the Google Mobile Ads SDK's InitializationStatus (com.google.android.gms.ads.initialization);
// the app never reads it.
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap, unlike the SDK's.
 */
public interface InitializationStatus {
}
