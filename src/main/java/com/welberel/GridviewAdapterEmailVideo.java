/*
 * Builds grid cells like GridviewAdapter, but only rows whose email flag equals "yes", ignoring
 * case, get an image, a name and a details button. Other rows still take a cell, showing the
 * layout unbound. The constructor publishes the list in the static gridItems, which
 * DetailOfCelebActivity indexes when launched with "EMAIL_ADAPTER". A details click starts that
 * activity and finishes the host activity. The class also holds a dialog builder that lays out the
 * same availability fields as order buttons.
 */
package com.welberel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.welberel.app.AppController;
import com.welberel.model.GridViewModel;

import java.util.List;

public class GridviewAdapterEmailVideo extends BaseAdapter {
	private Activity activity;
	private LayoutInflater inflater;
	GridViewModel grid_model;
	int pos;
	public static List<GridViewModel> gridItems;
	NetworkImageView profile_pic;
	TextView textName;
	TextView textDeatails;
	TextView textAvailable;
	Button remove, order_btn;
	Button butTelephone, butVideoCard, butVideoPressRelease;

	AppController appController = AppController.getInstance();
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();

	public GridviewAdapterEmailVideo(Activity activity,
			List<GridViewModel> programItems) {
		this.activity = activity;
		// Static assignment: a newer instance replaces the list that DetailOfCelebActivity reads
		// for "EMAIL_ADAPTER".
		GridviewAdapterEmailVideo.gridItems = programItems;
	}

	@Override
	public int getCount() {
		// Counts every model, including those not flagged "yes", so each one takes a grid cell.
		return gridItems.size();
	}

	@Override
	public Object getItem(int location) {
		return gridItems.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Rows whose flag is not "yes" get no binding, so they take a fresh view with the layout
		// defaults and not a recycled one with the previous row's image, name and click listener.
		if (convertView == null || !gridItems.get(position).getCel_email().equalsIgnoreCase("yes"))
			convertView = inflater.inflate(R.layout.programlist, null);
		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		grid_model = gridItems.get(position);
		// This check ignores case, while the detail screen compares with "yes" exactly, so a "YES"
		// row is bound here but gets no video greeting entry there.
		if (grid_model.getCel_email().equalsIgnoreCase("yes")) {

			NetworkImageView thumbNail = (NetworkImageView) convertView
					.findViewById(R.id.thumbnail);
			TextView celebName = (TextView) convertView
					.findViewById(R.id.textView1);

			pos = position;

			thumbNail.setImageUrl(grid_model.getCel_profile(), imageLoader);

			// title
			celebName.setText(grid_model.getCel_name());

			Button btn = (Button) convertView
					.findViewById(R.id.view_details_btn);
			btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent view_detailsIntent = new Intent(activity,
							DetailOfCelebActivity.class);
					view_detailsIntent.putExtra("INTENT_FROM", "EMAIL_ADAPTER");
					// The position is the row's index in the full gridItems list, which is the
					// same index the detail screen uses with get.
					view_detailsIntent.putExtra("Position", position);
					activity.startActivity(view_detailsIntent);
					// Finishing the host takes it off the back stack, so Back from the detail
					// screen does not return to this grid.
					activity.finish();
				}
			});
		}
		return convertView;
	}

	/**
	 * Fills a dialog for the model at positions with its picture, name, details and availability
	 * text. It reveals one button per available service, applies the font, wires each button to an
	 * ordering screen or a fragment switch, and then shows the dialog.
	 */
	private void showCommonDialog(final int positions) {
		final Dialog openDialog = new Dialog(activity);
		openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		openDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#BB585858")));
		openDialog.setContentView(R.layout.commonldialog);
		profile_pic = (NetworkImageView) openDialog.findViewById(R.id.profile);
		textName = (TextView) openDialog.findViewById(R.id.textName);
		textDeatails = (TextView) openDialog.findViewById(R.id.textDetails);
		textAvailable = (TextView) openDialog
				.findViewById(R.id.textAvailable_answer);
		remove = (Button) openDialog.findViewById(R.id.remove);
		butTelephone = (Button) openDialog.findViewById(R.id.butTelephone);
		butVideoCard = (Button) openDialog.findViewById(R.id.butVideoCard);
		butVideoPressRelease = (Button) openDialog
				.findViewById(R.id.butVideoPressRelease);
		order_btn = (Button) openDialog.findViewById(R.id.butOrder);

		profile_pic.setImageUrl(gridItems.get(positions).getCel_profile(),
				imageLoader);
		textName.setText(gridItems.get(positions).getCel_name());
		textDeatails.setText(gridItems.get(positions).getCel_details());

		String livecall = gridItems.get(positions).getCel_status();
		String videoGreeting = gridItems.get(positions).getCel_email();
		String telephoAppearance = gridItems.get(positions).getCel_appearance();
		String vpr = gridItems.get(positions).getCel_vpr();
		String vpr_status = gridItems.get(positions).getCel_vpr_status();
		if ((livecall.equals("available")) || (videoGreeting.equals("yes"))
				|| (telephoAppearance.equals("yes"))
				|| ((vpr.equals("yes")) && (vpr_status.equals("available")))) {
			// Unlike the detail screen, this appends to one string: live calls plus greeting cards
			// give " Live Calls Video Greeting Cards".
			String availabiltyStr = "";
			if (livecall.equals("available")) {
				availabiltyStr = availabiltyStr + " Live Calls";
				// Only available services have their buttons made visible; the rest keep the
				// visibility set in commonldialog.
				order_btn.setVisibility(View.VISIBLE);
			}
			if (videoGreeting.equals("yes")) {
				availabiltyStr = availabiltyStr + " Video Greeting Cards";
				butVideoCard.setVisibility(View.VISIBLE);
			}
			if (telephoAppearance.equals("yes")) {
				availabiltyStr = availabiltyStr + " Phone Appearances";
				butTelephone.setVisibility(View.VISIBLE);
			}
			if ((vpr.equals("yes")) && (vpr_status.equals("available"))) {
				availabiltyStr = availabiltyStr + " Video Press Release";
				butVideoPressRelease.setVisibility(View.VISIBLE);
			}
			textAvailable.setText(availabiltyStr);
		} else {
			textAvailable.setText("Unavailable Today");
		}

		String fontPath = "fonts/OpenSans-Regular.ttf";

		Typeface tf = Typeface.createFromAsset(activity.getAssets(), fontPath);

		textName.setTypeface(tf);
		textDeatails.setTypeface(tf);
		textAvailable.setTypeface(tf);

		order_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(activity,
						OrderingLivePhoneCallActivity.class);
				System.out.println(positions);
				// Passes the list index under "Celebrity_name_pos", unlike the detail screen,
				// which sends the name and id extras.
				intent.putExtra("Celebrity_name_pos", positions);
				activity.startActivity(intent);
				openDialog.dismiss();
			}
		});
		butTelephone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Switches to the same fragment indices as the detail screen's spinner: 3 for a
				// telephonic appearance and 8 for a press release.
				Home_fragment.switchFragment(3);
				openDialog.dismiss();
			}
		});
		butVideoCard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(activity,
						OrderingEmailVideoGreetingCarrdActivity.class);
				System.out.println(positions);
				intent.putExtra("Celebrity_name_pos", positions);
				activity.startActivity(intent);
				openDialog.dismiss();
			}
		});
		butVideoPressRelease.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Home_fragment.switchFragment(8);
				openDialog.dismiss();
			}
		});

		openDialog.show();
	}
}
