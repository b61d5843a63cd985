/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): one ad request, keeping what its
 * Builder sets.
 */
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Each Builder fills one AdParams made from the position id and build returns that same object;
 * only position id, native express width and splash orientation are readable, and unset ints stay
 * 0.
 */
public class AdParams {
    private final String positionId;
    private int refreshIntervalSeconds;
    private BackUrlInfo backUrlInfo;
    private int videoPolicy;
    private int nativeExpressWidth;
    private int fetchTimeout;
    private String appTitle;
    private String appDesc;
    private int splashOrientation;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getNativeExpressWidth() {
        return nativeExpressWidth;
    }

    public int getSplashOrientation() {
        return splashOrientation;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            params.backUrlInfo = backUrlInfo;
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            params.videoPolicy = videoPolicy;
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            params.nativeExpressWidth = width;
            return this;
        }

        public Builder setFetchTimeout(int timeout) {
            params.fetchTimeout = timeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            params.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            params.appDesc = appDesc;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            params.splashOrientation = orientation;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
