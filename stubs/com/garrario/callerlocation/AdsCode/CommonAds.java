// Stand-in for the ad service's native and banner ads: it fills no container and shows no ad.
package com.garrario.callerlocation.AdsCode;

import android.app.Activity;
import android.widget.RelativeLayout;

public class CommonAds {
    public static void NativeBannerAds(Activity activity, RelativeLayout adsContainer, RelativeLayout bannerLayout) {
    }

    public static void BannerAds(Activity activity, RelativeLayout bannerContainer) {
    }
}
