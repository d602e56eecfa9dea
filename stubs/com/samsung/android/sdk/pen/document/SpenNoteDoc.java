// Stand-in for the S Pen SDK's SpenNoteDoc: no registry serves that SDK, so stubs/ holds a small
// working replacement, written from this project's callers. Its file format is its own: a magic
// number, a version, the app name, the last edited page, then each page's size, background colour
// and strokes (colour, width, points).
package com.samsung.android.sdk.pen.document;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** A note of pages, made empty or read from its file, and written back with save. */
public class SpenNoteDoc {
    private static final int MAGIC = 0x53504E44;
    private static final int VERSION = 1;

    private final int width;
    private final int height;
    private String appName = "";
    private int lastEditedPageIndex;
    private final ArrayList<SpenPageDoc> pages = new ArrayList<>();

    /** An empty note whose pages are width by height pixels. */
    public SpenNoteDoc(Context context, int width, int height) throws IOException {
        this.width = width;
        this.height = height;
    }

    /**
     * Opens the note file at path; where there is none yet, a note with no pages whose new pages
     * are width pixels wide and as tall as the display's shape makes them.
     */
    public SpenNoteDoc(Context context, String path, int width, int mode)
            throws IOException, SpenUnsupportedTypeException, SpenInvalidPasswordException,
            SpenUnsupportedVersionException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.width = width;
        this.height = width * metrics.heightPixels / metrics.widthPixels;
        File file = new File(path);
        if (file.exists()) {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
                read(in);
            } catch (EOFException e) {
                throw new SpenUnsupportedTypeException("Truncated note file: " + path);
            }
        }
    }

    private void read(DataInputStream in)
            throws IOException, SpenUnsupportedTypeException, SpenUnsupportedVersionException {
        if (in.readInt() != MAGIC) {
            throw new SpenUnsupportedTypeException("Not a note file");
        }
        int version = in.readInt();
        if (version > VERSION) {
            throw new SpenUnsupportedVersionException("Note file version " + version);
        }
        appName = in.readUTF();
        lastEditedPageIndex = in.readInt();
        for (int p = in.readInt(); p > 0; p--) {
            SpenPageDoc page = new SpenPageDoc(in.readInt(), in.readInt());
            page.setBackgroundColor(in.readInt());
            for (int s = in.readInt(); s > 0; s--) {
                int color = in.readInt();
                float size = in.readFloat();
                ArrayList<PointF> points = new ArrayList<>();
                for (int n = in.readInt(); n > 0; n--) {
                    points.add(new PointF(in.readFloat(), in.readFloat()));
                }
                page.objects.add(new SpenObjectStroke(color, size, points));
            }
            pages.add(page);
        }
    }

    public void save(String path) throws IOException {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(path)))) {
            out.writeInt(MAGIC);
            out.writeInt(VERSION);
            out.writeUTF(appName);
            out.writeInt(lastEditedPageIndex);
            out.writeInt(pages.size());
            for (SpenPageDoc page : pages) {
                out.writeInt(page.getWidth());
                out.writeInt(page.getHeight());
                out.writeInt(page.getBackgroundColor());
                out.writeInt(page.objects.size());
                for (SpenObjectBase object : page.objects) {
                    SpenObjectStroke stroke = (SpenObjectStroke) object;
                    out.writeInt(stroke.getColor());
                    out.writeFloat(stroke.getPenSize());
                    out.writeInt(stroke.getPoints().size());
                    for (PointF point : stroke.getPoints()) {
                        out.writeFloat(point.x);
                        out.writeFloat(point.y);
                    }
                }
            }
        }
    }

    public int getPageCount() {
        return pages.size();
    }

    public SpenPageDoc appendPage() {
        pages.add(new SpenPageDoc(width, height));
        lastEditedPageIndex = pages.size() - 1;
        return pages.get(lastEditedPageIndex);
    }

    public SpenPageDoc getPage(int index) {
        return pages.get(index);
    }

    public int getLastEditedPageIndex() {
        return lastEditedPageIndex;
    }

    public void setAppName(String name) {
        appName = name;
    }

    /** Closes the note without saving; its pages are dropped. */
    public void discard() {
        pages.clear();
    }
}
