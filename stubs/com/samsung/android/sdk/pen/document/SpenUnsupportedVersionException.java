// Stand-in for the S Pen SDK's SpenUnsupportedVersionException: no registry serves that SDK, so stubs/ holds
// a small working replacement, written from this project's callers.
package com.samsung.android.sdk.pen.document;

public class SpenUnsupportedVersionException extends Exception {
    SpenUnsupportedVersionException(String message) {
        super(message);
    }
}
