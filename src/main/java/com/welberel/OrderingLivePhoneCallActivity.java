/*
 * Sets up the shared order form in this activity's content view for a live phone call. The form
 * uses the recipient_phone field, the ThnakYou thank-you screen, and the celebrity from the
 * CELEB_NAME and CELEB_ID extras. Requests still running when the screen is destroyed are
 * cancelled by its tag.
 */
package com.welberel;

import android.app.Activity;
import android.os.Bundle;

import com.welberel.app.AppController;
import com.welberel.util.Const;

/**
 * Orders a live phone call from the celebrity of the extras CELEB_NAME and CELEB_ID.
 */
public class OrderingLivePhoneCallActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_form);
		new OrderForm(this, findViewById(android.R.id.content), "Order Live Phone Call-$19.95",
				Const.URL_ORDER_LIVEPHONECALL_ORDER, "recipient_phone",
				"Phone number of the person to call", ThnakYou.class).setCelebrity(
				getIntent().getStringExtra("CELEB_NAME"), getIntent().getStringExtra("CELEB_ID"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppController.getInstance().getRequestQueue().cancelAll(this);
	}
}
