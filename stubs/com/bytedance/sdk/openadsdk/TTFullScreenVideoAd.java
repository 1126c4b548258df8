/*
 * Stand-in for the Pangle ad SDK's full-screen video: closing its placeholder completes the video.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Scene and scene name are ignored here, and bar clicks and skips are never reported, unlike the
 * SDK.
 */
public class TTFullScreenVideoAd extends VideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        show(activity);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        show(activity);
    }

    @Override
    void onShown() {
        listener.onAdShow();
    }

    @Override
    void onClosed() {
        listener.onVideoComplete();
        listener.onAdClose();
    }
}
