/*
 * Adapts a list of string maps, one per VIP-room post, to list rows. getCount reports the list
 * size, and getView builds the row for a position from the "name", "date" and "message" keys.
 * getItem and getItemId both return the position itself rather than the map.
 */
package com.welberel.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welberel.R;

import java.util.ArrayList;
import java.util.HashMap;

public class VipRoomAdapter extends BaseAdapter {

	private Context mContext;

	Cursor cursor;
	ArrayList<HashMap<String, String>> all_values = null;
	String jobType = null;
	public VipRoomAdapter(Context context, ArrayList<HashMap<String, String>> arr) {
		mContext = context;
		// Keeps the caller's list reference, so a change to that list shows after
		// notifyDataSetChanged.
		all_values = arr;
		
		
	}

	@Override
	public int getCount() {
		 return all_values.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	String job_ID;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	
		LayoutInflater inflater = (LayoutInflater)mContext
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored, so every call inflates a new row; a null root means the row is
		// not attached to the parent here.
		View view = inflater.inflate(R.layout.custom_listview_vip_room, null);
	
		TextView textFrom = (TextView) view.findViewById(R.id.from);
		TextView post_date =(TextView) view.findViewById(R.id.post_date);
		
		TextView data = (TextView) view.findViewById(R.id.data);
	
		HashMap<String, String> post = all_values.get(position);
	
		String name = post.get("name");
		
		String message = post.get("message");
		// Backslashes become spaces, e.g. "Hi\there" shows as "Hi there"; each map needs a
		// "message" entry, since replace is called on its value.
		message = message.replace("\\", " ");
		
		String date = post.get("date");
		
	
		textFrom.setText("From: "+name);
		data.setText(message);
		post_date.setText(date);
		
		
		return view;
	}

}
