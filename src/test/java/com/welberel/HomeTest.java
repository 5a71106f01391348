package com.welberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void startStoresThePromoAndShowsHome() throws Exception {
		MainActivity activity = Screens.start();
		assertEquals("https://starline.example/videos/promo.mp4", activity
				.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("VIDEO_URL", null));
		GridView grid = (GridView) Screens.page(activity, 0).findViewById(R.id.gridview);
		Screens.idleUntil(() -> grid.getAdapter() != null);
		assertEquals(3, grid.getAdapter().getCount());
		assertTrue(Screens.texts(grid).toString(), Screens.texts(grid).contains("Ann Example"));
	}
}
