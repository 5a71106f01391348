/*
 * Sets up the shared order form in this activity's content view for an email video greeting card.
 * The form uses the recipient_email field, the ThnakYouVideo thank-you screen, and the celebrity
 * from the CELEB_NAME and CELEB_ID extras. The form's requests carry this activity's tag, so
 * onDestroy cancels any still running.
 */
package com.welberel;

import android.app.Activity;
import android.os.Bundle;

import com.welberel.app.AppController;
import com.welberel.util.Const;

/**
 * Orders an email video greeting card from the celebrity of the extras CELEB_NAME and CELEB_ID.
 */
public class OrderingEmailVideoGreetingCarrdActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_form);
		new OrderForm(this, findViewById(android.R.id.content), "Order Video Greeting Card-$5",
				Const.URL_EMAIL_VIDEO_GREETING_CARD_ORDER, "recipient_email",
				"Email of the person the card is for", ThnakYouVideo.class).setCelebrity(
				getIntent().getStringExtra("CELEB_NAME"), getIntent().getStringExtra("CELEB_ID"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppController.getInstance().getRequestQueue().cancelAll(this);
	}
}
