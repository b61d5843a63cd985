/*
 * The "more" view that VivoInit shows and hides for the game: a small placeholder with the word
 * "More" on a solid colour at the top end corner of the activity's content, one per activity.
 */
package com.easy.sdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoreLessView extends TextView {
    private static MoreLessView instance;

    private MoreLessView(Activity activity) {
        super(activity);
        setText("More");
        setTextColor(Color.WHITE);
        setBackgroundColor(0xFFEF6C00);
        setGravity(Gravity.CENTER);
        setPadding(24, 12, 24, 12);
        setVisibility(View.GONE);
        activity.addContentView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public static MoreLessView getInstance(Activity activity) {
        if (instance == null || instance.getContext() != activity) {
            instance = new MoreLessView(activity);
        }
        return instance;
    }

    public void showView() {
        setVisibility(View.VISIBLE);
    }

    public void hideView() {
        setVisibility(View.GONE);
    }
}
