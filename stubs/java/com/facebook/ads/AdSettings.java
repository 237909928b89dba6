// Stand-in for Facebook Audience Network (com.facebook.ads.AdSettings). It does no real ad work:
// test-device registration is accepted and ignored.
package com.facebook.ads;

public class AdSettings {

    private AdSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
