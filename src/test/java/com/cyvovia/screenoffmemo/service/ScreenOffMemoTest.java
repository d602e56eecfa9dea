/*
 * Robolectric tests for the screen-off memo path, run with native graphics so drawn pixels can be
 * read. A single ScreenStateService instance gets pen-insert intents and screen broadcasts through
 * start() and broadcast(). The tests count the overlay views held by the shadow window manager and
 * draw on the note view's surface. They check the Screen_off_ files that saves produce, and follow
 * one saved memo through the manager grid into the editor. They also check the foreground
 * notification handed to ScreenService, the screen lock when the app is an active admin, and the
 * routing of the pen broadcast itself.
 */
package com.cyvovia.screenoffmemo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvovia.screenoffmemo.Memos;
import com.cyvovia.screenoffmemo.R;
import com.cyvovia.screenoffmemo.activity.BlackNoteActivity;
import com.cyvovia.screenoffmemo.activity.NoteManagerActivity;
import com.cyvovia.screenoffmemo.receiver.MyAdminReceiver;
import com.cyvovia.screenoffmemo.utils.AppPrefs;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenOffMemoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<ScreenStateService> controller;
    private ScreenStateService service;

    /**
     * The intent carries the pen state, the screen state and isBoot = false.
     */
    static Intent pen(boolean insert, boolean screenOn) {
        return new Intent("com.samsung.pen.INSERT").putExtra("penInsert", insert)
                .putExtra("isScreenOn", screenOn).putExtra("isBoot", false);
    }

    /**
     * The service is created only on the first call, so every later intent reaches the same
     * instance. Each call delivers onStartCommand with start id 1 and then idles the main looper.
     */
    private void start(Intent intent) {
        if (controller == null) {
            controller = Robolectric.buildService(ScreenStateService.class, intent).create();
            service = controller.get();
        }
        controller.withIntent(intent).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * These are the views added through WindowManager, which are the overlays the service shows.
     */
    private List<View> windows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    /**
     * The drawing view is the first child of surfaceview_layout inside the service's note view.
     */
    private View surface() {
        return ((ViewGroup) service.blackNoteView.findViewById(R.id.surfaceview_layout)).getChildAt(0);
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The name "x" only locates the directory; Memos.file puts .png files in the capture directory
     * and other files in the memo directory. The filter keeps only Screen_off_ files with the
     * given extension.
     */
    private static File[] saved(String extension) {
        return Memos.file("x", extension).getParentFile().listFiles((dir, name) -> name.startsWith("Screen_off_") && name.endsWith(extension));
    }

    @Test
    public void penBroadcastGoesToTheServiceOrWhenDisabledToTheEditor() {
        // With the default preference, the broadcast is routed to ScreenStateService with its
        // penInsert extra intact.
        app.sendBroadcast(pen(false, false));
        shadowOf(Looper.getMainLooper()).idle();
        Intent routed = shadowOf(app).getNextStartedService();
        assertEquals(ScreenStateService.class.getName(), routed.getComponent().getClassName());
        assertFalse(routed.getBooleanExtra("penInsert", true));

        AppPrefs.setEnable(false);
        app.sendBroadcast(pen(false, false));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the app is disabled, a plain pen broadcast starts nothing, and only startBlackNote
        // = true opens the editor.
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(pen(false, false).putExtra("startBlackNote", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BlackNoteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void penOutWithScreenOffTakesAMemoThatTheManagerShows() {
        // Pen out with the screen on shows no overlay. The service takes foreground notification
        // id 1 and starts ScreenService.
        start(pen(false, true));
        assertEquals(0, windows().size());
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(ScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        start(pen(false, false));
        // Pen out with the screen off adds two windows, with the animation running.
        assertEquals(2, windows().size());
        View anim = service.blackNoteView.findViewById(R.id.anim_view);
        assertTrue(((AnimationDrawable) anim.getBackground()).isRunning());
        Memos.swipe(surface(), 20, 40, 120, 40);
        // The asserts expect white on the line at y = 40 and black 40 pixels below it.
        assertEquals(0xFFFFFFFF, Memos.pixel(surface(), 70, 40));
        assertEquals(0xFF000000, Memos.pixel(surface(), 70, 80));
        service.blackNoteView.findViewById(R.id.save_black_btn).performClick();

        assertEquals(0, windows().size());
        assertEquals(1, saved("spd").length);
        android.graphics.Bitmap preview = BitmapFactory.decodeFile(saved("png")[0].getPath());
        assertEquals(0xFF000000, preview.getPixel(42, 24));
        // The preview is expected to be black at (42, 24) and 0xFFFEF0A9 at (42, 48).
        assertEquals(0xFFFEF0A9, preview.getPixel(42, 48));

        String name = saved("spd")[0].getName().replace(".spd", "");
        NoteManagerActivity manager = Robolectric.buildActivity(NoteManagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup grid = manager.findViewById(R.id.gridlayout);
        grid.getChildAt(0).findViewById(R.id.item_image).performClick();
        Intent open = shadowOf(manager).getNextStartedActivity();
        // The first grid item opens the saved memo by its bare name.
        assertEquals(name, open.getStringExtra("extra_path"));
        BlackNoteActivity editor = Robolectric.buildActivity(BlackNoteActivity.class, open).setup().get();
        View page = ((ViewGroup) editor.findViewById(R.id.surfaceview_layout)).getChildAt(0);
        // In the editor, the asserts expect black at the point where the stroke was drawn.
        assertEquals(0xFF000000, Memos.pixel(page, 70, 40));
    }

    @Test
    public void saveWritesOnlyWhatWasDrawnAndDeleteNothing() {
        start(pen(false, false));
        // Saving an untouched note closes both windows and writes no file.
        service.blackNoteView.findViewById(R.id.save_black_btn).performClick();
        assertEquals(0, windows().size());
        assertEquals(0, saved("spd").length);

        start(pen(false, false));
        Memos.swipe(surface(), 20, 40, 120, 40);
        // Delete after drawing closes the note and writes nothing.
        service.blackNoteView.findViewById(R.id.delete_black_btn).performClick();
        assertEquals(0, windows().size());
        assertEquals(0, saved("spd").length);

        start(pen(false, false));
        Memos.swipe(surface(), 20, 40, 120, 40);
        // The back key after drawing closes the note and saves it, leaving one file.
        service.blackNoteView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, windows().size());
        assertEquals(1, saved("spd").length);
    }

    @Test
    public void penBackSavesAndLocksOnlyAnAdmin() {
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        start(pen(false, false));
        Memos.swipe(surface(), 20, 40, 120, 40);
        // Putting the pen back saves the open note and clears blackNoteView. Without admin rights,
        // the keyguard stays unlocked.
        start(pen(true, false));
        assertNull(service.blackNoteView);
        assertEquals(1, saved("spd").length);
        assertFalse(keyguard.isKeyguardLocked());

        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(app, MyAdminReceiver.class));
        start(pen(false, false));
        start(pen(true, false));
        // With MyAdminReceiver active, putting the pen back also locks the screen.
        assertTrue(keyguard.isKeyguardLocked());
    }

    @Test
    public void screenOffAndOnAndTouchesOnTheOverlay() {
        // An intent with no extras starts the service so that it listens for screen broadcasts.
        start(new Intent());
        broadcast(Intent.ACTION_SCREEN_OFF);
        // Screen off adds one window, and screen on removes it again.
        assertEquals(1, windows().size());
        broadcast(Intent.ACTION_SCREEN_ON);
        assertEquals(0, windows().size());

        broadcast(Intent.ACTION_SCREEN_OFF);
        // A touch on that window removes it.
        Memos.swipe(windows().get(0), 10, 10, 20, 20);
        assertEquals(0, windows().size());

        start(pen(false, false));
        broadcast(Intent.ACTION_SCREEN_ON);
        // With a note open, screen on keeps both windows.
        assertEquals(2, windows().size());
        Memos.swipe(surface(), 20, 40, 120, 40);
        broadcast(Intent.ACTION_SCREEN_OFF);
        // Screen off with a note open saves the drawing and closes the note.
        assertNull(service.blackNoteView);
        assertEquals(1, saved("spd").length);

        start(pen(false, false));
        // Destroying the service removes its open windows.
        controller.destroy();
        assertEquals(0, windows().size());
    }

    @Test
    public void screenServiceTakesTheNotificationAndStops() {
        ScreenService screenService = Robolectric.buildService(ScreenService.class).create().get();

        // ScreenService takes notification id 1 as soon as it is created and stops itself.
        assertEquals(1, shadowOf(screenService).getLastForegroundNotificationId());
        assertTrue(shadowOf(screenService).isStoppedBySelf());
    }
}
