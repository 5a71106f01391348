package com.welberel.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welberel.app.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a CustomRequest the way the app's screens do: "Loading..." until the answer, 30 s with one
 * retry, no cache, and the screens' toasts for a timeout or a lost connection. The request is
 * tagged with the activity, which cancels it when it is destroyed.
 */
public class RequestHelper {

	public static void send(final Activity activity, int method, String url,
			Map<String, String> params, final Response.Listener<JSONObject> listener) {
		final ProgressDialog pDialog = new ProgressDialog(activity);
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);
		pDialog.show();
		CustomRequest jsObjRequest = new CustomRequest(method, url, params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						pDialog.dismiss();
						listener.onResponse(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						pDialog.dismiss();
						Log.e("Volley", String.valueOf(error));
						if (error instanceof TimeoutError) {
							Toast.makeText(activity, "Opps! Timeout Please Retry",
									Toast.LENGTH_SHORT).show();
						} else if (error instanceof NoConnectionError) {
							Toast.makeText(activity, "No Internet Connection",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
		jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
		jsObjRequest.setShouldCache(false);
		jsObjRequest.setTag(activity);
		AppController.getInstance().getRequestQueue().add(jsObjRequest);
	}

	/**
	 * Each object of the array as a map of its keys to their texts.
	 */
	public static ArrayList<HashMap<String, String>> toMaps(JSONArray array)
			throws JSONException {
		ArrayList<HashMap<String, String>> maps = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject jObj = array.getJSONObject(i);
			HashMap<String, String> map = new HashMap<String, String>();
			for (Iterator<String> keys = jObj.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, jObj.getString(key));
			}
			maps.add(map);
		}
		return maps;
	}
}
