// Stand-in for the UMN mediation SDK's error record (closed).
package com.zaltelio.core.utils.error;

public class ErrorInfo {
    public final String adType, msg;

    public ErrorInfo(String adType, String msg) { this.adType = adType; this.msg = msg; }
}
