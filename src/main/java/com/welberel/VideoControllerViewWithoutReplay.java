/*
 * Builds the full controller, then hides replay with GONE so the layout keeps no room for it. The
 * nested interface adds nothing to the parent's.
 */
package com.welberel;

import android.content.Context;

/**
 * VideoControllerView without its replay button.
 */
public class VideoControllerViewWithoutReplay extends VideoControllerView {

	public interface MediaPlayerControl extends VideoControllerView.MediaPlayerControl {
	}

	public VideoControllerViewWithoutReplay(Context context) {
		super(context);
		findViewById(R.id.replay).setVisibility(GONE);
	}
}
