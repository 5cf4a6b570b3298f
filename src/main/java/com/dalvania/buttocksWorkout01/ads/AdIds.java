/*
 * Holds the app identifier and four ad unit identifiers as public static, non-final strings that
 * other code reads and can reassign at run time.
 */
package com.dalvania.buttocksWorkout01.ads;

public class AdIds {
    public static String appId = "ca-app-pub-0000000000000000~0000000000";
    public static String bannerUnitId = "ca-app-pub-0000000000000000/0000000001";
    public static String interstitialUnitId = "ca-app-pub-0000000000000000/0000000002";
    public static String rewardedUnitId = "ca-app-pub-0000000000000000/0000000003";
    public static String unitIdFour = "ca-app-pub-0000000000000000/0000000004";
}
