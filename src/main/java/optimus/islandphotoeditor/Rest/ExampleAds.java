/*
 * Holds the ad server's JSON reply: a status string and a result of thirteen string fields. Gson
 * fills the private fields by matching JSON keys to field names exactly, so renaming a field
 * leaves it null.
 */
package optimus.islandphotoeditor.Rest;

/** The ad server's answer, read by Gson; status "0" means it has no ids. */
public class ExampleAds {
    private String status;
    /**
     * Null when the reply carries no result object.
     */
    private Result result;

    public String getStatus() { return status; }

    public Result getResult() { return result; }

    public static class Result {
        /**
         * Names match the JSON keys case for case, e.g. "FBInterstitial1"; Gson drops keys with no
         * matching field.
         */
        private String FBInterstitial1, FBInterstitial2, FBInterstitial3, FBNative, FBNativeBanner;
        private String GoogleBanner, GoogleInterstitial1, GoogleInterstitial2, GoogleInterstitial3;
        private String Native, PrivacyLink, ShareContent, PackageName;

        public String getFBInterstitial1() { return FBInterstitial1; }
        public String getFBInterstitial2() { return FBInterstitial2; }
        public String getFBInterstitial3() { return FBInterstitial3; }
        public String getFBNative() { return FBNative; }
        public String getFBNativeBanner() { return FBNativeBanner; }
        public String getGoogleBanner() { return GoogleBanner; }
        public String getGoogleInterstitial1() { return GoogleInterstitial1; }
        public String getGoogleInterstitial2() { return GoogleInterstitial2; }
        public String getGoogleInterstitial3() { return GoogleInterstitial3; }
        public String getNative() { return Native; }
        public String getPrivacyLink() { return PrivacyLink; }
        public String getShareContent() { return ShareContent; }
        public String getPackageName() { return PackageName; }
    }
}
