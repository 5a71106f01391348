/*
 * Inflates a grid as the page's root and returns it at once while the directory request runs. When
 * the answer arrives, Home_fragment.celebrities turns it into the list shown by GridviewAdapter.
 */
package com.welberel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.welberel.util.Const;
import com.welberel.util.RequestHelper;

import org.json.JSONObject;

/**
 * The celebrity directory: every celebrity of the server in a grid, each with its details button.
 */
public class Celebrity_directory_fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final GridView gv = (GridView) inflater.inflate(R.layout.celeb_grid, container, false);
		// The request is tagged with the hosting activity, not this fragment. It is cancelled only
		// when that activity is destroyed.
		RequestHelper.send(getActivity(), Request.Method.GET, Const.URL_CELEB_DIRECTORY, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						gv.setAdapter(new GridviewAdapter(getActivity(),
								Home_fragment.celebrities(response)));
					}
				});
		return gv;
	}
}
