package org.cocos2dx.javascript;

class AppActivity$11 implements com.bytedance.sdk.openadsdk.TTAdNative.NativeExpressAdListener {

    final org.cocos2dx.javascript.AppActivity activity;

    AppActivity$11(org.cocos2dx.javascript.AppActivity activity) {
        this.activity = activity;
    }

    public void onError(int code, java.lang.String message) {
        android.util.Log.e("showcha", new java.lang.StringBuilder(java.lang.String.valueOf(message)).append("---adid= ").toString());
        return;
    }

    /**
     * A null or empty list means no fill and is ignored. Otherwise the first ad goes into mTTAd
     * and its listener is bound. startTime is stamped before render(), so the render logs measure
     * from here.
     */
    public void onNativeExpressAdLoad(java.util.List<com.bytedance.sdk.openadsdk.TTNativeExpressAd> list) {
        if (list == null) {
            return;
        }
        if (list.size() == 0) {
            return;
        }
        activity.mTTAd = list.get(0);
        activity.bindAdListener(activity.mTTAd);
        activity.startTime = System.currentTimeMillis();
        activity.mTTAd.render();
        return;
    }
}
