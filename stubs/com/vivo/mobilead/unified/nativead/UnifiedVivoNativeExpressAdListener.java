/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): the native express ad's events.
 */
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView nativeExpressView);

    void onAdFailed(VivoAdError vivoAdError);

    void onAdShow(VivoNativeExpressView nativeExpressView);

    void onAdClick(VivoNativeExpressView nativeExpressView);

    void onAdClose(VivoNativeExpressView nativeExpressView);
}
