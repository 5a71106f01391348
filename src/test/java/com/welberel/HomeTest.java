/*
 * Robolectric tests of the launch path: the promo preference, the home grid and its video, the
 * detail screen reached from a grid cell, and the parsing in Home_fragment.celebrities and
 * addCelebrities. The home and details helpers wait for the grid's adapter and then click through,
 * so each test starts from a loaded page.
 */
package com.welberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.welberel.model.GridViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1-3: the start, the home page and the celebrity detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** The home page once its grid has loaded. */
	static View home(MainActivity activity) throws Exception {
		View home = Screens.page(activity, 0);
		GridView grid = (GridView) home.findViewById(R.id.gridview);
		// Page 0's grid is filled from a request answer, so the helper returns only once the
		// adapter is set.
		Screens.idleUntil(() -> grid.getAdapter() != null);
		return home;
	}

	/** The detail screen of the celebrity at position in the home grid. */
	static DetailOfCelebActivity details(MainActivity activity, int position) throws Exception {
		GridView grid = (GridView) home(activity).findViewById(R.id.gridview);
		// getChildAt indexes the laid-out children, so position equals an item position only while
		// the grid shows from its first item.
		grid.getChildAt(position).findViewById(R.id.view_details_btn).performClick();
		return Screens.next(activity, DetailOfCelebActivity.class);
	}

	@Test
	public void startStoresThePromoAndShowsHomeWithTheServersCelebrities() throws Exception {
		MainActivity activity = Screens.start();
		// The preferences are read under the literal name MyPrefsFile, which must equal
		// Home_fragment.MY_PREFS_NAME for this to find the saved promo URL.
		assertEquals("https://starline.example/videos/promo.mp4", activity
				.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("VIDEO_URL", null));
		View home = home(activity);
		// textViewNoCeleb must show the celebrity count, "3" for the three names checked next.
		assertEquals("3", ((TextView) home.findViewById(R.id.textViewNoCeleb)).getText().toString());
		assertTrue(Screens.texts(home).containsAll(Arrays.asList("Ann Example", "Bob Sample", "Cy Standin")));
	}

	@Test
	public void aTapOnTheVideoPlaysAndPausesIt() throws Exception {
		View home = home(Screens.start());
		Button pause = (Button) home.findViewById(R.id.pause);
		// The two taps toggle playback. The first labels the button "Pause" and hides
		// surface_play; the second brings back "Play" and shows it again.
		home.findViewById(R.id.videoSurface).performClick();
		assertEquals("Pause", pause.getText().toString());
		assertEquals(View.INVISIBLE, home.findViewById(R.id.surface_play).getVisibility());
		home.findViewById(R.id.videoSurface).performClick();
		assertEquals("Play", pause.getText().toString());
		assertEquals(View.VISIBLE, home.findViewById(R.id.surface_play).getVisibility());
	}

	@Test
	public void viewDetailsShowsTheCelebritysOffersAndOrders() throws Exception {
		DetailOfCelebActivity detail = details(Screens.start(), 0);
		List<String> texts = Screens.texts(detail.findViewById(R.id.sucess_order));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ann Example", " Live Calls",
				" Video Greeting Cards", " Phone Appearances", " Video Press Release")));
		Spinner spinner = (Spinner) detail.findViewById(R.id.subject_spinner);
		// A celebrity with every offer gives five items, the fifth being the press release title
		// that Video_press_release_fragment also uses.
		assertEquals(5, spinner.getCount());
		assertEquals("Order Video Press Release-$300", spinner.getItemAtPosition(4));
	}

	@Test
	public void aCelebrityWithNoOffersIsUnavailableToday() throws Exception {
		DetailOfCelebActivity detail = details(Screens.start(), 1);
		assertTrue(Screens.texts(detail.findViewById(R.id.textAvailable_answer)).contains("Unavailable Today"));
		// The celebrity at position 1 has no offers, so only one item remains.
		assertEquals(1, ((Spinner) detail.findViewById(R.id.subject_spinner)).getCount());
	}

	@Test
	public void detailsMadeAgainAfterTheProcessDiedCloseForWantOfTheirList() throws Exception {
		// Clearing both adapters' static gridItems sets up the state a new process would have. A
		// detail screen opened as if from an adapter must then finish rather than read the missing
		// list.
		GridviewAdapter.gridItems = null;
		GridviewAdapterEmailVideo.gridItems = null;
		DetailOfCelebActivity detail = Robolectric.buildActivity(DetailOfCelebActivity.class,
				new Intent().putExtra("INTENT_FROM", "ADAPTER")).setup().get();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void celebritiesAreReadUntilOneLacksAField() throws Exception {
		// An empty data array, here with a "false" status, gives no celebrities.
		assertEquals(0, Home_fragment.celebrities(new JSONObject("{\"status\":\"false\",\"data\":[]}")).size());
		JSONObject whole = new JSONObject("{\"celebrity_id\":\"1\",\"celebrity_name\":\"A\",\"thumb\":\"\","
				+ "\"big_img\":\"\",\"credits\":\"\",\"status\":\"\",\"email_video\":\"yes\",\"appearances\":\"\","
				+ "\"capabilities\":\"\",\"video_press_release\":\"\",\"vpr_status\":\"\",\"photo_url\":\"\"}");
		List<GridViewModel> list = new ArrayList<GridViewModel>();
		try {
			// The second object has only celebrity_id, so reading it throws JSONException, which
			// the test expects. The list keeps the one object read before it, and the third is
			// never added.
			Home_fragment.addCelebrities(new JSONArray().put(whole).put(new JSONObject("{\"celebrity_id\":\"2\"}"))
					.put(whole), list);
		} catch (org.json.JSONException expected) {
		}
		assertEquals(1, list.size());
		// The kept model's getCel_email returns the email_video field, "yes" here.
		assertEquals("yes", list.get(0).getCel_email());
	}
}
