/*
 * Carries one prepared MaterialCheckRequest to the server and turns the reply into a callback.
 * onDataReceived decodes and parses a MaterialCheckResponse and passes its result to onResponse. A
 * null parse and network errors both end in onFail with code -1.
 * MaterialCheckUtils.sendCheckRequest builds it with the caller's callback and calls execute.
 */
package com.zaltelio.core.net.material;

import com.zaltelio.core.utils.SizeUtils;
import com.zaltelio.pb.api.nano.MaterialCheckRequest;
import com.zaltelio.pb.api.nano.MaterialCheckResponse;
import com.zaltelio.utils.error.NetError;
import com.zaltelio.utils.log.Log2;
import com.zaltelio.utils.net.base.BaseNetProcessor;
import com.zaltelio.utils.net.base.BaseNetTask;
import com.zaltelio.utils.net.base.NetResponse;

public class MaterialRealtimeProcessor extends BaseNetProcessor {
    private MaterialCheckRequest request;
    private MaterialCheckUtils.Callback callback;

    public MaterialRealtimeProcessor(MaterialCheckRequest request, MaterialCheckUtils.Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public BaseNetTask createTask() {
        return new MaterialRealtimeTask(request);
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.REQUESTAD;
    }

    @Override
    public void onDataReceived(NetResponse response) throws Exception {
        MaterialCheckResponse resp = MaterialCheckResponse.parseFrom(SizeUtils.decode(response.getData()));
        if (resp != null) {
            // The server's result is passed on unchanged and is not compared with the 1 and 2 that
            // auditMd5s returns locally.
            callback.onResponse(resp.result);
        } else {
            callback.onFail(-1, "");
            Log2.debug("------MaterialWlistProcessor", "onDataReceived 失败");
            onErrorReceived(new NetError("-9008", "pb 解析失败！"));
        }
    }

    @Override
    public void onErrorReceived(NetError error) {
        Log2.debug("------MaterialWlistProcessor", "onErrorReceived 失败" + error.msg);
        // The error's message is passed on so the caller learns why the check failed.
        callback.onFail(-1, error.msg);
    }
}
