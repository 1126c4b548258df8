package org.cocos2dx.javascript;

/**
 * Full-screen video load listener. The ad is shown as soon as it loads, and onFullScreenVideoCached
 * shows it only if the field is still set.
 */
class AppActivity$15 implements com.bytedance.sdk.openadsdk.TTAdNative.FullScreenVideoAdListener {

    final org.cocos2dx.javascript.AppActivity activity;

    AppActivity$15(org.cocos2dx.javascript.AppActivity activity) {
        this.activity = activity;
    }

    public void onError(int code, java.lang.String message) {
        android.util.Log.e("onError", new java.lang.StringBuilder("==========").append(code).append("=======").append(message).toString());
        return;
    }

    /**
     * Stores the ad in mttFullVideoAd, shows it immediately, only then attaches listeners, and
     * clears the field so that onFullScreenVideoCached does not show it a second time.
     */
    public void onFullScreenVideoAdLoad(com.bytedance.sdk.openadsdk.TTFullScreenVideoAd ad) {
        activity.mttFullVideoAd = ad;
        activity.mttFullVideoAd.showFullScreenVideoAd(org.cocos2dx.javascript.AppActivity.mActivity);
        activity.mttFullVideoAd.setFullScreenVideoAdInteractionListener(new com.bytedance.sdk.openadsdk.TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            public void onAdClose() {
            }

            public void onAdShow() {
            }

            public void onAdVideoBarClick() {
            }

            public void onSkippedVideo() {
            }

            public void onVideoComplete() {
            }
        });
        activity.mttFullVideoAd = null;

        // The download callbacks only log. For example, totalBytes 2000 with currBytes 500 means a
        // quarter has been downloaded.
        ad.setDownloadListener(new com.bytedance.sdk.openadsdk.TTAppDownloadListener() {
            public void onDownloadActive(long totalBytes, long currBytes, java.lang.String fileName, java.lang.String appName) {
                android.util.Log.d("DML", new java.lang.StringBuilder("onDownloadActive==totalBytes=").append(totalBytes).append(",currBytes=").append(currBytes).append(",fileName=").append(fileName).append(",appName=").append(appName).toString());
            }

            public void onDownloadFailed(long totalBytes, long currBytes, java.lang.String fileName, java.lang.String appName) {
                android.util.Log.d("DML", new java.lang.StringBuilder("onDownloadFailed==totalBytes=").append(totalBytes).append(",currBytes=").append(currBytes).append(",fileName=").append(fileName).append(",appName=").append(appName).toString());
            }

            public void onDownloadFinished(long totalBytes, java.lang.String fileName, java.lang.String appName) {
                android.util.Log.d("DML", new java.lang.StringBuilder("onDownloadFinished==totalBytes=").append(totalBytes).append(",fileName=").append(fileName).append(",appName=").append(appName).toString());
            }

            public void onDownloadPaused(long totalBytes, long currBytes, java.lang.String fileName, java.lang.String appName) {
                android.util.Log.d("DML", new java.lang.StringBuilder("onDownloadPaused===totalBytes=").append(totalBytes).append(",currBytes=").append(currBytes).append(",fileName=").append(fileName).append(",appName=").append(appName).toString());
            }

            public void onIdle() {
            }

            public void onInstalled(java.lang.String fileName, java.lang.String appName) {
                android.util.Log.d("DML", new java.lang.StringBuilder("onInstalled==,fileName=").append(fileName).append(",appName=").append(appName).toString());
            }
        });
    }

    /**
     * Runs once the video is cached. An ad still in the field is shown with the GAME_GIFT_BONUS
     * scene. A null field, as onFullScreenVideoAdLoad leaves it, means there is nothing to show.
     */
    public void onFullScreenVideoCached() {
        android.util.Log.e("onFullScreenVideoCached", "=============: ");
        if (activity.mttFullVideoAd != null) {
            android.util.Log.e("showvideo", "mttFullVideoAd is not null1");
            activity.mttFullVideoAd.showFullScreenVideoAd(org.cocos2dx.javascript.AppActivity.mActivity, com.bytedance.sdk.openadsdk.TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Clearing the field means each loaded ad is shown from here at most once; a later
            // cached call does nothing.
            activity.mttFullVideoAd = null;
        }
        return;
    }
}
