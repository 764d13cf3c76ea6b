/*
 * Loads report configuration and fills the shared SdkCore device info. It reports that data once
 * with the "auto" tag, notifies SdkCore, then starts a repeating timer that polls
 * InnoMain.checkInfo. All state lives in SdkCore static fields, so a rerun replaces any earlier
 * timer and resets its count. An exception in the main sequence is logged and skips the remaining
 * steps.
 */
package com.sylelix.innosdk.worker;

import android.text.TextUtils;

import com.sylelix.innosdk.bean.FyDeviceInfo;
import com.sylelix.innosdk.pb.InnoMain;
import com.sylelix.innosdk.report.ReportConfig;
import com.sylelix.innosdk.report.Reporter;
import com.sylelix.innosdk.utils.LocalConfig;
import com.sylelix.innosdk.utils.NativeUtils;
import com.sylelix.innosdk.utils.log.ErrorLog;

import java.util.Timer;
import java.util.TimerTask;

public final class DeviceInfoTask implements Runnable {
    @Override
    public void run() {
        try {
            ReportConfig.load();
            ReportConfig.setNetworkMessage(LocalConfig.get("NetworkMessage"));
            // An existing device info object is reused, so repeated runs refill the same instance
            // held by SdkCore.
            if (SdkCore.deviceInfo == null) {
                SdkCore.deviceInfo = new FyDeviceInfo();
            }
            SdkCore.deviceInfo.setCp(SdkCore.cp);
            SdkCore.deviceInfo.loadFyData(SdkCore.context);
            Reporter.report(SdkCore.getReportData(), "auto");
            SdkCore.onCollected();
            //设备信息获取完毕之后检测一下
            try {

                // Cancelling the previous timer and zeroing checkCount keeps a single poller and
                // restarts its attempt budget.
                if (SdkCore.checkTimer != null) {
                    SdkCore.checkTimer.cancel();
                    SdkCore.checkTimer = null;
                    SdkCore.checkCount = 0;
                }
                SdkCore.checkTimer = new Timer();//每20秒检测一次，有结果或超过20次后停止
                SdkCore.checkTimer.schedule(new TimerTask() {
                    public void run() {
                        if(SdkCore.enabled){
                            try {
                                SdkCore.checkCount++;
                                // Polling stops on the first non-empty result, or once the counter
                                // passes 20, on the 21st tick, about 420 seconds after scheduling.
                                // Ticks while enabled is false do nothing and are not counted.
                                if (!TextUtils.isEmpty(InnoMain.checkInfo(SdkCore.getCheckData())) || SdkCore.checkCount > 20) {
                                    SdkCore.checkTimer.cancel();
                                }
                            } catch (Throwable e) {
                                ErrorLog.log(e);
                            }
                        }

                    }
                }, 20000L, 20000L);

            } catch (Throwable e) {
                // Timer setup failures are caught here, so the calls after this block still run.
                ErrorLog.log(e);
            }
            NativeUtils.a(new byte[0]);
            NativeUtils.b(new byte[0]);
        } catch (Exception e) {
            ErrorLog.log(e);
        }
    }
}
