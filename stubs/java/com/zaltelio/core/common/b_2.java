// Stand-in for the UMN mediation SDK's internal ad listener (closed).
package com.zaltelio.core.common;

import com.zaltelio.core.utils.error.ErrorInfo;

public interface b_2 {
    void onNoAdError(ErrorInfo error);
}
