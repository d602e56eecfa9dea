// Stand-in for the S Pen SDK's SpenPageDoc: no registry serves that SDK, so stubs/ holds a small
// working replacement, written from this project's callers.
package com.samsung.android.sdk.pen.document;

import java.util.ArrayList;

/** One page of a note: its size, background colour and strokes, and a history of its changes. */
public class SpenPageDoc {
    public interface HistoryListener {
        void onCommit(SpenPageDoc page);

        void onUndoable(SpenPageDoc page, boolean undoable);

        void onRedoable(SpenPageDoc page, boolean redoable);
    }

    private final int width;
    private final int height;
    private int backgroundColor = 0xFFFFFFFF;
    final ArrayList<SpenObjectBase> objects = new ArrayList<>();
    private HistoryListener historyListener;
    private int undoableSteps;

    SpenPageDoc(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /** A new list holding the page's own objects, so changing one changes the page. */
    public ArrayList<SpenObjectBase> getObjectList() {
        return new ArrayList<>(objects);
    }

    /** Adds an object as one history step. */
    public void appendObject(SpenObjectBase object) {
        objects.add(object);
        commitHistory();
    }

    /** Removes an object as one history step. */
    public void removeObject(SpenObjectBase object) {
        if (objects.remove(object)) {
            commitHistory();
        }
    }

    public void clearHistory() {
        boolean hadSteps = undoableSteps > 0;
        undoableSteps = 0;
        if (hadSteps && historyListener != null) {
            historyListener.onUndoable(this, false);
        }
    }

    public void setHistoryListener(HistoryListener listener) {
        historyListener = listener;
    }

    private void commitHistory() {
        undoableSteps++;
        if (historyListener != null) {
            historyListener.onCommit(this);
            historyListener.onUndoable(this, true);
        }
    }
}
