/*
 * Robolectric tests for the memo editor, run with native graphics so that drawn pixels and saved
 * previews can be read back. Each test opens the editor on a memo name through the "extra_path"
 * extra, draws with Memos.swipe on its surface view, and presses its buttons or the back key. The
 * tests then check whether the activity is finishing, whether the .spd file and .png preview that
 * Memos.file locates exist, what colours they hold, and the modified flag. Dialog buttons post
 * their work, so the main looper is idled before any check that depends on it.
 */
package com.cyvovia.screenoffmemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.cyvovia.screenoffmemo.Memos;
import com.cyvovia.screenoffmemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlackNoteActivityTest {
    /**
     * Opaque black in ARGB.
     */
    private static final int BLACK = 0xFF000000;

    /**
     * setup() takes the activity through create, start and resume, so its views exist before any
     * swipe. The name carries no extension.
     */
    static BlackNoteActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlackNoteActivity.class).putExtra("extra_path", name);
        return Robolectric.buildActivity(BlackNoteActivity.class, intent).setup().get();
    }

    @Test
    public void drawEraseAndSaveThenOpenAgain() {
        BlackNoteActivity editor = open("memo1");
        // The first line runs along y = 40. The eraser swipe then crosses it at x = 70, and the
        // pen draws a second line along y = 100.
        Memos.swipe(editor.surfaceView, 20, 40, 120, 40);
        editor.findViewById(R.id.eraser_black_btn).performClick();
        Memos.swipe(editor.surfaceView, 70, 20, 70, 60);
        editor.findViewById(R.id.pen_black_btn).performClick();
        Memos.swipe(editor.surfaceView, 20, 100, 120, 100);
        assertTrue(editor.modified);
        editor.findViewById(R.id.save_black_btn).performClick();

        assertTrue(editor.isFinishing());
        assertTrue(Memos.file("memo1", "spd").exists());
        Bitmap preview = BitmapFactory.decodeFile(Memos.file("memo1", "png").getPath());
        // The preview's checked points are in its own coordinates, not the surface's.
        assertEquals(BLACK, preview.getPixel(42, 60));
        assertEquals(0xFFFFFFFF, preview.getPixel(42, 24));

        BlackNoteActivity reopened = open("memo1");
        // After reopening, the asserts expect black on the second line at x = 70 and white where
        // the eraser crossed the first line.
        assertEquals(BLACK, Memos.pixel(reopened.surfaceView, 70, 100));
        assertEquals(0xFFFFFFFF, Memos.pixel(reopened.surfaceView, 70, 40));
        // A note that was just loaded counts as unmodified, even though it holds strokes.
        assertFalse(reopened.modified);
    }

    @Test
    public void deleteClosesWithoutSaving() {
        BlackNoteActivity editor = open("memo2");
        Memos.swipe(editor.surfaceView, 20, 40, 120, 40);
        // Delete is pressed after drawing, yet no .spd file may exist afterwards.
        editor.findViewById(R.id.delete_black_btn).performClick();

        assertTrue(editor.isFinishing());
        assertFalse(Memos.file("memo2", "spd").exists());
    }

    @Test
    public void backAsksOnlyWithUnsavedEdits() {
        BlackNoteActivity untouched = open("memo3");
        // With no edits, back finishes the activity directly, with no dialog.
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());

        BlackNoteActivity editor = open("memo3");
        Memos.swipe(editor.surfaceView, 20, 40, 120, 40);
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Save your changes or discard them?", shadowOf(dialog).getMessage().toString());
        // Neutral dismisses the dialog and keeps the editor open. Negative finishes it without
        // writing a file, and positive finishes it after saving.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.isFinishing());
        assertFalse(Memos.file("memo3", "spd").exists());

        BlackNoteActivity saver = open("memo3");
        Memos.swipe(saver.surfaceView, 20, 40, 120, 40);
        saver.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saver.isFinishing());
        assertTrue(Memos.file("memo3", "spd").exists());
    }

    @Test
    public void fileThatIsNoNoteGivesItsToast() throws Exception {
        // A .spd file that holds plain text must produce the unsupported-file toast and leave the
        // editor open.
        Memos.write("broken", "spd", "not a note");
        BlackNoteActivity editor = open("broken");

        assertEquals("This file is not supported.", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }
}
