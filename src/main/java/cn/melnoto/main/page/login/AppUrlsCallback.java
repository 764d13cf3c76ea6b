/*
 * Network callback for the app URLs request. On success it reads the response body and parses a
 * non-empty body into SpjjBean with Gson. On failure it prints the stack trace.
 */
package cn.melnoto.main.page.login;

import android.text.TextUtils;

import cn.talroro.parser.OkHttpUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.welvovel.base.bean.SpjjBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class AppUrlsCallback implements OkHttpUtils.MyNetCall{
    public final SafeDialog dialog;

    public AppUrlsCallback(SafeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void success(Call call, Response response) throws IOException {
        try {
            // An OkHttp body can be read only once, so it is read into a string first.
            String b = response.body().string();
            if (!TextUtils.isEmpty(b)) {
                SpjjBean bean = GsonUtils.fromJson(b, SpjjBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failed(Call call, IOException e) {
        e.printStackTrace();
    }
}
