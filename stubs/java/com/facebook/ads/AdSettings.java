// Stand-in for Facebook Audience Network's AdSettings (its SDK can't run here).
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
