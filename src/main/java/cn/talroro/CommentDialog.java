/*
 * A bottom-anchored dialog with one text field. onCreate sizes the window to full width at the
 * foot of the screen, asks for the soft keyboard and focuses the field, then wires the two buttons
 * to click listeners that are each given this dialog. The submit callback sits in a public field
 * set through a chainable setter, and closeSoftInput lets callers hide the keyboard separately
 * from dismissing.
 */
package cn.talroro;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.callbacks.CommentCancelClickListener;
import app.callbacks.CommentSubmitClickListener;

/**
 * Bottom input box for a comment, a reply or a danmaku. "发送" passes the trimmed, non-empty text
 * to the submit listener; "取消" closes the box.
 */
public class CommentDialog extends Dialog {

    /**
     * Null until setOnCommentSubmitClickListener runs; being public, it can also be replaced
     * directly.
     */
    public OnCommentSubmitClickListener onCommentSubmitClickListener;
    private final String hint;

    public CommentDialog(@NonNull Context context) {
        // An empty hint keeps the layout's own hint, because onCreate only applies a non-empty
        // one.
        this(context, "");
    }

    public CommentDialog(@NonNull Context context, String hint) {
        super(context, R.style.BottomDialogStyle);
        this.hint = hint;
    }

    public CommentDialog setOnCommentSubmitClickListener(OnCommentSubmitClickListener listener) {
        this.onCommentSubmitClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_comment);
        // The attributes object is edited and then handed back with setAttributes; without that
        // call the full width, wrap height and bottom gravity would not reach the window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        // Together with requestFocus below, this makes the keyboard appear with the dialog so
        // typing can start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        EditText etComment = findViewById(R.id.etComment);
        if (!TextUtils.isEmpty(hint)) {
            etComment.setHint(hint);
        }
        etComment.requestFocus();
        findViewById(R.id.tv_comment_submit).setOnClickListener(new CommentSubmitClickListener(this));
        findViewById(R.id.tv_comment_cancel).setOnClickListener(new CommentCancelClickListener(this));
    }

    /**
     * Looks the field up again instead of keeping a reference; if either the field or the input
     * service is missing, nothing happens.
     */
    public void closeSoftInput() {
        EditText etComment = findViewById(R.id.etComment);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (etComment != null && imm != null) {
            imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
        }
    }

    public interface OnCommentSubmitClickListener {
        void onCommentSubmit(String comment);
    }
}
