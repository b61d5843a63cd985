/*
 * Opens one plain dialog, with no title, over the game and closes it again; the native express ads
 * of both packages show in it.
 */
package com.easy.sdk.vivoa.ad;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public class PauseGameDialogManager {
    private static final PauseGameDialogManager INSTANCE = new PauseGameDialogManager();
    private Dialog dialog;

    public static PauseGameDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, View content) {
        close(activity);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.show();
    }

    public void close(Activity activity) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
