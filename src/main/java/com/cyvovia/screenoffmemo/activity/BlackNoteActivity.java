/*
 * Hosts a full-screen S Pen drawing surface for one memo. The memo is loaded from and saved to a
 * .spd note file named by the launching intent, and a PNG snapshot is written for the memo grid.
 * onCreate builds both paths, then initViews wires the four buttons to separate listener classes,
 * and initSpen opens the note and sets up the pen. Those listener classes reach back into
 * package-visible fields such as penButton, eraserButton, surfaceView, toolType and modified. The
 * modified flag is raised by the page history listener and read by onBackPressed and saveNote, and
 * release frees the Spen objects when the activity is destroyed.
 */
package com.cyvovia.screenoffmemo.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cyvovia.screenoffmemo.R;
import com.cyvovia.screenoffmemo.utils.MemoUtils;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pen.Spen;
import com.samsung.android.sdk.pen.SpenSettingPenInfo;
import com.samsung.android.sdk.pen.document.SpenInvalidPasswordException;
import com.samsung.android.sdk.pen.document.SpenNoteDoc;
import com.samsung.android.sdk.pen.document.SpenPageDoc;
import com.samsung.android.sdk.pen.document.SpenUnsupportedTypeException;
import com.samsung.android.sdk.pen.document.SpenUnsupportedVersionException;
import com.samsung.android.sdk.pen.engine.SpenCapturePage;
import com.samsung.android.sdk.pen.engine.SpenSurfaceView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BlackNoteActivity extends Activity {
    /**
     * Read once when the class loads; it chooses between RippleDrawable styling on Lollipop and
     * later and drawable resources with the view's selected state below it.
     */
    private static final int apiLevel = Build.VERSION.SDK_INT;
    private Context appContext;
    ImageButton eraserButton;
    /**
     * Set to true by UndoableHistoryListener when the page reports an undoable change; it decides
     * whether back asks to save and whether saveNote writes anything.
     */
    boolean modified;
    ImageButton penButton;
    private String pngPath;
    private RelativeLayout rootLayout;
    private Button saveButton;
    private Button deleteButton;
    SpenSurfaceView surfaceView;
    private SpenNoteDoc noteDoc;
    private SpenPageDoc pageDoc;
    private MemoUtils storage;
    /**
     * For the extra value "abc" this becomes the memo directory plus "/abc.spd", while pngPath
     * becomes the capture directory plus "/abc.png".
     */
    private String notePath;
    /**
     * Passed to every setToolTypeAction call. initSpen sets it to 2 when the device pen feature is
     * reported enabled and to 1 otherwise, and the pen and eraser listeners reuse it so that
     * switching action keeps the same input type.
     */
    int toolType = 2;
    /**
     * Each listener holds a reference back to this activity; release nulls these fields on
     * destroy.
     */
    private View.OnClickListener penListener = new PenToolClickListener(this);

    private View.OnClickListener eraserListener = new EraserClickListener(this);

    private View.OnClickListener closeListener = new CloseClickListener(this);

    private View.OnClickListener saveListener = new SaveClickListener(this);

    /**
     * Attached in initSpen only after the page history has been cleared.
     */
    private SpenPageDoc.HistoryListener historyListener = new UndoableHistoryListener(this);

    /**
     * Marks a tool button as active. On Lollipop and later it tints layer 0 of the RippleDrawable
     * with one colour when selected and another when not, which needs the ripple background
     * installed by initViews. On older versions it sets the view's selected state instead.
     */
    final void setButtonSelected(View view, boolean selected) {
        if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
            if (selected) {
                ((RippleDrawable) view.getBackground()).getDrawable(0).setColorFilter(0xfffefbe9, PorterDuff.Mode.SRC_ATOP);
            } else {
                ((RippleDrawable) view.getBackground()).getDrawable(0).setColorFilter(0xfffef0a9, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            view.setSelected(selected);
        }
    }

    /**
     * Must run after setContentView. The round pen and eraser buttons get an oval ripple mask and
     * the save and delete buttons an unmasked ripple. The pen starts selected to match the stroke
     * action set in initSpen, and the delete button goes to closeListener, which finishes without
     * saving.
     */
    private void initViews() {
        this.rootLayout = findViewById(R.id.root);
        this.saveButton = findViewById(R.id.save_black_btn);
        this.deleteButton = findViewById(R.id.delete_black_btn);
        this.penButton = findViewById(R.id.pen_black_btn);
        this.eraserButton = findViewById(R.id.eraser_black_btn);
        if (apiLevel >= Build.VERSION_CODES.LOLLIPOP) {
            this.saveButton.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.WHITE), null, null));
            this.deleteButton.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.WHITE), null, null));
            this.penButton.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.WHITE), new ShapeDrawable(new OvalShape()), null));
            this.eraserButton.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.WHITE), new ShapeDrawable(new OvalShape()), null));
        } else {
            this.saveButton.setBackgroundResource(R.drawable.save_edit_bg);
            this.deleteButton.setBackgroundResource(R.drawable.save_edit_bg);
            this.penButton.setBackgroundResource(R.drawable.pen_edit_bg);
            this.eraserButton.setBackgroundResource(R.drawable.pen_edit_bg);
        }
        setButtonSelected(this.penButton, true);
        setButtonSelected(this.eraserButton, false);
        this.penButton.setOnClickListener(penListener);
        this.eraserButton.setOnClickListener(eraserListener);
        this.deleteButton.setOnClickListener(closeListener);
        this.saveButton.setOnClickListener(saveListener);
    }

    /**
     * Initialises the Spen SDK, adds a new surface view to the surfaceview_layout container, opens
     * or creates the note at notePath and shows a page. Every load failure only shows a toast and
     * leaves pageDoc null, so the history listener and pen setup at the end are skipped.
     */
    private void initSpen() {
        boolean isSpenFeatureEnabled = false;
        Spen spen = new Spen();
        try {
            // If this throws, isSpenFeatureEnabled stays false, which later selects tool type 1.
            spen.initialize(this, 5, 1);
            isSpenFeatureEnabled = spen.isFeatureEnabled(Spen.DEVICE_PEN);
        } catch (SsdkUnsupportedException e) {
            Toast.makeText(this.appContext, "SsdkUnsupportedException", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            finish();
        } catch (Exception e) {
            Toast.makeText(this.appContext, "Cannot initialize Spen.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            finish();
        }

        RelativeLayout relativeLayout = findViewById(R.id.surfaceview_layout);
        this.surfaceView = new SpenSurfaceView(this.appContext);
        if (this.surfaceView == null) {
            Toast.makeText(this.appContext, "Cannot create new SpenView.", Toast.LENGTH_SHORT).show();
            finish();
        }
        relativeLayout.addView(this.surfaceView);
        Rect rect = new Rect();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // The note is created with the display width in pixels, taken from the default display's
        // size.
        defaultDisplay.getRectSize(rect);
        try {
            try {
                this.noteDoc = new SpenNoteDoc(this.appContext, this.notePath, rect.width(), 1);
                // A note with no pages gets a fresh page; otherwise editing resumes on the page
                // that was last edited.
                if (this.noteDoc.getPageCount() == 0) {
                    this.pageDoc = this.noteDoc.appendPage();
                } else {
                    this.pageDoc = this.noteDoc.getPage(this.noteDoc.getLastEditedPageIndex());
                }
                this.surfaceView.setPageDoc(this.pageDoc, true);
                this.surfaceView.setBlankColor(0xfffef0a9);
            } catch (IOException e) {
                Toast.makeText(this.appContext, "Cannot open this file.", Toast.LENGTH_LONG).show();
            } catch (SpenUnsupportedTypeException e) {
                Toast.makeText(this.appContext, "This file is not supported.", Toast.LENGTH_LONG).show();
            }
        } catch (SpenInvalidPasswordException e) {
            Toast.makeText(this.appContext, "This file is locked by a password.", Toast.LENGTH_LONG).show();
        } catch (SpenUnsupportedVersionException e) {
            Toast.makeText(this.appContext, "This file is the version that does not support.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(this.appContext, "Failed to load noteDoc.", Toast.LENGTH_LONG).show();
        }

        if (this.pageDoc != null) {
            // History is cleared first, so the page opens with nothing to undo, and only changes
            // made after the listener is attached reach onUndoable.
            this.pageDoc.clearHistory();
            this.pageDoc.setHistoryListener(this.historyListener);
            this.noteDoc.setAppName("Quick Note");
            if (!isSpenFeatureEnabled) {
                this.toolType = 1;
            } else {
                this.toolType = 2;
            }
            this.surfaceView.setToolTypeAction(this.toolType, SpenSurfaceView.ACTION_STROKE);
            SpenSettingPenInfo spenSettingPenInfo = new SpenSettingPenInfo();
            spenSettingPenInfo.color = Color.BLACK;
            // Pen width scales with screen density: at density 2.0 the size is 3.0 × 2.0 = 6.0.
            spenSettingPenInfo.size = 3.0f * getResources().getDisplayMetrics().density;
            this.surfaceView.setPenSettingInfo(spenSettingPenInfo);
        }
    }

    /**
     * Writes only when modified is set. It snapshots page 0 at scale 0.6 into the PNG at pngPath
     * and tells Picasso to drop its cached image of that file, so the grid redraws the new
     * snapshot. It then saves the note document. The flag is cleared first, so a repeated call
     * without new edits does nothing.
     */
    final void saveNote() {
        if (this.modified) {
            this.modified = false;
            SpenCapturePage spenCapturePage = new SpenCapturePage(this);
            spenCapturePage.setPageDoc(this.noteDoc.getPage(0));
            Bitmap capturePage = spenCapturePage.capturePage(0.6f);
            spenCapturePage.close();
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(this.pngPath);
                capturePage.compress(Bitmap.CompressFormat.PNG, 30, fileOutputStream);
                File file = new File(this.pngPath);
                if (file.exists()) {
                    Picasso.with(this).invalidate(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // The note save runs after, and apart from, the PNG write, so an exception while
            // writing the image does not stop the note file from being saved.
            try {
                this.noteDoc.save(this.notePath);
            } catch (IOException ex) {
                Toast.makeText(this.appContext, "Cannot save NoteDoc file.", Toast.LENGTH_SHORT).show();
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Called from onDestroy. It closes the surface view and discards the in-memory note document,
     * so any save must already have happened through saveNote. It also drops the references to
     * listeners and helpers. Each Spen object is nulled after it is freed, so a second call skips
     * it.
     */
    protected void release() {
        if (this.surfaceView != null) {
            this.surfaceView.close();
            this.surfaceView = null;
        }
        if (this.noteDoc != null) {
            try {
                this.noteDoc.discard();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.noteDoc = null;
        }
        MemoUtils.recycleView(this.rootLayout);
        this.appContext = null;
        this.storage = null;
        this.historyListener = null;
        this.penListener = null;
        this.closeListener = null;
        this.eraserListener = null;
        this.saveListener = null;
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, back opens a three-way dialog: Save runs saveNote and finishes,
        // Discard finishes without saving, and Cancel only dismisses it, so the user stays in the
        // editor.
        if (this.modified) {
            new AlertDialog.Builder(this.appContext).setTitle("").setMessage("Save your changes or discard them?").setPositiveButton("Save", new SaveDialogListener(this)).setNegativeButton("Discard", new DiscardDialogListener(this)).setNeutralButton("Cancel", new CancelDialogListener(this)).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d("eee", "eee create ");
        // The AlertDialog in onBackPressed is built from this activity context, which gives it a
        // window to attach to.
        this.appContext = this;
        this.modified = false;
        this.storage = new MemoUtils();
        Intent intent = getIntent();
        // The note name must come in the extra_path extra. Without it, or if the directories
        // cannot be prepared, no layout is set and neither initViews nor initSpen runs.
        if (intent != null && intent.hasExtra("extra_path")) {
            String noteName = intent.getStringExtra("extra_path");
            if (this.storage.prepareDirectories()) {
                this.notePath = this.storage.getMemoDirPath() + "/" + noteName + ".spd";
                this.pngPath = this.storage.getCaptureDirPath() + "/" + noteName + ".png";
                // setContentView must come before initViews and initSpen, because both look up
                // views by id.
                setContentView(R.layout.activity_edit);
                initViews();
                initSpen();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }
}
