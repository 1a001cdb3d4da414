// Stand-in for the ad service's banner view, which no registry here serves: a plain empty view
// that a layout can hold. It fetches and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The ad service is not rebuilt: the request is taken and nothing is loaded. */
    public void loadAd(AdRequest request) {
    }
}
