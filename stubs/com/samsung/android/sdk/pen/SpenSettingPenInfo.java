// Stand-in for the S Pen SDK's SpenSettingPenInfo: no registry serves that SDK, so stubs/ holds a
// small working replacement, written from this project's callers.
package com.samsung.android.sdk.pen;

/** Settings of the strokes a surface draws next. */
public class SpenSettingPenInfo {
    /** ARGB colour. */
    public int color = 0xFF000000;
    /** Width in pixels. */
    public float size = 1f;
}
