/*
 * Follows an app-open ad's display through AppOpenManager. Showing sets the static isShowingAd
 * flag. Dismissal clears the stored ad and the flag, then asks the manager to load the next ad.
 */
package app.common;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.telreno.xz_en.AppOpenManager;

// 开屏广告的全屏回调
public class AdShowCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AdShowCallback(AppOpenManager appOpenManager) {
        manager = appOpenManager;
    }

    /**
     * 全屏关闭回调
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    // 显示时回调
    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    // 显示失败回调
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
