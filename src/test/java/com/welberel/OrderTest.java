/*
 * Drives each of the four orders: it picks a spinner entry on the first celebrity's detail screen,
 * fills the resulting form and waits for the matching thank-you activity. The live call and video
 * card open their own activities. The telephonic appearance moves the shared pager to page 3, and
 * the press release puts its form in the container fragment. pick stores the launcher in main so
 * the tests can reach those pages and fragments. Other tests check refusals: no celebrity chosen,
 * an empty field, and the server's own reason shown in a dialog.
 */
package com.welberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 4-7: the four orders, from the detail screen's spinner through the form to the thank-you
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/**
	 * Set by pick, and by nothing else in this class.
	 */
	MainActivity main;

	/** Ann Example's detail screen with the spinner's entry picked. */
	DetailOfCelebActivity pick(String entry) throws Exception {
		main = Screens.start();
		DetailOfCelebActivity detail = HomeTest.details(main, 0);
		Spinner spinner = (Spinner) detail.findViewById(R.id.subject_spinner);
		for (int i = 0; i < spinner.getCount(); i++) {
			// Matches the whole label, price included.
			if (spinner.getItemAtPosition(i).equals(entry)) {
				spinner.setSelection(i);
			}
		}
		// Runs the selection handling queued on the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		// Picking an order entry closes the detail screen.
		assertTrue(detail.isFinishing());
		return detail;
	}

	/** Fills the form and sends it. */
	static void send(View form, String name, String email, String detail) {
		((EditText) form.findViewById(R.id.buyer_name)).setText(name);
		((EditText) form.findViewById(R.id.buyer_email)).setText(email);
		((EditText) form.findViewById(R.id.order_detail)).setText(detail);
		// The click comes last, so validation sees all three fields.
		form.findViewById(R.id.submit_btn).performClick();
	}

	@Test
	public void liveCallOrderIsThanked() throws Exception {
		Activity order = Screens.next(pick("Order Live Phone Call-$19.95"), OrderingLivePhoneCallActivity.class);
		// The form's first visible text ends with the chosen celebrity's name.
		assertTrue(Screens.texts(order.findViewById(android.R.id.content)).get(0).endsWith("Ann Example"));
		send(order.findViewById(android.R.id.content), "Pat", "pat@mail.example", "555 0100");
		ThnakYou thanks = Screens.next(order, ThnakYou.class);
		assertEquals("Turn on the answering machine or voice mail",
				((TextView) thanks.findViewById(R.id.textViewL3_2)).getText().toString());
	}

	@Test
	public void emailVideoCardOrderIsThanked() throws Exception {
		Activity order = Screens.next(pick("Order Video Greeting Card-$5"),
				OrderingEmailVideoGreetingCarrdActivity.class);
		send(order.findViewById(android.R.id.content), "Pat", "pat@mail.example", "sam@mail.example");
		ThnakYouVideo thanks = Screens.next(order, ThnakYouVideo.class);
		assertEquals("You will receive your video greeting card within 48 hours.",
				((TextView) thanks.findViewById(R.id.textViewL3_2)).getText().toString());
	}

	@Test
	public void telephonicAppearanceOrderIsThanked() throws Exception {
		pick("Order Telephonic Appearance-$300");
		// This entry switches the pager instead of starting an activity.
		assertEquals(3, Home_fragment.pager.getCurrentItem());
		View form = Screens.page(main, 3);
		assertTrue(Screens.texts(form).get(0).endsWith("Ann Example"));
		send(form, "Pat", "pat@mail.example", "555 0100");
		// The form lives in the launcher's pager, so the thank-you screen is started from main.
		ThankYouPersAppearanceActivity thanks = Screens.next(main, ThankYouPersAppearanceActivity.class);
		assertTrue(Screens.texts(thanks.findViewById(R.id.textViewL2_2)).get(0).startsWith("You'll receive an email"));
	}

	@Test
	public void videoPressReleaseOrderIsThankedAndBackReturnsToThePager() throws Exception {
		pick("Order Video Press Release-$300");
		// Lets the fragment transaction that shows the form commit.
		shadowOf(Looper.getMainLooper()).idle();
		View form = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
		assertTrue(Screens.texts(form).get(0).endsWith("Ann Example"));
		send(form, "Pat", "pat@mail.example", "We open a new shop.");
		Screens.next(main, ThnakYouPagePressReleaseActivity.class);
		main.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// Back pops the press-release fragment, which detaches its view.
		assertNull(form.getParent());
	}

	@Test
	public void anEmptyFieldOrNoCelebritySendsNothing() throws Exception {
		// Clears the chosen-celebrity flag, so the page 3 form has no celebrity.
		DetailOfCelebActivity.flag = false;
		View form = Screens.page(Screens.start(), 3);
		// Counts dialogs first, so the check below proves a refused send opens none.
		int dialogs = ShadowDialog.getShownDialogs().size();
		send(form, "Pat", "pat@mail.example", "555 0100");
		assertEquals("Choose a celebrity in the directory first", ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		Activity order = Screens.next(pick("Order Live Phone Call-$19.95"), OrderingLivePhoneCallActivity.class);
		dialogs = ShadowDialog.getShownDialogs().size();
		// The email is empty.
		send(order.findViewById(android.R.id.content), "Pat", "", "555 0100");
		assertEquals("Fill in every field", ShadowToast.getTextOfLatestToast());
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void aRefusalShowsTheServersReason() throws Exception {
		Activity order = Screens.next(pick("Order Video Greeting Card-$5"),
				OrderingEmailVideoGreetingCarrdActivity.class);
		// A single space gets past the app's own check, and the server's refusal then names the
		// field.
		send(order.findViewById(android.R.id.content), "Pat", "pat@mail.example", " ");
		assertEquals("Missing: recipient_email", Screens.dialogText());
	}
}
