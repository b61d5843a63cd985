/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): the back link attached to an ad
 * request.
 */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
