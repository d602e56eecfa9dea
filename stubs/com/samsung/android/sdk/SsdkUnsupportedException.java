// Stand-in for the S Pen SDK's SsdkUnsupportedException: no registry serves that SDK, so stubs/
// holds a small working replacement, written from this project's callers.
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
