/*
 * Stand-in for vivo's ad SDK (an ad service, not rebuilt here): what its five ad kinds share.
 * loadAd answers later on the main looper: a failure when init has not succeeded or the position
 * id is empty, else the ad is ready. On screen each ad is a plain placeholder: a solid block in
 * the kind's colour with the kind as its word, and a button beside it.
 */
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

import java.util.function.Consumer;

public abstract class StandInAd {
    protected final Activity activity;
    protected final AdParams params;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final Consumer<VivoAdError> onFailed;
    /** Set once the ad is ready; showing an ad before that is not possible. */
    protected boolean loaded;

    protected StandInAd(Activity activity, AdParams params, Consumer<VivoAdError> onFailed) {
        this.activity = activity;
        this.params = params;
        this.onFailed = onFailed;
    }

    public void loadAd() {
        handler.post(() -> {
            if (!VivoAdManager.getInstance().isInitialized()) {
                onFailed.accept(new VivoAdError(VivoAdError.NOT_INITIALIZED, "ad SDK is not initialized"));
            } else if (TextUtils.isEmpty(params.getPositionId())) {
                onFailed.accept(new VivoAdError(VivoAdError.NO_POSITION_ID, "position id is empty"));
            } else {
                loaded = true;
                ready();
            }
        });
    }

    protected abstract void ready();

    protected LinearLayout placeholder(String kind, int color, int orientation, String button,
                                       View.OnClickListener onBlock, View.OnClickListener onButton) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(orientation);
        layout.setGravity(Gravity.CENTER);
        TextView block = new TextView(activity);
        block.setText(kind);
        block.setTextColor(Color.WHITE);
        block.setBackgroundColor(color);
        block.setGravity(Gravity.CENTER);
        block.setMinWidth(200);
        block.setMinHeight(80);
        block.setOnClickListener(onBlock);
        boolean vertical = orientation == LinearLayout.VERTICAL;
        layout.addView(block, new LinearLayout.LayoutParams(vertical ? LinearLayout.LayoutParams.MATCH_PARENT : 0,
                vertical ? 0 : LinearLayout.LayoutParams.MATCH_PARENT, 1));
        Button close = new Button(activity);
        close.setText(button);
        close.setOnClickListener(onButton);
        layout.addView(close);
        return layout;
    }

    protected Dialog showDialog(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(content);
        dialog.show();
        return dialog;
    }

    protected static void detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
