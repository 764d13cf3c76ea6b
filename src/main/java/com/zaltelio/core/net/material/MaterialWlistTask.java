/*
 * Builds the POST request for the material whitelist. The body is a protobuf MaterialListRequest
 * with the configured app id and client version, sent to the wlist path under the configured base
 * URL. MaterialWlistProcessor creates it through createTask.
 */
package com.zaltelio.core.net.material;

import com.zaltelio.core.SdkInfo;
import com.zaltelio.core.api.UMNAdManager;
import com.zaltelio.core.utils.UrlConfig;
import com.zaltelio.pb.api.nano.MaterialListRequest;
import com.zaltelio.pb.google.MessageNano;
import com.zaltelio.utils.log.Log2;
import com.zaltelio.utils.net.base.BaseNetTask;
import com.zaltelio.utils.net.schedule.RequestQueue;

import java.net.HttpURLConnection;

public class MaterialWlistTask extends BaseNetTask {
    public MaterialWlistTask() {
        super(HttpMethod.Post);
    }

    @Override
    public RequestQueue.AddMode getAddMode() {
        return RequestQueue.AddMode.ADD_NEW;
    }

    @Override
    public void setRequestHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/x-protobuf");
    }

    @Override
    public byte[] getBody() {
        MaterialListRequest request = new MaterialListRequest();
        // The app id comes from the manager's config at body-build time, so the manager must be
        // set up before refreshList(2) triggers this request.
        request.appId = UMNAdManager.getInstance().mConfig.appId;
        request.clientVersion = SdkInfo.clientVersion;
        // The logged app id and client version are the exact values being serialized.
        Log2.debug("------MaterialWlistProcessor", "appId " + request.appId + " " + request.clientVersion);
        return MessageNano.toByteArray(request);
    }

    @Override
    public String getUrl() throws Exception {
        String url = UrlConfig.Server.baseUrl + "/mob/mediation/material/wlist";
        Log2.debug("------MaterialWlistProcessor", "url " + url);
        return url;
    }

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }
}
