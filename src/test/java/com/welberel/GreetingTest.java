/*
 * Robolectric tests that start MainActivity through Screens and move between screens by clicking
 * real buttons. Each test waits with Screens.idleUntil or the main looper before asserting on
 * texts, visibilities, toasts and dialogs. The main field holds the launcher of the latest start,
 * so later steps can look up the activity it opened.
 */
package com.welberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.welberel.model.GridViewModel;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 8-11: the celebrity directory, the video greeting card center, the purchased greeting and
 * the celebrities who make email video cards.
 */
@RunWith(RobolectricTestRunner.class)
public class GreetingTest {

	/**
	 * Replaced on every submit and in the last test, so it always refers to the newest launcher.
	 */
	MainActivity main;

	/** Enters the access code on page 2 and submits it. */
	View submit(String code) throws Exception {
		// Each submit starts again from Screens.start, so a second submit in one test runs on a
		// new launcher rather than the old page.
		main = Screens.start();
		View page = Screens.page(main, 2);
		((EditText) page.findViewById(R.id.access_code)).setText(code);
		page.findViewById(R.id.submit_btn).performClick();
		return page;
	}

	static String text(SucessVideoGreetingCardOrderPageActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void theDirectoryShowsTheServersCelebrities() throws Exception {
		GridView grid = (GridView) Screens.page(Screens.start(), 1).findViewById(R.id.gridview);
		// The grid gets an adapter only once the directory answer reaches its listener, so names
		// are read only after that.
		Screens.idleUntil(() -> grid.getAdapter() != null);
		assertTrue(Screens.texts(grid).containsAll(Arrays.asList("Ann Example", "Bob Sample", "Cy Standin")));
	}

	@Test
	public void anAccessCodeOpensTheGreetingWhoseVideoPlays() throws Exception {
		submit("OPEN1");
		SucessVideoGreetingCardOrderPageActivity page = Screens.next(main,
				SucessVideoGreetingCardOrderPageActivity.class);
		assertEquals("Pat", text(page, R.id.puraches_data_text));
		assertEquals("Happy birthday, Sam!", text(page, R.id.note_data_Text));
		assertEquals("4", text(page, R.id.view_remaing_data_text));
		// The greeting screen's controller must have its replay button GONE, as
		// VideoControllerViewWithoutReplay leaves it.
		assertEquals(View.GONE, page.findViewById(R.id.replay).getVisibility());
		// Runs the main looper's pending tasks so that work posted during setup has finished
		// before the tap.
		shadowOf(Looper.getMainLooper()).idle();
		page.findViewById(R.id.videoSurface).performClick();
		// A tap on the surface must start playback, after which show labels the button "Pause".
		assertEquals("Pause", ((Button) page.findViewById(R.id.pause)).getText().toString());
		page.findViewById(R.id.purchase_livecall_btn).performClick();
		// The live call button must finish this screen and move the home pager to page 1.
		assertTrue(page.isFinishing());
		assertEquals(1, Home_fragment.pager.getCurrentItem());
	}

	@Test
	public void replayCountsTheViewsDownAndKeepsTheGreetingOnceNoneAreLeft() throws Exception {
		submit("REPLAY2");
		SucessVideoGreetingCardOrderPageActivity page = Screens.next(main,
				SucessVideoGreetingCardOrderPageActivity.class);
		// REPLAY2 starts with one view left. Each replay opens a new greeting screen with one
		// fewer, here 1 then 0. A replay at 0 must show the no-views dialog instead.
		assertEquals("1", text(page, R.id.view_remaing_data_text));
		page.findViewById(R.id.replay__btn).performClick();
		page = Screens.next(page, SucessVideoGreetingCardOrderPageActivity.class);
		assertEquals("0", text(page, R.id.view_remaing_data_text));
		page.findViewById(R.id.replay__btn).performClick();
		assertEquals("This video greeting card has no views left.", Screens.dialogText());
		page = Robolectric.buildActivity(SucessVideoGreetingCardOrderPageActivity.class).setup().get();
		assertEquals("Kim", text(page, R.id.note_for));
		// An entry with only a video_url replaces the first greeting in
		// Video_greeting_fragment.gridList. A screen made from it must show an empty note_for
		// rather than fail.
		GridViewModel lacking = new GridViewModel();
		lacking.setJsonObj(new JSONObject("{\"video_url\":\"https://stargreetings.example/v.mp4\"}"));
		Video_greeting_fragment.gridList.set(0, lacking);
		// Only create runs here, so the empty note_for must already be set by then.
		page = Robolectric.buildActivity(SucessVideoGreetingCardOrderPageActivity.class).create().get();
		assertEquals("", text(page, R.id.note_for));
	}

	@Test
	public void anEmptyCodeSendsNothingAndAWrongOneIsRefused() throws Exception {
		// An empty code must give the toast and leave no dialog showing.
		submit("");
		assertEquals("Enter access code", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		submit("NOSUCH");
		assertEquals("The access code you have entered is invalid or expired. Please try again.",
				Screens.dialogText());
		// The user leaves before the answer comes, which then reaches no screen.
		submit("NOSUCH");
		// The activity in Screens.started is destroyed while the last NOSUCH request may still be
		// out. The sleep and idle then let any late answer arrive, and the test passes only if
		// nothing throws.
		Screens.started.pause().stop().destroy();
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theEmailVideoCelebritiesOpenTheDetailsOfTheOneTapped() throws Exception {
		main = Screens.start();
		Screens.page(main, 2).findViewById(R.id.click_here_btn).performClick();
		EmailVideoCelebActivity celebs = Screens.next(main, EmailVideoCelebActivity.class);
		GridView grid = (GridView) celebs.findViewById(R.id.gridview);
		// Waits for all three cells, so children 0 to 2 exist before they are used.
		Screens.idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
		// Asks for position 1 while passing in the view of position 0. The recycled view must no
		// longer show the first celebrity's name.
		View recycled = ((BaseAdapter) grid.getAdapter()).getView(1, grid.getChildAt(0), grid);
		assertFalse(Screens.texts(recycled).contains("Ann Example"));
		// The third cell's details button must finish the list and open the detail screen for "Cy
		// Standin".
		grid.getChildAt(2).findViewById(R.id.view_details_btn).performClick();
		assertTrue(celebs.isFinishing());
		DetailOfCelebActivity detail = Screens.next(celebs, DetailOfCelebActivity.class);
		assertEquals("Cy Standin", ((TextView) detail.findViewById(R.id.textName)).getText().toString());
	}
}
