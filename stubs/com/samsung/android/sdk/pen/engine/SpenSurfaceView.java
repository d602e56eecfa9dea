// Stand-in for the S Pen SDK's SpenSurfaceView: no registry serves that SDK, so stubs/ holds a
// small working replacement, written from this project's callers.
package com.samsung.android.sdk.pen.engine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.android.sdk.pen.SpenSettingPenInfo;
import com.samsung.android.sdk.pen.document.SpenObjectBase;
import com.samsung.android.sdk.pen.document.SpenObjectStroke;
import com.samsung.android.sdk.pen.document.SpenPageDoc;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a page and edits it by touch. Tool type 1 is the finger, 2 the pen (MotionEvent's
 * TOOL_TYPE_FINGER and TOOL_TYPE_STYLUS); in finger mode any pointer is taken. Action 2 draws a
 * stroke from down to up, added to the page when the pointer lifts; action 4 erases the strokes the
 * pointer passes over.
 */
public class SpenSurfaceView extends View {
    public static final int ACTION_STROKE = 2;
    public static final int ACTION_ERASER = 4;
    private static final float ERASER_RADIUS = 20f;

    private SpenPageDoc page;
    private int blankColor;
    private int toolType = MotionEvent.TOOL_TYPE_FINGER;
    private int action = ACTION_STROKE;
    private SpenSettingPenInfo penInfo = new SpenSettingPenInfo();
    private ArrayList<PointF> touchPoints;

    public SpenSurfaceView(Context context) {
        super(context);
    }

    public void setPageDoc(SpenPageDoc page, boolean update) {
        this.page = page;
        if (update) {
            update();
        }
    }

    /** The colour shown around the page. */
    public void setBlankColor(int color) {
        blankColor = color;
        invalidate();
    }

    public void setToolTypeAction(int toolType, int action) {
        this.toolType = toolType;
        this.action = action;
    }

    public void setPenSettingInfo(SpenSettingPenInfo info) {
        penInfo = info;
    }

    public void update() {
        invalidate();
    }

    /** Ends input; the page is no longer shown or changed. */
    public void close() {
        page = null;
        touchPoints = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (page == null || (toolType != MotionEvent.TOOL_TYPE_FINGER && event.getToolType(0) != toolType)) {
            return false;
        }
        int masked = event.getActionMasked();
        if (masked == MotionEvent.ACTION_DOWN) {
            touchPoints = new ArrayList<>();
        }
        if (touchPoints == null) {
            return false;
        }
        PointF point = new PointF(event.getX(), event.getY());
        touchPoints.add(point);
        if (action == ACTION_ERASER) {
            for (SpenObjectBase object : page.getObjectList()) {
                if (touches((SpenObjectStroke) object, point)) {
                    page.removeObject(object);
                }
            }
        }
        if (masked == MotionEvent.ACTION_UP) {
            if (action == ACTION_STROKE) {
                page.appendObject(new SpenObjectStroke(penInfo.color, penInfo.size, touchPoints));
            }
            touchPoints = null;
        } else if (masked == MotionEvent.ACTION_CANCEL) {
            touchPoints = null;
        }
        invalidate();
        return true;
    }

    /** Whether point lies within the eraser's reach of the stroke's line. */
    private static boolean touches(SpenObjectStroke stroke, PointF point) {
        List<PointF> points = stroke.getPoints();
        float reach = ERASER_RADIUS + stroke.getPenSize() / 2;
        for (int i = 0; i < points.size(); i++) {
            PointF a = points.get(i);
            PointF b = points.get(Math.min(i + 1, points.size() - 1));
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float lengthSquared = dx * dx + dy * dy;
            float t = lengthSquared == 0 ? 0
                    : Math.max(0, Math.min(1, ((point.x - a.x) * dx + (point.y - a.y) * dy) / lengthSquared));
            if (Math.hypot(a.x + t * dx - point.x, a.y + t * dy - point.y) <= reach) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(blankColor);
        if (page != null) {
            SpenCapturePage.drawPage(canvas, page);
            if (touchPoints != null && action == ACTION_STROKE) {
                SpenCapturePage.drawStroke(canvas, penInfo.color, penInfo.size, touchPoints);
            }
        }
    }
}
