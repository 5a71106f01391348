/*
 * Thank-you screen for a press release video order. onCreate sets two headings styled with Html
 * and one paragraph about recording and delivery by email, and both the up button and the back key
 * finish the activity.
 */
package com.welberel;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class ThnakYouPagePressReleaseActivity extends Activity {

	TextView textView1, textView2;
	TextView textViewL1, textViewL2, textViewL3, textViewL4, textViewL5,
			textViewL6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thnak_you_page_press_release);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);

		// Shows the up arrow, makes it clickable, and hides the app icon.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(false);

		String title1 = "<big>T</big><small>HANK </small> <big>Y</big><small>OU </small> <big>F</big><small>OR </small> <big>Y</big><small>OUR </small> <big>O</big><small>RDER </small>";
		String title2 = "<big>P</big><small>LEASE </small> <big>N</big><small>OTE </small>";

		// Html.fromHtml turns the big and small tags into size spans, giving each heading word a
		// large first letter.
		textView1.setText(Html.fromHtml(title1));
		textView2.setText(Html.fromHtml(title2));

		String txt1 = "Thank you for your order. It has now been forwarded to the celebrity you selected who should be able to record it sometime during the next 7 day (some orders may take longer to complete during peak demand periods). Once it been completed our system will notify you by emailing you a link to it so that you can download the video and use it for press / news/ promotional purposes.";

		// Only the textViewL2_2 line gets text. The other fields declared above are never bound.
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
		// Logs under the tag "Finish" each time the back key closes this screen.
		Log.i("Finish", "Finish Called");
		finish();
	}

}
