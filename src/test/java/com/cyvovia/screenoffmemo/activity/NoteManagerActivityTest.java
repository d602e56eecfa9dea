/*
 * Robolectric tests for the memo manager screen. Memos are written as files through Memos, and
 * launch() builds the activity and idles the main looper. The tests then read the adapter, the
 * grid's child views and their visibility, the activities and services the screen starts or stops,
 * and the AppPrefs flags. Together they cover the grid's order and its removal of orphan previews,
 * the empty state, opening a memo, selection mode with multi-delete, the enable switch, the
 * uninstall dialog, and the one-time notice after registration.
 */
package com.cyvovia.screenoffmemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvovia.screenoffmemo.Memos;
import com.cyvovia.screenoffmemo.R;
import com.cyvovia.screenoffmemo.receiver.MyAdminReceiver;
import com.cyvovia.screenoffmemo.service.ScreenStateService;
import com.cyvovia.screenoffmemo.utils.AppPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NoteManagerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idling after setup lets work posted to the main looper during creation run before any assert
     * reads the grid.
     */
    static NoteManagerActivity launch() {
        NoteManagerActivity manager = Robolectric.buildActivity(NoteManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /**
     * A memo is a pair of files with the same name, an .spd and a .png. Empty content is enough,
     * because these tests only list, open or delete the files.
     */
    static void memo(String name) throws Exception {
        Memos.write(name, "spd", "");
        Memos.write(name, "png", "");
    }

    /**
     * The position is a child index in the grid, so it counts only children that have been laid
     * out.
     */
    static View preview(NoteManagerActivity manager, int position) {
        GridView grid = manager.findViewById(R.id.gridlayout);
        return grid.getChildAt(position).findViewById(R.id.item_image);
    }

    @Test
    public void gridShowsEachPairNewestNameFirstAndDropsOrphanPreviews() throws Exception {
        // The expected order "cbA" is the reverse of ordinal string order, in which 'A' (65) sorts
        // below 'b' (98) and 'c' (99).
        memo("A");
        memo("c");
        memo("b");
        // A .png with no .spd beside it must not be counted, and it must be deleted.
        Memos.write("orphan", "png", "");
        NoteManagerActivity manager = launch();

        assertEquals(3, manager.adapter.getCount());
        String names = "";
        for (Object item : manager.adapter.notes) {
            names += ((NoteItem) item).getName();
        }
        assertEquals("cbA", names);
        assertFalse(Memos.file("orphan", "png").exists());
        assertEquals(View.GONE, manager.findViewById(R.id.no_memo_text).getVisibility());
        assertEquals(3, ((GridView) manager.findViewById(R.id.gridlayout)).getChildCount());
        ImageView first = (ImageView) preview(manager, 0);
        // The preview image arrives asynchronously. Each try sleeps 100 ms of real time and then
        // advances the looper clock 300 ms, for at most 50 tries, about 5 seconds of real time,
        // until a drawable shows.
        for (int wait = 0; wait < 50 && first.getDrawable() == null; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertNotNull(first.getDrawable());
    }

    @Test
    public void noMemosShowsTheNoMemoText() {
        NoteManagerActivity manager = launch();

        assertEquals(View.VISIBLE, manager.findViewById(R.id.no_memo_text).getVisibility());
        // With no memos, the empty-state text shows and the grid is gone.
        assertEquals(View.GONE, manager.findViewById(R.id.gridlayout).getVisibility());
    }

    @Test
    public void tapOpensTheMemoInTheEditor() throws Exception {
        memo("first");
        NoteManagerActivity manager = launch();
        preview(manager, 0).performClick();

        Intent started = shadowOf(manager).getNextStartedActivity();
        assertEquals(BlackNoteActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the bare memo name, the same form that BlackNoteActivity reads.
        assertEquals("first", started.getStringExtra("extra_path"));
    }

    @Test
    public void selectAndDeleteCheckedMemos() throws Exception {
        memo("a");
        memo("b");
        memo("c");
        NoteManagerActivity manager = launch();
        // The names sort to c, b, a, so position 0 is c and position 1 is b. Long-clicking c
        // enters selection mode, and the asserts expect c to be deleted with the b that is tapped
        // next.
        preview(manager, 0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(manager.selectionMode);
        assertEquals(View.VISIBLE, manager.findViewById(R.id.delete_btn).getVisibility());
        assertEquals(View.GONE, manager.findViewById(R.id.enable_switch).getVisibility());
        CheckBox second = ((GridView) manager.findViewById(R.id.gridlayout)).getChildAt(1).findViewById(R.id.checkbox);
        assertEquals(View.VISIBLE, second.getVisibility());
        // In selection mode a tap checks the item and does not open the editor.
        preview(manager, 1).performClick();
        assertTrue(second.isChecked());
        manager.findViewById(R.id.delete_btn).performClick();

        assertFalse(manager.selectionMode);
        assertFalse(Memos.file("c", "spd").exists());
        assertFalse(Memos.file("b", "png").exists());
        assertTrue(Memos.file("a", "spd").exists());
        // Only "a" is left after the deletion, and selection mode has ended.
        assertEquals(1, manager.adapter.getCount());

        preview(manager, 0).performLongClick();
        // Back while selecting only leaves selection mode and does not finish the screen.
        manager.onBackPressed();
        assertFalse(manager.selectionMode);
        assertFalse(manager.isFinishing());
    }

    @Test
    public void switchSavesThePreferenceAndRunsTheService() {
        AppPrefs.setEnable(false);
        NoteManagerActivity manager = launch();
        assertFalse(((android.widget.CompoundButton) manager.findViewById(R.id.enable_switch)).isChecked());
        // Launching with the preference off stops ScreenStateService. Each getNext... call pops
        // one recorded start or stop, so the checks that follow see only the switch's own effects.
        assertEquals(ScreenStateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Turning the switch on stores true and starts the service. Turning it off stores false
        // and stops the service.
        manager.enableSwitch.setChecked(true);
        assertTrue(AppPrefs.isEnable());
        assertEquals(ScreenStateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        manager.enableSwitch.setChecked(false);
        assertFalse(AppPrefs.isEnable());
        assertEquals(ScreenStateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void uninstallDropsAdminAndAsksToDeleteOnlyOnOk() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, MyAdminReceiver.class);
        shadowOf(dpm).setActiveAdmin(admin);
        NoteManagerActivity manager = launch();

        manager.findViewById(R.id.uninstall_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Negative closes the dialog, leaves the admin active, and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(dpm.isAdminActive(admin));
        assertNull(shadowOf(manager).getNextStartedActivity());

        manager.findViewById(R.id.uninstall_layout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dpm.isAdminActive(admin));
        Intent uninstall = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.cyvovia.screenoffmemo", uninstall.getDataString());
    }

    @Test
    public void noticeShowsOnceAfterRegistration() {
        // With the registered flag set, launching the manager starts DescribeActivity first.
        AppPrefs.setRegistered(true);
        NoteManagerActivity manager = launch();
        assertEquals(DescribeActivity.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());

        DescribeActivity notice = Robolectric.buildActivity(DescribeActivity.class).setup().get();
        // Setting up DescribeActivity clears the flag, which is why the second launch at the end
        // starts nothing.
        assertFalse(AppPrefs.isRegistered());
        TextView text = notice.findViewById(R.id.des_text);
        assertTrue(text.getText().toString().startsWith("Screen-off Memo was registered"));
        // The notice text is expected to use a typeface other than the default.
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        notice.findViewById(R.id.close_btn).performClick();
        assertTrue(notice.isFinishing());
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }
}
