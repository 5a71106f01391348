/*
 * Thank-you screen for a personal appearance order. It sets two headings styled with Html and one
 * note line, and both the action bar's up button and the back key finish the activity.
 */
package com.welberel;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class ThankYouPersAppearanceActivity extends Activity {

	TextView textView1, textView2;
	TextView textViewL1, textViewL2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thank_you_pers_appearance);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);

		// Shows the up arrow, makes it clickable, and hides the app icon, so the home item that
		// onOptionsItemSelected handles is just the arrow.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(false);

		String title1 = "<big>T</big><small>HANK </small> <big>Y</big><small>OU </small> <big>F</big><small>OR </small> <big>Y</big><small>OUR </small> <big>O</big><small>RDER </small>";
		String title2 = "<big>P</big><small>LEASE </small> <big>N</big><small>OTE </small>";

		// Html.fromHtml turns the big and small tags into size spans, so each word gets a large
		// first letter.
		textView1.setText(Html.fromHtml(title1));
		textView2.setText(Html.fromHtml(title2));

		String txt1 = "You'll receive an email within 5 days confirming the status of the order.";

		textViewL2 = (TextView) findViewById(R.id.textViewL2_2);
		textViewL2.setText(txt1);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish(); // Goes back to previous view
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

}
