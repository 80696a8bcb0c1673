/*
 * A translucent strip added once to the bottom of the activity's content view; each show makes it
 * visible and schedules the hide runnable.
 */
package com.obnetra.lorrovan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A small controller bar over the bottom of the activity's content; show() brings it up for
 * three seconds.
 */
public class VideoControllerView extends FrameLayout {

	private static final int TIMEOUT = 3000;

	private final Runnable hide = new Runnable() {
		@Override
		public void run() {
			setVisibility(GONE);
		}
	};

	public VideoControllerView(Context context) {
		super(context);
		setBackgroundColor(Color.argb(160, 0, 0, 0));
		setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
	}

	public void show() {
		if (getParent() == null) {
			// The cast requires the view to be built with an Activity context.
			ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
			content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
		setVisibility(VISIBLE);
		// Dropping the pending hide first makes each show restart the full three seconds.
		removeCallbacks(hide);
		postDelayed(hide, TIMEOUT);
	}
}
