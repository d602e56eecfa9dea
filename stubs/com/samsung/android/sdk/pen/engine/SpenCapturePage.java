// Stand-in for the S Pen SDK's SpenCapturePage: no registry serves that SDK, so stubs/ holds a
// small working replacement, written from this project's callers.
package com.samsung.android.sdk.pen.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.samsung.android.sdk.pen.document.SpenObjectBase;
import com.samsung.android.sdk.pen.document.SpenObjectStroke;
import com.samsung.android.sdk.pen.document.SpenPageDoc;

import java.util.List;

/** Draws a page into a bitmap. */
public class SpenCapturePage {
    private SpenPageDoc page;

    public SpenCapturePage(Context context) {
    }

    public void setPageDoc(SpenPageDoc page) {
        this.page = page;
    }

    /** A bitmap of the page's size times ratio with its background and strokes. */
    public Bitmap capturePage(float ratio) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(page.getWidth() * ratio)),
                Math.max(1, Math.round(page.getHeight() * ratio)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(ratio, ratio);
        drawPage(canvas, page);
        return bitmap;
    }

    public void close() {
        page = null;
    }

    static void drawPage(Canvas canvas, SpenPageDoc page) {
        Paint background = new Paint();
        background.setColor(page.getBackgroundColor());
        canvas.drawRect(0, 0, page.getWidth(), page.getHeight(), background);
        // Every object is drawn as a stroke, since no other kind exists in these stubs. The S Pen
        // SDK's pages can also hold other kinds, such as text boxes and images.
        for (SpenObjectBase object : page.getObjectList()) {
            SpenObjectStroke stroke = (SpenObjectStroke) object;
            drawStroke(canvas, stroke.getColor(), stroke.getPenSize(), stroke.getPoints());
        }
    }

    static void drawStroke(Canvas canvas, int color, float size, List<PointF> points) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        if (points.size() == 1) {
            path.lineTo(points.get(0).x, points.get(0).y);
        }
        canvas.drawPath(path, paint);
    }
}
