/*
 * Shows a static order-confirmation screen. onCreate inflates the layout, fills two headings built
 * from HTML with an enlarged first letter per word, and sets three plain message lines. It also
 * turns the action bar's home icon into an up button. Leaving by that button or by Back finishes
 * the activity and returns to whatever started it.
 */
package com.welberel;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

public class ThnakYouVideo extends Activity {
	
	TextView textView1,textView2;
	
	TextView textViewL1, textViewL2, textViewL3, textViewL4,textViewL5, textViewL6;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);

		setContentView(R.layout.thank_you_video_activity);
		
		textView1 = (TextView)findViewById(R.id.textView1);
		textView2 = (TextView)findViewById(R.id.textView2);
		
		// getActionBar() returns null when the activity's theme has no action bar, so these three
		// calls need a theme that provides one.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(false);
		
		// Each word puts its first letter in big and the rest in small; Html.fromHtml turns these
		// tags into relative-size spans, giving a small-caps look.
		String s1 = "<big>T</big><small>HANK </small> <big>Y</big><small>OU </small> <big>F</big><small>OR </small> <big>Y</big><small>OUR </small> <big>O</big><small>RDER </small>";
		String s2 = "<big>P</big><small>LEASE </small> <big>N</big><small>OTE </small>";
		textView1.setText(Html.fromHtml(s1));
		textView2.setText(Html.fromHtml(s2));
	

		String l2 = " An email video greeting card will be e-mailed to the individual you purchased it for as soon as your payment clears";
		String l3= "You will receive your video greeting card within 48 hours.";
		String l4 = "Rember to tell all your friends about StarCards.example";



textViewL2 = (TextView)findViewById(R.id.textViewL2_2);
textViewL2.setText(l2);

textViewL3 = (TextView)findViewById(R.id.textViewL3_2);
textViewL3.setText(l3);

textViewL4 = (TextView)findViewById(R.id.textViewL4_2);
textViewL4.setText(l4);
}

	

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnValue = false;
		int id = item.getItemId();

		// android.R.id.home is the id the platform gives the up button enabled in onCreate;
		// returning true marks the event as handled.
		if (id == android.R.id.home) {

			this.finish();
		
			returnValue = true;
		} else {
			returnValue = super.onOptionsItemSelected(item);
		}

		return returnValue;
	}

	
	  @Override
	  public void onBackPressed() {
	      super.onBackPressed();
	      finish();
	  }
	

}
