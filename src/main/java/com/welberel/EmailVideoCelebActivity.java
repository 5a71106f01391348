/*
 * Loads the same directory as the main grid but shows it through GridviewAdapterEmailVideo, whose
 * details button leads on to the detail screen. RequestHelper tags the request with this activity,
 * and onDestroy uses that tag to cancel it.
 */
package com.welberel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.welberel.app.AppController;
import com.welberel.util.Const;
import com.welberel.util.RequestHelper;

import org.json.JSONObject;

/**
 * The celebrities who make email video greeting cards, in a grid whose details button opens the
 * detail screen.
 */
public class EmailVideoCelebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.celeb_grid);
		final GridView gv = (GridView) findViewById(R.id.gridview);
		RequestHelper.send(this, Request.Method.GET, Const.URL_CELEB_DIRECTORY, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						gv.setAdapter(new GridviewAdapterEmailVideo(EmailVideoCelebActivity.this,
								Home_fragment.celebrities(response)));
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling by tag keeps a late answer from setting an adapter on the grid of a destroyed
		// screen.
		AppController.getInstance().getRequestQueue().cancelAll(this);
	}
}
