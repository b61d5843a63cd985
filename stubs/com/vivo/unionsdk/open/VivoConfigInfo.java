/*
 * Stand-in for vivo's union SDK (a sign-in service, not rebuilt here): the config handed to
 * VivoUnionSDK.initSdk.
 */
package com.vivo.unionsdk.open;

public class VivoConfigInfo {
    private boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) {
        this.passPrivacy = passPrivacy;
    }

    boolean isPassPrivacy() {
        return passPrivacy;
    }
}
