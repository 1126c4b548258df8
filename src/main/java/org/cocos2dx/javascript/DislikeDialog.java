/*
 * Turns an ad's DislikeInfo into a vertical list of text rows when the dialog is created, and
 * sends each tap to whichever listener is set at that moment. Callers construct it with the info,
 * set the two listeners in any order, then show it. The listener fields are read at click time,
 * not when the rows are built, so a listener set after showing still takes effect.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;

/**
 * The app's own dislike dialog: one row per reason of the ad's DislikeInfo, and a row for its
 * personalization prompt when it has one. Picking a reason reports it and closes the dialog.
 */
public class DislikeDialog extends Dialog {

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    private final DislikeInfo dislikeInfo;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // getFilterWords() must not return null, or this loop throws. An empty list gives no
        // reason rows, and the rows keep the list's order.
        for (final FilterWord filterWord : dislikeInfo.getFilterWords()) {
            TextView row = addRow(list, filterWord.getName());
            row.setOnClickListener(v -> {
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(filterWord);
                }
                // This runs even when no listener is set, so a tap on a reason always closes the
                // dialog.
                dismiss();
            });
        }
        final PersonalizationPrompt prompt = dislikeInfo.getPersonalizationPrompt();
        if (prompt != null) {
            // Unlike the reason rows, this row does not dismiss, so the dialog stays open after
            // the prompt listener runs.
            addRow(list, prompt.getName()).setOnClickListener(v -> {
                if (onPersonalizationPromptClick != null) {
                    onPersonalizationPromptClick.onClick(prompt);
                }
            });
        }
        setContentView(list);
    }

    /**
     * Appends a row to the end of the list and returns it so the caller can attach its click
     * handler.
     */
    private TextView addRow(LinearLayout list, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setPadding(32, 24, 32, 24);
        list.addView(row);
        return row;
    }
}
