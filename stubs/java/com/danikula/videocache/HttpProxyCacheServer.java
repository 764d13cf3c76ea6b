// Stand-in for AndroidVideoCache: the app only creates the cache proxy (BaseApp.newProxy) and never asks it for a proxied URL, so there is nothing for it to serve.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }
}
