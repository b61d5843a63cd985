/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here). init succeeds when the config
 * names a media id and fails otherwise; the ads refuse to load until it has succeeded.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();
    private boolean initialized;

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        initialized = !TextUtils.isEmpty(config.getMediaId());
        if (initialized) {
            callback.suceess();
        } else {
            callback.failed(new VivoAdError(VivoAdError.NO_MEDIA_ID, "media id is empty"));
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
