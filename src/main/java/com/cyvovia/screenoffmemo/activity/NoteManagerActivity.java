/*
 * Lists saved memo snapshots in a grid and controls the background screen-state service. onCreate
 * wires the delete button, the enable switch and the uninstall row to listener classes. It also
 * brings the service in line with the stored preference and opens DescribeActivity while the
 * registered flag is set. onResume reloads the PNG list from storage and replaces the adapter each
 * time, so memos saved in the editor appear on return. Package-visible fields such as adapter,
 * selectionMode, deleteButton, enableSwitch and storage are shared with those listeners and the
 * adapter.
 */
package com.cyvovia.screenoffmemo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvovia.screenoffmemo.R;
import com.cyvovia.screenoffmemo.service.ScreenStateService;
import com.cyvovia.screenoffmemo.utils.AppPrefs;
import com.cyvovia.screenoffmemo.utils.MemoUtils;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class NoteManagerActivity extends Activity {
    private ArrayList<NoteItem> notes;
    Button deleteButton;
    SwitchCompat enableSwitch;
    final DialogInterface.OnClickListener confirmListener = new UninstallConfirmListener(this);
    private TextView noMemoText;
    private GridView gridView;
    private View uninstallLayout;
    Context context;
    MemoUtils storage;
    NoteGridAdapter adapter;
    /**
     * When true, back leaves selection mode through the adapter instead of closing the screen.
     */
    boolean selectionMode = false;
    private final View.OnClickListener deleteListener = new DeleteClickListener(this);

    private final View.OnClickListener uninstallListener = new UninstallClickListener(this);

    /**
     * Shows the no-memo text and hides the grid when the list is empty, and the reverse otherwise.
     * It needs notes to be loaded first, as in onResume.
     */
    final void updateEmptyState() {
        if (this.notes.size() == 0) {
            this.noMemoText.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.GONE);
            return;
        }
        this.noMemoText.setVisibility(View.GONE);
        this.gridView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the switch state and starts or stops ScreenStateService to match, so the preference
     * and the service are set together.
     */
    final void setServiceEnabled(boolean enabled) {
        AppPrefs.setEnable(enabled);
        Intent intent = new Intent(this, ScreenStateService.class);
        if (enabled) {
            startService(intent);
        } else {
            stopService(intent);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.selectionMode) {
            this.adapter.toggleSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.note_manager_layout);
        this.context = this;
        this.uninstallLayout = findViewById(R.id.uninstall_layout);
        this.noMemoText = findViewById(R.id.no_memo_text);
        this.gridView = findViewById(R.id.gridlayout);
        this.deleteButton = findViewById(R.id.delete_btn);
        this.enableSwitch = findViewById(R.id.enable_switch);
        this.storage = new MemoUtils();
        // If the directories cannot be prepared, no listeners are attached and the service is not
        // touched, though onResume still lists memos.
        if (this.storage.prepareDirectories()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.deleteButton.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.GRAY), null, null));
            } else {
                this.deleteButton.setBackground(null);
            }
            this.deleteButton.setOnClickListener(this.deleteListener);
            boolean isEnable = AppPrefs.isEnable();
            // The stored value is applied before the switch listener is attached, so setChecked
            // does not fire the listener.
            setServiceEnabled(isEnable);
            this.enableSwitch.setChecked(isEnable);
            this.enableSwitch.setOnCheckedChangeListener(new EnableSwitchListener(this));
            this.uninstallLayout.setOnClickListener(this.uninstallListener);
            if (AppPrefs.isRegistered()) {
                startActivity(new Intent(this, DescribeActivity.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh list and adapter are built on each resume rather than updating the old ones.
        this.notes = this.storage.listPngMemos();
        this.adapter = new NoteGridAdapter(this, this.notes);
        this.gridView.setAdapter(this.adapter);
        updateEmptyState();
    }
}
