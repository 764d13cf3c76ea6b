// Stand-in for the cat mediation SDK: the plain placeholder ad the stand-in channel shows (a view or a full-screen dialog).
package com.cat.sdk.ad.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

final class AdPlaceholder {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    /** A dark box with "AD" in the middle (tap: onClick) and a close control (tap: onClose). */
    static FrameLayout view(Context context, Runnable onClick, TextView close, Runnable onClose) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.DKGRAY);
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(32);
        ad.setOnClickListener(v -> onClick.run());
        root.addView(ad, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        close.setTextColor(Color.WHITE);
        close.setPadding(30, 30, 30, 30);
        close.setOnClickListener(v -> onClose.run());
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return root;
    }

    /** A line of text at the bottom of a placeholder dialog (e.g. a reward video's skip control). */
    static TextView note(Dialog dialog, String text) {
        TextView note = new TextView(dialog.getContext());
        note.setText(text);
        note.setTextColor(Color.WHITE);
        note.setPadding(30, 30, 30, 30);
        ((FrameLayout) dialog.findViewById(android.R.id.content)).addView(note, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return note;
    }

    /** Shows the placeholder full screen; closing it (control or back key) runs onClose once. */
    static Dialog dialog(Activity activity, Runnable onClick, Runnable onClose) {
        return dialog(activity, onClick, null, onClose);
    }

    /** As above; the "关闭" control first runs onWatched (a reward video seen to its end), which back and cancel() skip. */
    static Dialog dialog(Activity activity, Runnable onClick, Runnable onWatched, Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView close = new TextView(activity);
        close.setText("关闭");
        dialog.setContentView(view(activity, onClick, close, () -> {
            if (onWatched != null) {
                onWatched.run();
            }
            dialog.dismiss();
        }));
        dialog.setOnDismissListener(d -> onClose.run());
        dialog.show();
        return dialog;
    }
}
