// Stand-in for the lib_screen DLNA cast module: the answer to one cast command.
package com.yanbo.lib_screen.callback;

public interface ControlCallback {
    void onSuccess();

    void onError(int code, String msg);
}
