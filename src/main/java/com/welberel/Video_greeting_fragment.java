/*
 * Lets a user redeem a video greeting card access code, or open the purchase screen instead. On
 * submit, the typed code is posted through the shared Volley queue while a modal progress dialog
 * is shown. The success listener reads the "status" field. On "true" it refills the static
 * gridList with one model wrapping the "data" object, saves the code in shared preferences and
 * opens the success page; otherwise it shows an invalid-code dialog. Both listeners dismiss the
 * progress dialog first, and onDestroy cancels requests tagged with this fragment.
 */
package com.welberel;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welberel.app.AppController;
import com.welberel.model.GridViewModel;
import com.welberel.util.CustomRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Video_greeting_fragment extends Fragment {

	/**
	 * Name of the shared preferences file where a redeemed code is stored under the "ACCESSCODE"
	 * key.
	 */
	public static final String MY_PREFS_NAME = "MyPrefsFile";
	/**
	 * Static, so it outlives this fragment instance; after a successful response it holds exactly
	 * one model, because the listener clears it before adding.
	 */
	public static List<GridViewModel> gridList = new ArrayList<GridViewModel>();

	TextView textView1, textView2, textView3,textView4,textView5;
	
	String s1 = "WELCOME TO THE CELEBRITY EMAIL";
	String s2 = "VIDEO GREETING CARD\tCENTER ";
	String s3 = "TO PURCHASE AN EMAIL VIDEO GREETING CARD";
	Button click_Here,submit;
	EditText editAccessCode;
	/**
	 * Holds the last submitted code so the success listener, which runs later, can store that same
	 * value.
	 */
	String access;
	/**
	 * Null whenever no progress dialog is showing; hidePDialog relies on this so repeated calls do
	 * nothing.
	 */
	ProgressDialog pDialog;
	TextView error_msg;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_video_greeting,
				container, false);

		// ADJUST_PAN pans the whole host window instead of resizing it, so the focused access-code
		// field stays visible above the keyboard.
		this.getActivity().getWindow()
				.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		String  mNormalFont  = "fonts/OpenSans-Regular.ttf";
		FontHelper.applyFont(getActivity(), rootView.findViewById(R.id.greeting), mNormalFont);
	
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), mNormalFont);
	
		textView1 = (TextView) rootView.findViewById(R.id.textView1);
		
		textView2 = (TextView) rootView.findViewById(R.id.textView2);

		textView3 = (TextView) rootView.findViewById(R.id.textView3);

		textView4 = (TextView) rootView.findViewById(R.id.textView4);

		String title1 = "<big>V</big><small>IDEO </small> <big>G</big><small>REETING</small> <big>C</big><small>ARD </small> <big>C</big><small>ENTER </small>";
		
		String title3 = "<big>T</big><small>O </small> <big>P</big><small>URCHASE</small> <big>A</big><small>N </small> <big>E</big><small>MAIL </small> <big>V</big><small>IDEO </small>";
		
		String title4 = "<big>G</big><small>REETING </small> <big>C</big><small>ARD </small>";
		
		textView1.setText(Html.fromHtml(title1));
		textView3.setText(Html.fromHtml(title3));
		textView4.setText(Html.fromHtml(title4));
		
		textView1.setTypeface(tf);
		textView2.setTypeface(tf);
		textView3.setTypeface(tf);
		textView4.setTypeface(tf);
		
		editAccessCode = (EditText) rootView.findViewById(R.id.access_code);
		
		click_Here = (Button) rootView.findViewById(R.id.click_here_btn);

		submit = (Button) rootView.findViewById(R.id.submit_btn);
		
		click_Here.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(getActivity(),
						EmailVideoCelebActivity.class);
				startActivity(in);
			}
		});

		submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				access = editAccessCode.getText().toString();
				// compareTo("") is 0 only for the empty string, so a code made only of spaces
				// still gets sent.
				if(access.compareTo("") ==0)
				{
					Toast.makeText(getActivity(),"Enter access code" ,Toast.LENGTH_SHORT).show();
				}
				else{
				
					// Not cancelable, so it stays up until a listener or onDestroy dismisses it,
					// which blocks further taps while the request is pending.
					pDialog = new ProgressDialog(getActivity());
					pDialog.setMessage("Loading...");
					pDialog.setCancelable(false);
					pDialog.show();
					
					String url = "https://starcards.example/services" + 
							"/wVideo";

							Map<String, String> jsonParams = new HashMap<String, String>();
							
							// The access code travels to the service under the "password"
							// parameter name.
							jsonParams.put("password", access);
							
		  					RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
	
							CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,url, jsonParams, createMyReqSuccessListenerSubmitOrder(),createRequestErrorListener());
				 
		  					// With Volley's DefaultRetryPolicy(30000, 1, 1.0f) the first attempt
		  					// waits 30 s, and the one retry waits 30000 + 30000 × 1.0 = 60000 ms,
		  					// so the error listener can fire up to about 90 s after submit.
		  					int socketTimeout = 30000;//30 seconds
		  			    	RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
		  			    	
		  			    	Log.i("time", String.valueOf(socketTimeout));
		  			    	jsObjRequest.setRetryPolicy(policy);
	  			    
		  			    	// Not cached, so each submit reaches the network rather than reusing
		  			    	// an earlier answer.
		  			    	jsObjRequest.setShouldCache(false);
		  			    	// Inside the click listener, plain this would be the listener, so the
		  			    	// fragment is named explicitly; cancelAll(this) in onDestroy matches
		  			    	// on this tag.
		  			    	jsObjRequest.setTag(Video_greeting_fragment.this);
							requestQueue.add(jsObjRequest);
				}
				
		}});
		
		

		return rootView;
	}

	
	private Response.Listener<JSONObject> createMyReqSuccessListenerSubmitOrder() {
	    return new Response.Listener<JSONObject>() {
	      @Override
	      public void onResponse(JSONObject response) {
	    	  // Runs before parsing so the progress dialog goes away even when the JSON turns out
	    	  // to be malformed.
	    	  hidePDialog();
	    	  JSONObject jObj;
					try {
						String onsuccess;
						
						
						// getString throws JSONException when "status" is absent; the catch only
						// prints the trace, so no dialog or navigation follows.
						onsuccess =  response.getString("status");
						
						// A JSON boolean true is returned by getString as "true", and the
						// case-insensitive compare also accepts a "TRUE" string.
						if(onsuccess.equalsIgnoreCase("true")){
						
							gridList.clear();
							jObj = response.getJSONObject("data");
							
							GridViewModel one = new GridViewModel();
							one.setJsonObj(jObj);

							gridList.add(one);
							SharedPreferences.Editor editor = getActivity().getSharedPreferences(
									MY_PREFS_NAME, Activity.MODE_PRIVATE).edit();
							// commit() writes synchronously, so the code is stored before the next
							// activity starts.
							editor.putString("ACCESSCODE",access);
							editor.commit();
							// Clears the field so the code is gone when the user comes back to
							// this tab.
							editAccessCode.setText(null);
							
							Intent intent = new Intent(getActivity(),SucessVideoGreetingCardOrderPageActivity.class);
							getActivity().startActivity(intent);

						}
						
						else {
							
							showCommonDialog();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
	      
	      }
	    };
	  }
	
private void showCommonDialog()
{
	

	// Shows a title-less custom dialog whose only button dismisses it; the user stays on this
	// screen to retry.
	String msg = "The access code you have entered is invalid or expired. Please try again.";
	
	final Dialog openDialog = new Dialog(getActivity());
	openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	openDialog.setContentView(R.layout.commonldialog1);
	
	TextView txt = (TextView) openDialog.findViewById(R.id.text);
	
	txt.setText(msg);
	
	Button btn = (Button) openDialog.findViewById(R.id.dialog_cancel);
	btn.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			openDialog.dismiss();
		}
		
		
	});
	openDialog.show();
}

	private Response.ErrorListener createRequestErrorListener() {
	    return new Response.ErrorListener() {
	      @Override
	      public void onErrorResponse(VolleyError error) {
	    	  	hidePDialog();
	    	  	// networkResponse is set only when the server actually answered, so timeouts and
	    	  	// missing connections log no status code.
	    	  	NetworkResponse networkResponse = error.networkResponse;
	    	  	if (networkResponse != null) {
	    	  		Log.e("Volley", "Error. HTTP Status Code:"+networkResponse.statusCode);
	    	    }
	    	  	// Volley's NoConnectionError extends NetworkError, so it has to be tested before
	    	  	// the NetworkError branch. Only timeout and no-connection reach the user as a
	    	  	// toast; the other types are only logged.
	    	  	if (error instanceof TimeoutError) {
	    	  		Log.e("Volley", "TimeoutError");
	    	  		Toast.makeText(getActivity(),"Opps! Timeout Please Retry " ,Toast.LENGTH_LONG).show();
	    	    }else if (error instanceof NoConnectionError) {
	    	    	Log.e("Volley", "NoConnectionError");
	    	    	Toast.makeText(getActivity(),"No Internet Connection " ,Toast.LENGTH_LONG).show();
	    	    	
	    	    } else if (error instanceof AuthFailureError) {
	    	    	Log.e("Volley", "AuthFailureError");
	    	    } else if (error instanceof ServerError) {
	    	    	Log.e("Volley", "ServerError");
	    	    } else if (error instanceof NetworkError) {
	    	    	Log.e("Volley", "NetworkError");
	    	    } else if (error instanceof ParseError) {
	    	    	Log.e("Volley", "ParseError");
	    	    } 
	    	  
	    	  
	      }
	    };
	  }
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog that is still showing if the fragment goes away before a response
		// arrives, and cancels that response.
		hidePDialog();
		AppController.getInstance().getRequestQueue().cancelAll(this);
       
	}
	
}
