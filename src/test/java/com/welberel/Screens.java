package com.welberel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as a user does, against the stand-in server, and reads its screens.
 */
class Screens {

	/** The launcher that start made, to leave it. */
	static ActivityController<MainActivity> started;

	/** Runs the main looper until done, as the server's answers come in; 15 s at most. */
	static void idleUntil(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the screen did not get there in 15 s");
			}
			Thread.sleep(20);
		}
	}

	/** The launcher, once the promo has come and the pager shows the sections. */
	static MainActivity start() throws Exception {
		// The device's part: any video address plays two minutes.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(120000, 0));
		Home_fragment.pager = null;
		started = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = started.get();
		idleUntil(() -> Home_fragment.pager != null && Home_fragment.pager.getAdapter() != null);
		return activity;
	}

	/** Page position of the pager, made if need be. */
	static View page(MainActivity activity, int position) throws Exception {
		Home_fragment.pager.setCurrentItem(position);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment fragment = activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
		return fragment.getView();
	}

	/** The next activity of that type that the app starts, set up, once the app has started it. */
	static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		Intent[] found = new Intent[1];
		idleUntil(() -> {
			for (Intent intent; found[0] == null
					&& (intent = shadowOf(from).getNextStartedActivity()) != null;) {
				if (intent.getComponent().getClassName().equals(type.getName())) {
					found[0] = intent;
				}
			}
			return found[0] != null;
		});
		return Robolectric.buildActivity(type, found[0]).setup().get();
	}

	/** The text of the commonldialog1 dialog, once it shows. */
	static String dialogText() throws Exception {
		Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.text) != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		return ((TextView) dialog.findViewById(R.id.text)).getText().toString();
	}

	/** Every text shown under a view, in order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		} else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			texts.add(((TextView) view).getText().toString());
		}
		return texts;
	}
}
