/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): the reward video's playback
 * events.
 */
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCached();

    void onVideoCompletion();

    void onVideoError(VivoAdError vivoAdError);
}
