// Stand-in for Google's User Messaging Platform ConsentRequestParameters (com.google.android.ump),
// which no registry serves.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
