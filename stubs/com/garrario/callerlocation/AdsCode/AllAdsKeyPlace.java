// Stand-in for the ad service's interstitial ads: it loads and shows no ad.
package com.garrario.callerlocation.AdsCode;

import android.app.Activity;

public class AllAdsKeyPlace {
    public static void LoadInterstitialAds(Activity activity) {
    }

    public static void ShowInterstitialAdsOnCreate(Activity activity) {
    }
}
