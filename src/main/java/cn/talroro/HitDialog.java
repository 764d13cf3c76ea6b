/*
 * A centred dialog whose mode is fixed by the message passed in. onCreate shows either the message
 * text or the two input fields, never both, and wires the confirm and cancel buttons to click
 * listeners that are given this dialog. The callbacks sit in the public listener field, which is
 * set through a chainable setter and is null until then.
 */
package cn.talroro;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.callbacks.HitDialogCancelClickListener;
import app.callbacks.HitDialogOkClickListener;

/**
 * Hint dialog: with a message it is a plain confirm box; with an empty message it asks for two
 * numbers (editSec, editSec2), which "确定" hands to {@link OnHitDialogListener#onTz}.
 */
public class HitDialog extends Dialog {

    public OnHitDialogListener listener;
    private final String message;

    public HitDialog(@NonNull Context context, String message) {
        super(context, R.style.CenterDialogStyle);
        this.message = message;
    }

    public HitDialog setListener(OnHitDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hit);
        // TextUtils.isEmpty treats null as empty, so a null message also selects the input mode.
        boolean input = TextUtils.isEmpty(message);
        TextView tvMessage = findViewById(R.id.tvMessage);
        // The text is set in both modes; in input mode the view is hidden, so the text does not
        // show.
        tvMessage.setText(message);
        tvMessage.setVisibility(input ? View.GONE : View.VISIBLE);
        findViewById(R.id.editSec).setVisibility(input ? View.VISIBLE : View.GONE);
        findViewById(R.id.editSec2).setVisibility(input ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_sure).setOnClickListener(new HitDialogOkClickListener(this));
        findViewById(R.id.tv_cancel).setOnClickListener(new HitDialogCancelClickListener(this));
    }

    public interface OnHitDialogListener {
        void onOkClick(HitDialog dialog);

        void onCancelClick(HitDialog dialog);

        void onTz(HitDialog dialog, String s, String z);
    }
}
