/*
 * Fetches the promo video on start. Only when the status is "true" does it save the first entry's
 * video_url and preview_url under VIDEO_URL and PREVIEW_URL in the Home_fragment preferences, and
 * then give the pager a TabsPagerAdapter over the whole list. Until then the pager has no adapter,
 * so no page fragment exists before those preferences are written.
 */
package com.welberel;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.welberel.adapter.TabsPagerAdapter;
import com.welberel.app.AppController;
import com.welberel.util.Const;
import com.welberel.util.RequestHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: asks the server for the promo video, keeps its addresses where Home_fragment reads
 * them, then shows the sections in the pager.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		RequestHelper.send(this, Request.Method.GET, Const.URL_PROMO_VIDEO, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							// Any other status leaves the pager without an adapter, so no section
							// is shown at all.
							if (response.getString("status").equalsIgnoreCase("true")) {
								ArrayList<HashMap<String, String>> promoList = RequestHelper
										.toMaps(response.getJSONArray("data"));
								// The values are written before setAdapter below, so the pages
								// that read them find them already set.
								getSharedPreferences(Home_fragment.MY_PREFS_NAME, MODE_PRIVATE)
										.edit()
										.putString("VIDEO_URL", promoList.get(0).get("video_url"))
										.putString("PREVIEW_URL", promoList.get(0).get("preview_url"))
										.commit();
								ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
								viewPager.setAdapter(new TabsPagerAdapter(
										getSupportFragmentManager(), promoList));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppController.getInstance().getRequestQueue().cancelAll(this);
	}
}
