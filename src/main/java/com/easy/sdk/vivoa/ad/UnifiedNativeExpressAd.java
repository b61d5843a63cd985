/*
 * Shows a vivo native express ad inside a pause-style dialog. load builds a hidden full-size
 * RelativeLayout and requests the ad. When the ad is ready, load's listener centres the ad view in
 * that layout and hands the layout to PauseGameDialogManager. show does nothing, because display
 * follows directly from loading. close destroys the ad view, empties and drops the layout, and
 * closes the dialog; both clicks and the ad's own close end up there.
 */
package com.easy.sdk.vivoa.ad;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.easy.main.iAdActionListener;
import com.easy.sdk.vivob.BaseAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class UnifiedNativeExpressAd extends BaseAd {


    private UnifiedVivoNativeExpressAd nativeExpressAd;
    /**
     * Created anew on each load and set to null by close, so a ready callback that arrives after
     * close adds nothing and opens no dialog.
     */
    private RelativeLayout content = null;
    /**
     * Kept from onAdReady so that close can destroy it; it is not cleared afterwards.
     */
    private VivoNativeExpressView nativeExpressView;

    public UnifiedNativeExpressAd(String adId, String adKey) {
        super(adId,  "NativeInsert", adKey);

    }


    @Override
    public void load(final Activity activity, final iAdActionListener listener) {

        content = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(params);
        content.setVisibility(View.GONE);

        // Width 300 is passed to the SDK as the express width, while the layout itself still wraps
        // whatever view comes back.
        AdParams adParam = new AdParams.Builder(mAdId)
                .setVideoPolicy(1)
                .setNativeExpressWidth(300)
                .build();


        // The listener reaches content and nativeExpressView through the outer instance, so it
        // sees their current values rather than those from load time.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, adParam, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView nativeExpressView) {
                //请求广告成功
                UnifiedNativeExpressAd.this.nativeExpressView = nativeExpressView;
                if (content != null) {

                    RelativeLayout.LayoutParams mLayoutPara = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    mLayoutPara.addRule(RelativeLayout.CENTER_IN_PARENT);
                    content.addView(UnifiedNativeExpressAd.this.nativeExpressView, mLayoutPara);
                    content.setVisibility(View.VISIBLE);

                    PauseGameDialogManager.getInstance().show(activity, content);

                }
            }

            @Override
            public void onAdFailed(VivoAdError adError) {
                //请求广告失败
                if (listener != null) {
                    listener.onNativeInsertError(activity, adError.getCode(), adError.getMsg());
                }
            }

            public void onAdClick(VivoNativeExpressView nativeExpressView) {
                //广告被点击
                if (listener != null) {
                    listener.onNativeInsertClicked(activity);
                }
                reportAdAction(activity, "click");
                close(activity);

            }

            @Override
            public void onAdShow(VivoNativeExpressView nativeExpressView) {
                //广告展示
                if (listener != null) {
                    listener.onNativeInsertShow(activity);
                }
                reportAdAction(activity, "show");
            }

            // Here close runs before the listener hears of it, whereas on a click the listener is
            // told first.
            @Override
            public void onAdClose(VivoNativeExpressView nativeExpressView) {
                //广告关闭
                close(activity);
                if (listener != null) {
                    listener.onNativeInsertCloseed(activity);
                }
            }
        });

        nativeExpressAd.loadAd();

    }


    @Override
    public void show(final Activity activity, final iAdActionListener listener) {

    }

    @Override
    public void close(Activity activity) {
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
        }

        // content is checked for null, so the layout is cleared only once, even if close runs
        // again after a click.
        if (content != null) {
            content.removeAllViews();
            content.setVisibility(View.GONE);
            content = null;
        }
        System.out.println("vivo SDK Native Close...");
        PauseGameDialogManager.getInstance().close(activity);
    }

}
