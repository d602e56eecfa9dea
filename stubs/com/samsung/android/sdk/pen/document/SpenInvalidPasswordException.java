// Stand-in for the S Pen SDK's SpenInvalidPasswordException: no registry serves that SDK, so
// stubs/ holds a small working replacement, written from this project's callers. Notes here have
// no passwords, so nothing throws it.
package com.samsung.android.sdk.pen.document;

public class SpenInvalidPasswordException extends Exception {
}
