/*
 * Robolectric tests for the VIP room on pager page 4 and the member sign-in on page 5.
 * PostingWebView replaces WebView.postUrl and records the address and body it receives in static
 * fields. This lets the sign-in test check what the web activity posts once it has been started
 * and set up. Both tests drive the real screens through Screens and run the main looper until the
 * server's answers have arrived.
 */
package com.welberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Jobs 12-13: the VIP room and the member sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemberTest.PostingWebView.class)
public class MemberTest {

	/** Robolectric's WebView, keeping what is posted to it. */
	@Implements(WebView.class)
	public static class PostingWebView extends ShadowWebView {
		/**
		 * Static, so the test can read it after the click without finding the shadow instance; it
		 * lives for the whole JVM, so the latest post wins.
		 */
		static String url;
		static String data;

		@Implementation
		protected void postUrl(String url, byte[] postData) {
			PostingWebView.url = url;
			// A form-encoded body is plain ASCII, so decoding it with the default charset gives
			// back the sent text.
			PostingWebView.data = new String(postData);
		}
	}

	@Test
	public void theVipRoomListsTheServersPosts() throws Exception {
		ListView list = (ListView) Screens.page(Screens.start(), 4).findViewById(R.id.list);
		// The list fills asynchronously, so this waits until the adapter is set and exactly two
		// rows are laid out.
		Screens.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
		// Screens.texts returns the first row's visible texts in layout order: sender line,
		// message, date.
		assertEquals(Arrays.asList("From: Ann Example", "Thank you for a great year!", "2026-12-01"),
				Screens.texts(list.getChildAt(0)));
	}

	@Test
	public void signingInPostsTheNameAndPasswordAndAnEmptyFieldOpensNothing() throws Exception {
		MainActivity main = Screens.start();
		View page = Screens.page(main, 5);
		((EditText) page.findViewById(R.id.username)).setText("fan one");
		page.findViewById(R.id.sign_in_btn).performClick();
		// Only the user name is filled, so the click is refused with this toast.
		assertEquals("Enter user name and password", ShadowToast.getTextOfLatestToast());
		// A refused sign-in starts no activity.
		assertNull(shadowOf(main).peekNextStartedActivity());
		((EditText) page.findViewById(R.id.password)).setText("p&ss=1");
		page.findViewById(R.id.sign_in_btn).performClick();
		// Waits for the app to start MemSignInWebActivity and sets it up, and that setup makes the
		// post recorded above.
		Screens.next(main, MemSignInWebActivity.class);
		assertEquals("https://members.starline.example/sign_in.php", PostingWebView.url);
		// Form encoding turns the space into '+', '&' into %26 and '=' into %3D, so the password
		// cannot split into extra fields.
		assertEquals("username=fan+one&password=p%26ss%3D1", PostingWebView.data);
	}
}
