/*
 * Shows one celebrity's detail screen and offers a spinner of order types built from that
 * celebrity's availability fields. The celebrity is taken from one of the two grid adapters'
 * static lists, chosen by the "INTENT_FROM" and "Position" extras. Picking a spinner entry either
 * starts an ordering activity with the celebrity's name and id, or finishes and asks Home_fragment
 * to switch fragments. The chosen model is kept in the static grid_model, which the spinner
 * listener reads later. Scrolling past the action bar's height hides the overlaid action bar, and
 * scrolling back to the top shows it again.
 */
package com.welberel;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.welberel.app.AppController;
import com.welberel.model.GridViewModel;

import java.util.ArrayList;
import java.util.List;

public class DetailOfCelebActivity extends Activity implements
		ViewTreeObserver.OnScrollChangedListener {
	/**
	 * Static, so it is shared by every instance; onCreate sets it and the spinner listener reads
	 * it when it builds the order intents.
	 */
	static GridViewModel grid_model;
	TextView textDeatails;
	TextView celebName;
	TextView text_avail1;
	TextView text_avail2;
	TextView text_avail3;
	TextView text_avail4;
	TextView text_avail5;
	NetworkImageView profile_pic;
	/**
	 * Both lists are read from the adapters' static fields at field initialization, before
	 * onCreate runs, so each is null if no adapter of that type has been built in this process.
	 */
	List<GridViewModel> gridValue = GridviewAdapter.gridItems;
	List<GridViewModel> gridValueEmail = GridviewAdapterEmailVideo.gridItems;
	Typeface custom_font;
	AppController appController = AppController.getInstance();
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	Spinner subject_spinner;
	ArrayAdapter<String> adapter;
	ArrayList<String> categories_announcement;
	String subject_spinner_value;
	/**
	 * Set to true just before the activity finishes for a telephonic appearance order; being
	 * static, it keeps that value after this instance is gone.
	 */
	static boolean flag = false;
	/**
	 * Height of the theme's action bar in pixels; onScrollChanged compares the scroll offset
	 * against it.
	 */
	private float mActionBarHeight;

	private ActionBar mActionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView. In overlay mode the action bar
		// floats over the content, so hiding and showing it does not resize the layout.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		setContentView(R.layout.activity_detail_of_celeb);

		// Container that receives one TextView per available service, or the single "Unavailable
		// Today" line.
		LinearLayout textAvailable = (LinearLayout) findViewById(R.id.textAvailable_answer);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Reads the actionBarSize theme attribute, falling back to 0 if it is absent; recycle
		// releases the TypedArray once the value is read.
		TypedArray styledAttributes = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.actionBarSize });
		mActionBarHeight = styledAttributes.getDimension(0, 0);
		styledAttributes.recycle();

		mActionBar = getActionBar();

		ScrollView theScroll = (ScrollView) findViewById(R.id.scrollView1);
		// Registers this activity so onScrollChanged runs on every scroll of scrollView1.
		theScroll.getViewTreeObserver().addOnScrollChangedListener(this);

		custom_font = Typeface.createFromAsset(getAssets(),
				"fonts/OpenSans-Regular.ttf");

		FontHelper.applyFont(this, findViewById(R.id.sucess_order),
				"fonts/OpenSans-Regular.ttf");
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		getActionBar().setDisplayHomeAsUpEnabled(true);

		getActionBar().setDisplayShowHomeEnabled(false);

		// Made again after the process was killed, the screen finds neither adapter's list and has
		// no celebrity to show, so it closes.
		if (gridValue == null && gridValueEmail == null) {
			finish();
			return;
		}
		// "ADAPTER" selects GridviewAdapter's list and any other value selects the email list;
		// GridviewAdapterEmailVideo sends "EMAIL_ADAPTER". A missing Position defaults to index 0.
		if (getIntent().getStringExtra("INTENT_FROM").equalsIgnoreCase(
				"ADAPTER")) {
			int pos = getIntent().getIntExtra("Position", 0);
			grid_model = gridValue.get(pos);
		} else {
			int pos = getIntent().getIntExtra("Position", 0);
			grid_model = gridValueEmail.get(pos);
		}

		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		// Spinner DropDown elements
		categories_announcement = new ArrayList<String>();

		// The prompt sits at index 0 and matches none of the listener's labels, so the spinner's
		// initial selection of position 0 starts no navigation.
		categories_announcement.add("Select Your Order Type");

		profile_pic = (NetworkImageView) findViewById(R.id.profile);
		profile_pic.setImageUrl(grid_model.getCel_profile_pic_large(),
				imageLoader);
		celebName = (TextView) findViewById(R.id.textName);
		celebName.setText(grid_model.getCel_name());
		textDeatails = (TextView) findViewById(R.id.textDetails);
		textDeatails.setText(grid_model.getCel_details());

		// equals is called on each of these values, so none of them may be null.
		String livecall = grid_model.getCel_status();
		String videoGreeting = grid_model.getCel_email();
		String telephoAppearance = grid_model.getCel_appearance();
		String vpr = grid_model.getCel_vpr();
		String vpr_status = grid_model.getCel_vpr_status();

		// For example, status "available", email "no", appearance "yes", vpr "yes" and vpr_status
		// "busy" give the prompt plus the live call and telephonic appearance entries, and two
		// labels. A press release entry needs both vpr and vpr_status to match.
		if ((livecall.equals("available")) || (videoGreeting.equals("yes"))
				|| (telephoAppearance.equals("yes"))
				|| ((vpr.equals("yes")) && (vpr_status.equals("available")))) {
			// Each branch overwrites the string rather than appending to it, because each service
			// gets its own TextView.
			String availabiltyStr = "";
			if (livecall.equals("available")) {
				availabiltyStr = " Live Calls";
				categories_announcement.add("Order Live Phone Call-$19.95");
				text_avail1 = new TextView(this);
				text_avail1.setText(availabiltyStr);
				text_avail1.setTextColor(Color.parseColor("#ff0099cc"));
				text_avail1.setTextSize(14);
				text_avail1.setTypeface(custom_font);
				text_avail1.setGravity(Gravity.CENTER_HORIZONTAL);
				textAvailable.addView(text_avail1);
			}
			if (videoGreeting.equals("yes")) {
				availabiltyStr = " Video Greeting Cards";
				categories_announcement.add("Order Video Greeting Card-$5");
				text_avail2 = new TextView(this);
				text_avail2.setText(availabiltyStr);
				text_avail2.setTextColor(Color.parseColor("#ff0099cc"));
				text_avail2.setTextSize(14);
				text_avail2.setTypeface(custom_font);
				text_avail2.setGravity(Gravity.CENTER_HORIZONTAL);
				textAvailable.addView(text_avail2);
			}
			if (telephoAppearance.equals("yes")) {
				availabiltyStr = " Phone Appearances";
				categories_announcement
						.add("Order Telephonic Appearance-$300");
				text_avail3 = new TextView(this);
				text_avail3.setText(availabiltyStr);
				text_avail3.setTextColor(Color.parseColor("#ff0099cc"));
				text_avail3.setTextSize(14);
				text_avail3.setTypeface(custom_font);
				text_avail3.setGravity(Gravity.CENTER_HORIZONTAL);
				textAvailable.addView(text_avail3);
			}
			if ((vpr.equals("yes")) && (vpr_status.equals("available"))) {
				availabiltyStr = " Video Press Release";
				categories_announcement
						.add("Order Video Press Release-$300");
				text_avail4 = new TextView(this);
				text_avail4.setText(availabiltyStr);
				text_avail4.setTextColor(Color.parseColor("#ff0099cc"));
				text_avail4.setTextSize(14);
				text_avail4.setTypeface(custom_font);
				text_avail4.setGravity(Gravity.CENTER_HORIZONTAL);
				textAvailable.addView(text_avail4);
			}
		} else {
			// Only the label is added, so the spinner holds just the prompt and no order can be
			// started.
			text_avail5 = new TextView(this);
			text_avail5.setText("Unavailable Today");
			text_avail5.setTextColor(Color.parseColor("#ff0099cc"));
			text_avail5.setTextSize(14);
			text_avail5.setTypeface(custom_font);
			text_avail5.setGravity(Gravity.CENTER_HORIZONTAL);
			
			textAvailable.addView(text_avail5);
		}

		subject_spinner = (Spinner) findViewById(R.id.subject_spinner);

		adapter = new ArrayAdapter<String>(this,
				R.layout.spinner_item_detail, categories_announcement);

		adapter.setDropDownViewResource(R.layout.spinner_item_detail);
		// The spinner uses WrapAdapter over the same list, so the listener sees exactly the labels
		// added above.
		subject_spinner.setAdapter(new WrapAdapter(DetailOfCelebActivity.this,
				categories_announcement));
		subject_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Matching is on the label text, ignoring case, so any change to a label added
				// above must be made here too or that choice does nothing.
				subject_spinner_value = subject_spinner.getSelectedItem()
						.toString();
				if (subject_spinner_value
						.equalsIgnoreCase("ORDER LIVE PHONE CALL-$19.95")) {
					Intent intent = new Intent(DetailOfCelebActivity.this,
							OrderingLivePhoneCallActivity.class);
					intent.putExtra("CELEB_NAME", grid_model.getCel_name());
					intent.putExtra("CELEB_ID", grid_model.getCel_id());
					startActivity(intent);
					// Finishing after startActivity takes this screen off the back stack, so Back
					// from the order screen skips it.
					finish();
				} else if (subject_spinner_value
						.equalsIgnoreCase("ORDER VIDEO GREETING CARD-$5")) {
					Intent intent = new Intent(DetailOfCelebActivity.this,
							OrderingEmailVideoGreetingCarrdActivity.class);
					intent.putExtra("CELEB_NAME", grid_model.getCel_name());
					intent.putExtra("CELEB_ID", grid_model.getCel_id());
					startActivity(intent);
					finish();
				} else if (subject_spinner_value
						.equalsIgnoreCase("ORDER TELEPHONIC APPEARANCE-$300")) { // celebrity
																			// telephonic
																			// appearance
					flag = true;
					// The activity finishes before the static fragment switch. The indices 3 and 8
					// belong to Home_fragment.
					finish();
					Home_fragment.switchFragment(3);
				} else if (subject_spinner_value
						.equalsIgnoreCase("ORDER VIDEO PRESS RELEASE-$300")) { // video
																			// press
																			// release
					finish();
					Home_fragment.switchFragment(8);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	/**
	 * Spinner adapter that inflates spinner_item_multi anew on every call, ignoring convertView,
	 * and takes the text from the list it was built with.
	 */
	class WrapAdapter extends ArrayAdapter<String> {
		private Context mContext;
		private ArrayList<String> mItems;

		public WrapAdapter(Context context, ArrayList<String> objects) {
			// Resource id 0 is passed because both view methods below inflate their own layout.
			super(context, 0, objects);

			mContext = context;
			mItems = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = (TextView) LayoutInflater.from(mContext)
					.inflate(R.layout.spinner_item_multi, parent, false);
			textView.setText(mItems.get(position));

			return textView;
		}

		@Override
		@SuppressLint("ViewHolder")
		public View getDropDownView(final int position, View convertView,
				ViewGroup parent) {
			// Inflate the layout for the spinner item and set text
			final TextView textView = (TextView) LayoutInflater.from(mContext)
					.inflate(R.layout.spinner_item_multi, parent, false);
			textView.setText(mItems.get(position));
			// Posted to run on the UI thread after the row is returned, turning off single-line
			// mode so long entries can wrap in the dropdown.
			textView.post(new Runnable() {
				@Override
				public void run() {
					textView.setSingleLine(false);
				}
			});

			return textView;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating a menu, so the action bar shows only the home/up control.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Up/home just finishes, returning to whatever activity lies beneath in the stack.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onScrollChanged() {
		// With a height of 56 px, scrolling to 60 hides the bar. It stays hidden at every offset
		// above 0 and shows only when the scroll returns to exactly 0.
		float y = findViewById(R.id.scrollView1).getScrollY();
		if (y >= mActionBarHeight && mActionBar.isShowing()) {
			mActionBar.hide();
		} else if (y == 0 && !mActionBar.isShowing()) {
			mActionBar.show();
		}
	}
}
