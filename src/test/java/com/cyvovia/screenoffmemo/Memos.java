package com.cyvovia.screenoffmemo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyvovia.screenoffmemo.utils.MemoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helpers: memo files on the app's storage, touches on a view and its drawn pixels. */
public final class Memos {
    private Memos() {
    }

    /** The memo's .spd file, or its .png preview. */
    public static File file(String name, String extension) {
        MemoUtils storage = new MemoUtils();
        storage.prepareDirectories();
        String dir = extension.equals("png") ? storage.getCaptureDirPath() : storage.getMemoDirPath();
        return new File(dir, name + "." + extension);
    }

    public static File write(String name, String extension, String content) throws IOException {
        File file = file(name, extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file;
    }

    /** A touch from (x0, y0) to (x1, y1) through its middle, from down to up. */
    public static void swipe(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** The colour the view draws at (x, y). */
    public static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(x + 1, y + 1, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }
}
