/*
 * Sends a prepared MaterialCheckRequest as a protobuf POST to the chk path under the configured
 * base URL.
 */
package com.zaltelio.core.net.material;

import com.zaltelio.core.utils.UrlConfig;
import com.zaltelio.pb.api.nano.MaterialCheckRequest;
import com.zaltelio.pb.google.MessageNano;
import com.zaltelio.utils.log.Log2;
import com.zaltelio.utils.net.base.BaseNetTask;
import com.zaltelio.utils.net.schedule.RequestQueue;

import java.net.HttpURLConnection;

public class MaterialRealtimeTask extends BaseNetTask {
    private MaterialCheckRequest request;

    public MaterialRealtimeTask(MaterialCheckRequest request) {
        super(HttpMethod.Post);
        this.request = request;
    }

    @Override
    public RequestQueue.AddMode getAddMode() {
        // This returns ADD_NEW, the same as the list tasks.
        return RequestQueue.AddMode.ADD_NEW;
    }

    @Override
    public void setRequestHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/x-protobuf");
    }

    @Override
    public byte[] getBody() {
        // The request is serialized when the body is requested, so it carries whatever fields were
        // set by then.
        return MessageNano.toByteArray(request);
    }

    @Override
    public String getUrl() throws Exception {
        String url = UrlConfig.Server.baseUrl + "/mob/mediation/material/chk";
        Log2.debug("------MaterialRealtimeTask", "url " + url);
        return url;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
