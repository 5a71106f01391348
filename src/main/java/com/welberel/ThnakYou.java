/*
 * Thank-you screen for a celebrity call order. onCreate sets two headings styled with Html and six
 * note lines from string literals, and both the up button and the back key finish the activity.
 */
package com.welberel;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class ThnakYou extends Activity {

	TextView textView1, textView2;
	TextView textViewL1, textViewL2, textViewL3, textViewL4, textViewL5,
			textViewL6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thank_you_activity);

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

		String txt1 = "Deactivate your call blocker- privacy manager immediatly or the call order will be cancelled and no refund will be made";
		String txt2 = "Turn on the answering machine or voice mail";
		String txt3 = "Make sure the person you've purchased this call for knows that it's coming";
		String txt4 = "If you happen to pick up the phone when the celebrity calls, please don't put them on hold as they have only limited amount of time to deliver their message to you";
		String txt5 = "Please check your site regularly for new celebrities";
		String txt6 = "Remember to tell your friends about stargreetings.example";

		// The pairing is uneven: textViewL1 is bound to the textViewL2 id and shows txt6. Each
		// later field textViewLn is bound to textViewLn_2 and shows the text one number lower, for
		// example textViewL5 with textViewL5_2 and txt4.
		textViewL1 = (TextView) findViewById(R.id.textViewL2);
		textViewL1.setText(txt6);

		textViewL2 = (TextView) findViewById(R.id.textViewL2_2);
		textViewL2.setText(txt1);

		textViewL3 = (TextView) findViewById(R.id.textViewL3_2);
		textViewL3.setText(txt2);

		textViewL4 = (TextView) findViewById(R.id.textViewL4_2);
		textViewL4.setText(txt3);

		textViewL5 = (TextView) findViewById(R.id.textViewL5_2);
		textViewL5.setText(txt4);

		textViewL6 = (TextView) findViewById(R.id.textViewL6_2);
		textViewL6.setText(txt5);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The up arrow finishes the activity, the same as the back key.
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
