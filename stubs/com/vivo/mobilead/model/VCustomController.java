/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): what the app lets the SDK use of
 * the device.
 */
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUsePhoneState();

    String getImei();

    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanUseWriteExternal();

    boolean isCanUseWifiState();
}
