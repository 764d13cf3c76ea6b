/*
 * Handles the server's reply to the whitelist fetch. The body is decoded with SizeUtils and parsed
 * as a MaterialListResponse. When the code is 0 and data is present, a pool thread copies the data
 * into MaterialCheckUtils.whiteList and saves it under the wlist name in the cache directory.
 * createTask supplies the MaterialWlistTask that builds the request. A null parse and network
 * errors are only logged.
 */
package com.zaltelio.core.net.material;

import com.zaltelio.core.utils.SizeUtils;
import com.zaltelio.pb.api.nano.MaterialListResponse;
import com.zaltelio.utils.BaseUtils;
import com.zaltelio.utils.FileCacheUtils;
import com.zaltelio.utils.error.NetError;
import com.zaltelio.utils.log.Log2;
import com.zaltelio.utils.net.base.BaseNetProcessor;
import com.zaltelio.utils.net.base.BaseNetTask;
import com.zaltelio.utils.net.base.NetResponse;
import com.zaltelio.utils.net.schedule.ThreadPoolManager;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class MaterialWlistProcessor extends BaseNetProcessor {
    @Override
    public BaseNetTask createTask() {
        return new MaterialWlistTask();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.REQUESTAD;
    }

    @Override
    public void onDataReceived(NetResponse response) throws Exception {
        final MaterialListResponse resp = MaterialListResponse.parseFrom(SizeUtils.decode(response.getData()));
        // If parseFrom cannot read the body it throws rather than returning null, so this branch
        // covers only a null result.
        if (resp != null) {
            // A nonzero code or null data is skipped without a log, and the current whiteList
            // stays in use.
            if (resp.code == 0) {
                if (resp.data != null) {
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (resp.data != null) {
                                    // Replacing the reference gives auditMd5s either the old map
                                    // or the full new one, never one being filled.
                                    MaterialCheckUtils.whiteList = new ConcurrentHashMap<>(resp.data);
                                    if (BaseUtils.getContext().getCacheDir() != null) {
                                        // Saved as cacheDir/wlist/wlist, the same path
                                        // loadListFromCache reads when listType is given as the
                                        // prefix.
                                        FileCacheUtils.saveObject(BaseUtils.getContext().getCacheDir().getPath() + File.separator + "wlist", "wlist", MaterialCheckUtils.whiteList);
                                    }
                                } else {
                                    onErrorReceived(new NetError("-9008", "pb 解析失败！"));
                                }
                            } catch (Exception e) {
                                Log2.debug("------MaterialWlistProcessor", "onDataReceived Exception " + e.getMessage());
                            }
                        }
                    });
                }
            }
        } else {
            Log2.debug("------MaterialWlistProcessor", "onDataReceived 失败");
            onErrorReceived(new NetError("-9008", "pb 解析失败！"));
        }
    }

    @Override
    public void onErrorReceived(NetError error) {
        // This only logs, and the whitelist keeps its previous contents until the next fetch that
        // refreshList's interval allows.
        Log2.debug("------MaterialWlistProcessor", "onErrorReceived 失败" + error.msg);
    }
}
