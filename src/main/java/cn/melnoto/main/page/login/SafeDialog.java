/*
 * Shows a consent dialog that ignores outside taps. Its message holds two tappable ranges, each
 * opening ExemptionActivity on a local HTML asset, and it has confirm and cancel buttons.
 * createContentView builds the view, wires the buttons to the optional OnDialogClickListener and
 * starts an asynchronous config request. The constructor calls createContentView, and onCreate
 * calls it again and uses that result as the content view. The anonymous listeners read the shared
 * public fields at click time, so a listener set after construction is still used.
 */
package cn.melnoto.main.page.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.talroro.parser.OkHttpUtils;
import cn.melnoto.main.R;
import cn.melnoto.main.page.main.user.ExemptionActivity;

public class SafeDialog extends Dialog {
    public TextView messageText;
    public Context context;
    public OnDialogClickListener listener;
    public String content = "";

    public SafeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        createContentView();
    }

    /**
     * The text is applied only inside createContentView, so it takes effect only if set before
     * onCreate builds the view. A non-empty value replaces the linked agreement text, and its
     * tappable ranges, entirely.
     */
    public void initContent(String content) {
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(createContentView());
    }

    public final View createContentView() {
        View view = View.inflate(context, R.layout.dialog_safe, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView sure = view.findViewById(R.id.sure);
        messageText = view.findViewById(R.id.message);

        {
            String str = "欢迎使用“暖暖追剧”，我们非常重视您的个人信息和隐私保护。在您使用“暖暖追剧”服务之前，请仔细阅读《暖暖追剧用户协议》《暖暖追剧隐私政策》 " +
                    "我们将按照您同意的条款使用您的个人信息，以便为您提供服务。";
            SpannableString spannableString = new SpannableString(str);
            // The offsets 49 to 59 and 59 to 69 are character indexes into str, each running up to
            // the end index exclusive. Any edit to the text before or inside those ranges shifts
            // which characters are tappable.
            spannableString.setSpan(
                    new ClickSpan(new ClickSpan.OnSpanClickListener() {
                        @Override
                        public void click() {
                            // Passes the page title and a local asset URL as extras under the keys
                            // stringTitle and url.
                            Intent intent = new Intent(context, ExemptionActivity.class);
                            intent.putExtra("stringTitle", "用户协议");
                            intent.putExtra("url", "file:///android_asset/html/user_agreement.html");
                            context.startActivity(intent);
                        }
                    })
                    , 49, 59, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            spannableString.setSpan(
                    new ClickSpan(new ClickSpan.OnSpanClickListener() {
                        @Override
                        public void click() {
                            Intent intent = new Intent(context, ExemptionActivity.class);
                            intent.putExtra("stringTitle", "隐私协议");
                            intent.putExtra("url", "file:///android_asset/html/privacy_agreement.html");
                            context.startActivity(intent);

                        }
                    })
                    , 59, 69, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            );
            messageText.setText(spannableString);
            // Without LinkMovementMethod the ClickableSpans are drawn, but taps on them are not
            // delivered.
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. The dialog is dismissed on either button whether or
                // not a listener is set.
                if (listener != null)
                    listener.sure();
                dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.cancel();
                dismiss();
            }
        });

        //修改内容
        if (content != null && !"".equals(content))
            messageText.setText(content);
        getConfig();
        return view;
    }

    public OnDialogClickListener getListener() {
        return listener;
    }

    public void setListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void sure();

        void cancel();
    }


    /**
     * Fires an asynchronous request through the shared OkHttpUtils instance and hands this dialog
     * to AppUrlsCallback, so the response is handled outside this class.
     */
    private void getConfig() {
        OkHttpUtils.getInstance().getDataAsynFromNet("https://config.example/app_urls.json", new AppUrlsCallback(this));
    }

    /**
     * Forwards taps to an optional OnSpanClickListener and draws its text in a fixed orange
     * without the default underline.
     */
    public static class ClickSpan extends ClickableSpan {

        public OnSpanClickListener listener;

        public ClickSpan(OnSpanClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Log.e("tag", "点击了！");
            if (listener != null) {
                listener.click();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The super call applies the default link color and underline first; the two lines
            // after it override both.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FF7833"));
            ds.setUnderlineText(false);
        }

        public interface OnSpanClickListener {
            void click();
        }
    }
}
