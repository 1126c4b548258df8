/*
 * Stand-in for the Pangle ad SDK's express (template) ad. render() makes a plain placeholder of the
 * slot's accepted size naming its code id, with a close control that opens the dislike choices.
 * Nothing is fetched or drawn, and no app is downloaded.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    /** A landing page: the stand-in ads download no app. */
    private static final int INTERACTION_TYPE = 3;
    private static final String[] FILTER_WORDS = {"Not interested", "Seen too often"};

    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private View view;
    private Dialog dislikeDialog;
    private Activity dislikeActivity;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setSlideIntervalTime(int intervalTime) {
        // A stand-in ad is never replaced, so there is nothing to rotate.
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This stub ignores the download listener, whereas the SDK reports download progress and
     * installs to it for ads that download an app.
     */
    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    /**
     * Always 3 in this stub; the SDK returns the interaction type of the loaded ad.
     */
    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public DislikeInfo getDislikeInfo() {
        List<FilterWord> filterWords = new ArrayList<>();
        for (String word : FILTER_WORDS) {
            filterWords.add(new FilterWord(word));
        }
        return new DislikeInfo(filterWords, new PersonalizationPrompt("Why this ad"));
    }

    public void setDislikeDialog(Dialog dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeActivity = activity;
        dislikeCallback = callback;
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new ViewGroup.LayoutParams((int) (slot.expressWidth * density), (int) (slot.expressHeight * density)));
        TextView label = new TextView(context);
        label.setText("Ad " + slot.codeId);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.LTGRAY);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> listener.onAdClicked(frame, INTERACTION_TYPE));
        frame.addView(label, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> showDislike());
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view = frame;
        listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight);
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
        dialog.show();
        listener.onAdShow(view, INTERACTION_TYPE);
    }

    private void showDislike() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
        } else if (dislikeCallback != null) {
            new AlertDialog.Builder(dislikeActivity)
                    .setItems(FILTER_WORDS, (dialog, which) -> dislikeCallback.onSelected(which, FILTER_WORDS[which], false))
                    .setOnCancelListener(dialog -> dislikeCallback.onCancel())
                    .show();
            dislikeCallback.onShow();
        }
    }
}
