// Stand-in for XXPermissions (old API): result callback of XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all were granted; isAll is true when every asked permission was granted. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some were denied; quick is true when one of them is denied for good (the system no longer asks). */
    void noPermission(List<String> denied, boolean quick);
}
