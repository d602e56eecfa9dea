// Stand-in for the S Pen SDK's Spen: no registry serves that SDK, so stubs/ holds a small working
// replacement, written from this project's callers.
package com.samsung.android.sdk.pen;

import android.content.Context;
import android.view.InputDevice;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spen {
    /** Feature type: the device has a pen. */
    public static final int DEVICE_PEN = 0;

    /** Nothing needs loading here, so initialising always succeeds. */
    public void initialize(Context context, int maxCacheSize, int createMode) throws SsdkUnsupportedException {
    }

    /** Whether the device offers the feature: for DEVICE_PEN, whether an input device is a stylus. */
    public boolean isFeatureEnabled(int type) {
        if (type != DEVICE_PEN) {
            return false;
        }
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && device.supportsSource(InputDevice.SOURCE_STYLUS)) {
                return true;
            }
        }
        return false;
    }
}
