/*
 * Stand-in for vivo's union SDK (a sign-in service, not rebuilt here): the answer of its exit
 * dialog.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
