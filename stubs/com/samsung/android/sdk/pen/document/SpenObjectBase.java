// Stand-in for the S Pen SDK's SpenObjectBase: no registry serves that SDK, so stubs/ holds a
// small working replacement, written from this project's callers.
package com.samsung.android.sdk.pen.document;

/** An object on a page; strokes are the only kind here. */
public abstract class SpenObjectBase {
}
