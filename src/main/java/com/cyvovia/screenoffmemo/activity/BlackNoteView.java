/*
 * Full-screen drawing view on a black page that saves the drawing as a Spen note file plus a PNG
 * capture. The constructor inflates the layout, wires the tool and action buttons to small helper
 * listener classes, and sets up the Spen note document, page and surface. Edits reach the dirty
 * flag through the page history listener, and saveNote writes files only while that flag is set.
 * Closing is handed to the host's OnFinishListener through requestClose. release afterwards closes
 * the surface, discards the document and drops the references this view holds.
 */
package com.cyvovia.screenoffmemo.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cyvovia.screenoffmemo.R;
import com.cyvovia.screenoffmemo.utils.MemoUtils;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pen.Spen;
import com.samsung.android.sdk.pen.SpenSettingPenInfo;
import com.samsung.android.sdk.pen.document.SpenNoteDoc;
import com.samsung.android.sdk.pen.document.SpenObjectBase;
import com.samsung.android.sdk.pen.document.SpenObjectStroke;
import com.samsung.android.sdk.pen.document.SpenPageDoc;
import com.samsung.android.sdk.pen.engine.SpenCapturePage;
import com.samsung.android.sdk.pen.engine.SpenSurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BlackNoteView extends RelativeLayout
{
	/**
	 * Read once; chooses between ripple backgrounds tinted with color filters and selector
	 * backgrounds driven by setSelected.
	 */
	private static int sdkVersion = Build.VERSION.SDK_INT;
	//colors
	private static int rippleColor = 0xff7f7f7f;
	/**
	 * Used as the filter color that marks the selected tool button; the drawing pen itself is set
	 * to white in initSpen.
	 */
	private static int penColor = 0xff272727;
	/**
	 * Shared prefix of the note and capture file names written by saveNote, both followed by the
	 * same timestamp.
	 */
	private static String filePrefix = "Screen_off_";
	
	private Context context;
	/**
	 * Set by AnimationStarter once its posted run executes; null before that and after release.
	 */
	AnimationDrawable animation;
	/**
	 * Set by HistoryChangeListener on any undo-state change and cleared by saveNote, so a page
	 * with no edits writes no files.
	 */
	boolean dirty;

	//spen
	private SpenNoteDoc noteDoc;
	private SpenPageDoc pageDoc;
	SpenSurfaceView surfaceView;
	/**
	 * Reused by the pen and eraser listeners in every setToolTypeAction call, so both act on the
	 * input kind chosen in initSpen.
	 */
	int toolType = 2; //spen tool type

	//views
	private Button saveButton;
	private Button deleteButton;
	ImageButton penButton;
	ImageButton eraserButton;
	ImageView animView;

	private MemoUtils storage;
	private OnFinishListener callback;
	
	public BlackNoteView(Context context, OnFinishListener callback)
	{
		super(context);
		// Focus lets this view receive key events, which onKeyDown needs to catch the back key.
		requestFocus();
		setFocusableInTouchMode(true);
		this.context = context;

		dirty = false;
		
		storage = new MemoUtils();			
		// Set before initSpen runs, because its failure paths call requestClose, which uses this
		// callback.
		this.callback = callback;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Attaches the inflated children to this layout so initViews can find them with
		// findViewById.
		inflater.inflate(R.layout.activity_black_note, this, true); //inflate layout

		initViews();
		initSpen();
	}
	
	/**
	 * On Lollipop and later the background is the RippleDrawable built in initViews, and its layer
	 * 0 (the oval content) gets penColor as filter when enabled or filter color 0 when not; only
	 * the pen and eraser ripples have such a layer. Earlier versions use the selector background
	 * through setSelected.
	 */
	final void setToolSelected(View tool, boolean enabled)
	{
		if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
		{
			if (enabled)
				((RippleDrawable) tool.getBackground()).getDrawable(0).setColorFilter(penColor,
					PorterDuff.Mode.SRC_ATOP);
			else
				((RippleDrawable) tool.getBackground()).getDrawable(0).setColorFilter(0,
					PorterDuff.Mode.SRC_ATOP);
		}
		else
			tool.setSelected(enabled);
	}
	
	private void initViews()
	{
		//buttons
		saveButton = findViewById(R.id.save_black_btn);
		deleteButton = findViewById(R.id.delete_black_btn);
		penButton = findViewById(R.id.pen_black_btn);
		eraserButton = findViewById(R.id.eraser_black_btn);

		animView = findViewById(R.id.anim_view);
		
		if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP)
		{ //lollipop or later
			saveButton.setBackground(new RippleDrawable(ColorStateList.valueOf(
				rippleColor), null, null));
			deleteButton.setBackground(new RippleDrawable(ColorStateList.valueOf(
				rippleColor), null, null));
			// Pen and eraser ripples get an oval content drawable, which setToolSelected tints;
			// save and delete ripples have no content layer.
			penButton.setBackground(new RippleDrawable(ColorStateList.valueOf(
				rippleColor), new ShapeDrawable(new OvalShape()), null));
			eraserButton.setBackground(new RippleDrawable(ColorStateList.valueOf(
				rippleColor), new ShapeDrawable(new OvalShape()), null));
		}
		else
		{ //kitkat or previous
			saveButton.setBackgroundResource(R.drawable.save_black_bg);
			deleteButton.setBackgroundResource(R.drawable.save_black_bg);
			penButton.setBackgroundResource(R.drawable.pen_black_bg);
			eraserButton.setBackgroundResource(R.drawable.pen_black_bg);
		}
		
		//first pen tool is enabled
		setToolSelected(penButton, true);
		setToolSelected(eraserButton, false);
		
		//listener
		penButton.setOnClickListener(penListener);
		eraserButton.setOnClickListener(eraserListener);
		deleteButton.setOnClickListener(deleteListener);
		saveButton.setOnClickListener(saveListener);
		
		// Runs after the current layout pass on the UI thread, when animView is attached.
		animView.post(new AnimationStarter(this));
	}
	//SpenWindow attributes
	private void initSpen(){
		//init object
		Spen spen = new Spen();
		boolean spenEnabled = false;
		
		// A failure here leaves spenEnabled false and asks the host to close, yet setup continues
		// below.
		try
		{
			//initialization
			spen.initialize(context, 5, 1);
			//check pen support
			spenEnabled = spen.isFeatureEnabled(Spen.DEVICE_PEN);
		}
		catch (SsdkUnsupportedException sue)
		{
			Toast.makeText(context, "Cannot initialize Spen.", Toast.LENGTH_SHORT)
				.show();
			sue.printStackTrace();
			requestClose();
		}
		catch (Exception e)
		{
			Toast.makeText(context, "SsdkUnsupportedException", Toast.LENGTH_SHORT)
				.show();
			e.printStackTrace();
			requestClose();
		}
		//create SpenSurface 
		RelativeLayout canvas = findViewById(R.id.surfaceview_layout);
		this.surfaceView = new SpenSurfaceView(context);
		if (surfaceView == null)
		{
			Toast.makeText(context, "Cannot create new SpenView.", Toast.LENGTH_SHORT)
				.show();
			requestClose();
		}
		//add view to hierarchy
		canvas.addView(surfaceView);
		//screen information
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		try
		{
			// The page is sized to the full screen in pixels.
			noteDoc = new SpenNoteDoc(context, metrics.widthPixels, metrics.heightPixels);
		}
		catch (IOException e)
		{
			Toast.makeText(context, "Cannot create new NoteDoc.", Toast.LENGTH_SHORT)
				.show();
			e.printStackTrace();
			requestClose();
			// Without a document there is no page to attach, so setup stops here.
			return;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			requestClose();
			return;
		}
		//pageDoc
		pageDoc = noteDoc.appendPage();
		pageDoc.setBackgroundColor(Color.BLACK);
		// Clearing history before the listener is registered starts the page with nothing to undo,
		// so the first onUndoable callback comes from a user edit.
		pageDoc.clearHistory();
		//register listener
		pageDoc.setHistoryListener(historyListener);
		//note name
		noteDoc.setAppName("Quick Note");
		
		//surface view
		surfaceView.setPageDoc(pageDoc, true);
		// Falls back to finger input when the device lacks pen support or initialization failed.
		if (!spenEnabled)
			toolType = 1; //finger
		else
			toolType = 2; //spen
		surfaceView.setToolTypeAction(toolType, SpenSurfaceView.ACTION_STROKE);
		//pen settings
		SpenSettingPenInfo penInfo = new SpenSettingPenInfo();
		
		penInfo.color = Color.WHITE;
		// Three density-independent pixels; for example density 2.0 gives a 6-pixel pen.
		penInfo.size = 3 * getResources().getDisplayMetrics().density;
		surfaceView.setPenSettingInfo(penInfo);
	}

	final void requestClose()
	{
		// Hands closing to the host; this view does not remove itself.
		callback.onFinish();
	}
	
	//resources release
	public void release()
	{
		// Each block nulls its field, so a second call skips it.
		if (surfaceView != null)
		{
			surfaceView.close();
			surfaceView = null;
		}
		if (noteDoc != null)
		{
			try
			{
				noteDoc.discard();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			noteDoc = null;
		}
		//release all views
		MemoUtils.recycleView(this);
		
		context = null;
		storage = null;
		animation = null;
		callback = null;
		
		// Nulls the helper listener fields, each of which holds a reference back to this view.
		historyListener = null;
		penListener = null;
		deleteListener = null;
		saveListener = null;
		eraserListener = null;
	}
	//save note
	public void saveNote()
	{
		// Nothing changed since creation or the last save; clearing the flag first means a
		// repeated call writes nothing.
		if (!dirty)
			return;
		dirty = false;
		//success
		if (storage.prepareDirectories())
		{
			// Hides the live surface, then recolors the page for the saved copy: a fixed
			// background color and every object set to black instead of white.
			surfaceView.setVisibility(View.GONE);
			
			pageDoc.setBackgroundColor(0xfffef0a9);
			ArrayList<SpenObjectBase> strokes = pageDoc.getObjectList();
			for (SpenObjectBase stroke: strokes)
			{
				((SpenObjectStroke) stroke).setColor(Color.BLACK);
			}
			surfaceView.update();
			
			SimpleDateFormat timeFormat = new SimpleDateFormat(
				"yyyy_MM_dd_HH_mm_ss");
			// One Date feeds both names, so the pair shares a timestamp, giving names like
			// Screen_off_yyyy_MM_dd_HH_mm_ss.spd and the same name ending in .png.
			Date now = new Date();
			String notePath = storage.getMemoDirPath() + "/" + filePrefix
				+ timeFormat.format(now) + ".spd";
			String imagePath = storage.getCaptureDirPath() + "/"
				+ filePrefix + timeFormat.format(now) + ".png";
			//capture
			SpenCapturePage capture = new SpenCapturePage(context);
			capture.setPageDoc(noteDoc.getPage(0));
			// Captures page 0 at 0.6 of its size; a 1080-pixel-wide page yields an image about 648
			// pixels wide.
			Bitmap bitmap = capture.capturePage(0.6f);
			capture.close();

			FileOutputStream fos = null;
			try
			{
				fos = new FileOutputStream(imagePath);
				// PNG is lossless, so compress ignores the quality value 30.
				bitmap.compress(Bitmap.CompressFormat.PNG, 30, fos);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				// Closed in finally so the stream is released even when compress throws.
				if (fos != null)
					try {fos.close();}
					catch (IOException e) {e.printStackTrace();}
			}
			//save .spd
			try
			{
				// Written after the recoloring, so the stored note holds the recolored page rather
				// than the black one.
				noteDoc.save(notePath);
			}
			catch (IOException e)
			{
				Toast.makeText(context, "Cannot save NoteDoc file.", Toast.LENGTH_SHORT)
					.show();
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	//onclick listener
	private OnClickListener penListener = new PenClickListener(this);

	private OnClickListener eraserListener = new NoteViewEraserListener(this);
	
	private OnClickListener deleteListener = new NoteViewCloseListener(this);
	
	private OnClickListener saveListener = new NoteViewSaveListener(this);

	private SpenPageDoc.HistoryListener historyListener = new HistoryChangeListener(this);
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back saves (if edited) and closes, consuming the event; other keys get the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			saveNote();
			requestClose();
		}
		else
			return super.onKeyDown(keyCode, event);
		return true;
	}
}
