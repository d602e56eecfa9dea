// Stand-in for the S Pen SDK's SpenObjectStroke: no registry serves that SDK, so stubs/ holds a
// small working replacement, written from this project's callers.
package com.samsung.android.sdk.pen.document;

import android.graphics.PointF;

import java.util.List;

/** A drawn line: its points in page pixels, its width and its colour. */
public class SpenObjectStroke extends SpenObjectBase {
    private int color;
    private final float penSize;
    private final List<PointF> points;

    /** Public for the engine stand-ins, which make strokes from touches. */
    public SpenObjectStroke(int color, float penSize, List<PointF> points) {
        this.color = color;
        this.penSize = penSize;
        this.points = points;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public float getPenSize() {
        return penSize;
    }

    public List<PointF> getPoints() {
        return points;
    }
}
