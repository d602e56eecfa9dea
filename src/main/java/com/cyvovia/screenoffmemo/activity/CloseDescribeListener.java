package com.cyvovia.screenoffmemo.activity;

import android.view.View;

/**
 * Closes the notice screen.
 */
class CloseDescribeListener implements View.OnClickListener {
    final DescribeActivity activity;

    CloseDescribeListener(final DescribeActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
