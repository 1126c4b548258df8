/*
 * Stand-in part of the Pangle ad SDK's video ads: a show puts up a placeholder dialog naming the
 * slot's code id, in place of the video. Each show puts up another one.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;

abstract class VideoAd {

    final AdSlot slot;

    VideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        // A stand-in ad downloads no app.
    }

    void show(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("Video ad " + slot.codeId)
                .setPositiveButton("Close", null)
                .setOnDismissListener(d -> onClosed())
                .create();
        dialog.setOnShowListener(d -> onShown());
        dialog.show();
    }

    abstract void onShown();

    abstract void onClosed();
}
