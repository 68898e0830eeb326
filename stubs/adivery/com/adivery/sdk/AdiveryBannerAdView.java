// Stand-in for the Adivery ad SDK (com.adivery.sdk): an empty banner view that loads and shows no ad.
package com.adivery.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdiveryBannerAdView extends FrameLayout {

    public AdiveryBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerAdListener(AdiveryAdListener listener) {
    }

    public void loadAd() {
    }
}
