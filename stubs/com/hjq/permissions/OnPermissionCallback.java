/*
 * Stand-in for the XXPermissions library's request callback: the outcome of one
 * XXPermissions.with(activity).permission(...).request(callback) call.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * @param permissions the requested permissions that are granted
     * @param allGranted  whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * @param permissions   the requested permissions that are denied
     * @param doNotAskAgain whether the system will no longer prompt for one of them
     */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
