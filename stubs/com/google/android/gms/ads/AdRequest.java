// Stand-in for the AdMob AdRequest: an empty request; no ad service is contacted.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
