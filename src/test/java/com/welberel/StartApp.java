package com.welberel;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the launcher under Robolectric, printing what the first screen shows once
 * the promo and the celebrity grid have loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Screens.start();
		View home = Screens.page(activity, 0);
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		Screens.idleUntil(() -> grid.getAdapter() != null);
		for (String text : Screens.texts(home)) {
			System.out.println(text);
		}
	}
}
