/*
 * Closes the uninstall-information screen when its close button is tapped; the registered flag was
 * already cleared when the screen was created.
 */
package com.cyvovia.screenoffmemo.activity;

import android.view.View;

class CloseDescribeListener implements View.OnClickListener {
    final DescribeActivity activity;

    CloseDescribeListener(final DescribeActivity ref) {
        activity = ref;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
