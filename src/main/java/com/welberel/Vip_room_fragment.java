/*
 * Inflates a ListView as the page's root and returns it empty. When the VIP room answer has status
 * "true", RequestHelper.toMaps turns its data array into one string map per post, and
 * VipRoomAdapter shows them.
 */
package com.welberel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.welberel.adapter.VipRoomAdapter;
import com.welberel.util.Const;
import com.welberel.util.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page 4: the posts of the VIP room.
 */
public class Vip_room_fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final ListView list = (ListView) inflater.inflate(R.layout.vip_room, container, false);
		RequestHelper.send(getActivity(), Request.Method.GET, Const.URL_VIP_ROOM, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							// Any other status, or a missing status or data key, leaves the list
							// without an adapter. The JSON error is only logged.
							if (response.getString("status").equalsIgnoreCase("true")) {
								list.setAdapter(new VipRoomAdapter(getActivity(),
										RequestHelper.toMaps(response.getJSONArray("data"))));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
		return list;
	}
}
