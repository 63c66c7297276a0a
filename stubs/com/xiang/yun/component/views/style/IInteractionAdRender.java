// Stand-in for the ad SDK's interstitial render: a feed-ad render with a countdown text.
package com.xiang.yun.component.views.style;

import android.widget.TextView;

public interface IInteractionAdRender extends INativeAdRender {
    TextView getCountdownTV();

    void renderCountdownTime(int current);
}
