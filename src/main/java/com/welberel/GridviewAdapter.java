/*
 * Turns a list of celebrity models into grid cells that show a thumbnail and a name, each with a
 * details button that opens DetailOfCelebActivity. The constructor stores the list in the static
 * gridItems, and the detail activity indexes that list by the position carried in the intent. As a
 * result, the list of the most recently built adapter is the one the detail screen reads.
 */
package com.welberel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.welberel.app.AppController;
import com.welberel.model.GridViewModel;

import java.util.List;

public class GridviewAdapter extends BaseAdapter {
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

	public GridviewAdapter(Activity activity, List<GridViewModel> programItems) {
		this.activity = activity;
		// Static assignment: building another GridviewAdapter replaces the list seen by every
		// instance and by DetailOfCelebActivity.
		GridviewAdapter.gridItems = programItems;
	}

	@Override
	public int getCount() {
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

		// The inflater is fetched on first use and then kept for the adapter's lifetime.
		if (inflater == null)
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Recycled cells are reused as they are; the binding below overwrites the image, name and
		// click listener on every call, so no earlier row's data stays behind.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.programlist, null);
		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();
		
		NetworkImageView thumbNail = (NetworkImageView) convertView.findViewById(R.id.thumbnail);
		TextView celebName = (TextView) convertView.findViewById(R.id.textView1);
		
		pos = position;
		grid_model = gridItems.get(position);

		thumbNail.setImageUrl(grid_model.getCel_profile(),
				imageLoader);

		// title
		celebName.setText(grid_model.getCel_name());

		Button btn = (Button) convertView.findViewById(R.id.view_details_btn);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent view_detailsIntent = new Intent(activity,
						DetailOfCelebActivity.class);
				view_detailsIntent.putExtra("INTENT_FROM", "ADAPTER");
				// Uses the captured final parameter, not the pos field, which each getView call
				// overwrites.
				view_detailsIntent.putExtra("Position", position);
				activity.startActivity(view_detailsIntent);
			}
		});

		return convertView;
	}
}
