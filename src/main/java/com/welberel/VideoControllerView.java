package com.welberel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/**
 * Playback controls shown in an anchor layout: play/pause, replay, mute and full screen buttons
 * and a progress bar. Like Android's MediaController it disables pausing and seeking when the
 * player says it can't; doPauseResume still plays and pauses.
 */
public class VideoControllerView extends FrameLayout {

	public interface MediaPlayerControl {
		void start();

		void stop();

		void pause();

		int getDuration();

		int getCurrentPosition();

		void seekTo(int pos);

		boolean isPlaying();

		int getBufferPercentage();

		boolean canPause();

		boolean canSeekBackward();

		boolean canSeekForward();

		boolean isFullScreen();

		void toggleFullScreen();

		boolean isVolumeUp();

		void toggleVolume();
	}

	private MediaPlayerControl mPlayer;
	private Button mPauseButton, mVolumeButton, mFullscreenButton;
	private SeekBar mProgress;

	private final Runnable mShowProgress = new Runnable() {
		@Override
		public void run() {
			show();
		}
	};

	public VideoControllerView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.media_controller, this);
		mPauseButton = (Button) findViewById(R.id.pause);
		mPauseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				doPauseResume();
			}
		});
		findViewById(R.id.replay).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPlayer.stop();
				mPlayer.start();
				show();
			}
		});
		mVolumeButton = (Button) findViewById(R.id.volume);
		mVolumeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPlayer.toggleVolume();
				show();
			}
		});
		mFullscreenButton = (Button) findViewById(R.id.fullscreen);
		mFullscreenButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPlayer.toggleFullScreen();
				show();
			}
		});
		mProgress = (SeekBar) findViewById(R.id.mediacontroller_progress);
		mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				if (fromUser) {
					mPlayer.seekTo((int) ((long) mPlayer.getDuration() * progress / 1000));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		mPlayer = player;
	}

	/**
	 * Puts the controls in the anchor, taking them out of any earlier one.
	 */
	public void setAnchorView(ViewGroup view) {
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		view.addView(this, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the controls in the player's present state, and keeps the progress moving while it
	 * plays.
	 */
	public void show() {
		setVisibility(VISIBLE);
		mPauseButton.setText(mPlayer.isPlaying() ? "Pause" : "Play");
		mPauseButton.setEnabled(mPlayer.canPause() || !mPlayer.isPlaying());
		mVolumeButton.setText(mPlayer.isVolumeUp() ? "Mute" : "Sound");
		mFullscreenButton.setText(mPlayer.isFullScreen() ? "Exit full screen" : "Full screen");
		mProgress.setEnabled(mPlayer.canSeekBackward() || mPlayer.canSeekForward());
		mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * 10);
		removeCallbacks(mShowProgress);
		// The position and duration are asked only of a playing player, as an unprepared one has
		// none.
		if (mPlayer.isPlaying()) {
			int duration = mPlayer.getDuration();
			if (duration > 0) {
				mProgress.setProgress((int) (1000L * mPlayer.getCurrentPosition() / duration));
			}
			postDelayed(mShowProgress, 1000);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		removeCallbacks(mShowProgress);
	}

	public void doPauseResume() {
		if (mPlayer.isPlaying()) {
			mPlayer.pause();
		} else {
			mPlayer.start();
		}
		show();
	}
}
