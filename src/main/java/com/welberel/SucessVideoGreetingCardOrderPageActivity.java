/*
 * Shows one purchased video greeting and plays its video. onCreate takes the first entry of the
 * list it shares with Video_greeting_fragment, fills the text views from that entry's JSON, and
 * starts async preparation of a MediaPlayer that plays video_url onto a SurfaceView. The activity
 * is itself the MediaPlayerControl for VideoControllerViewWithoutReplay, so controller actions
 * come back into start, pause, seekTo and the two toggles here. The replay button posts the stored
 * access code. On a "true" status the shared list is replaced and the screen restarts itself.
 * onDestroy dismisses the dialog, cancels tagged requests and releases the player.
 */
package com.welberel;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SucessVideoGreetingCardOrderPageActivity extends Activity implements
		SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
		VideoControllerViewWithoutReplay.MediaPlayerControl,
		ViewTreeObserver.OnScrollChangedListener {

	TextView textView1, textView11, textView2;
	TextView textView3;
	TextView no_of_views_txt, purchased_by_txt, custom_messge_txt,
			purchaser_email_txt, celebrity_name_txt, celeb_biography_txt,
			greeting_type_data_txt, vgc_expire_data_text;
	ImageView surface_play;
	String video_url;
	SurfaceView videoSurface;
	MediaPlayer player;
	VideoControllerViewWithoutReplay controller;
	private ActionBar mActionBar;
	/**
	 * Action bar height in pixels, read from the theme once in onCreate. onScrollChanged hides the
	 * bar when the scroll offset reaches this value.
	 */
	private float mActionBarHeight;
	public static final String MY_PREFS_NAME = "MyPrefsFile";
	/**
	 * Read from preferences under "ACCESSCODE" and null if none was saved. The replay request
	 * sends it as "password".
	 */
	String accesscode;
	String s = "WELCOME TO THE CELEBRITY EMAIL VIDEO GREETING CARD\tCENTER ";
	/**
	 * Html markup with a big first letter and small rest of each word. onCreate renders it with
	 * Html.fromHtml and puts it before the client name.
	 */
	String title2 = "<big>V</big><small>IDEO </small> <big>G</big><small>REETING  </small> <big>F</big><small>OR  </small>";
	TextView note_by_txt, note_for_txt;
	String s2 = "Please allow several minutes for the video greeting to download. It will start playing automatically.";

	public static List<GridViewModel> gridList = new ArrayList<>();
	/**
	 * Holds the same list object as Video_greeting_fragment.gridList, not a copy, so the clear and
	 * add in the replay success listener change the fragment's list too. onCreate reads element 0,
	 * so the list needs at least one entry before this activity starts, or get(0) throws.
	 */
	List<GridViewModel> gridListValue = Video_greeting_fragment.gridList;

	/**
	 * Created on each replay tap. hidePDialog dismisses it and sets it back to null, and both
	 * request listeners and onDestroy call hidePDialog.
	 */
	ProgressDialog pDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sucess_video_greeting_card_order_page);
		FontHelper.applyFont(this, findViewById(R.id.sucess_order),
				"fonts/OpenSans-Regular.ttf");
		SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME,
				MODE_PRIVATE);
		accesscode = prefs.getString("ACCESSCODE", null);

		getActionBar().setDisplayHomeAsUpEnabled(true); // show back button
		// actionBarSize is a dimension attribute of the theme. getDimension gives it in pixels, or
		// 0 when the theme lacks it, and the TypedArray is recycled once it has been read.
		final TypedArray styledAttributes = getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.actionBarSize });
		mActionBarHeight = styledAttributes.getDimension(0, 0);
		styledAttributes.recycle();
		mActionBar = getActionBar();
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
		// Every scroll of the ScrollView calls back onScrollChanged, which finds the ScrollView
		// again and reads its offset.
		ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
		viewTreeObserver.addOnScrollChangedListener(this);

		textView1 = (TextView) findViewById(R.id.textView1);
		textView11 = (TextView) findViewById(R.id.textView11);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		no_of_views_txt = (TextView) findViewById(R.id.view_remaing_data_text);
		purchased_by_txt = (TextView) findViewById(R.id.puraches_data_text);
		custom_messge_txt = (TextView) findViewById(R.id.note_data_Text);
		purchaser_email_txt = (TextView) findViewById(R.id.purchaser_email_date_text);
		celebrity_name_txt = (TextView) findViewById(R.id.client_name_editText);
		celeb_biography_txt = (TextView) findViewById(R.id.celeb_biography);
		greeting_type_data_txt = (TextView) findViewById(R.id.greeting_type_data_text);
		vgc_expire_data_text = (TextView) findViewById(R.id.vgc_expire_data_text);
		note_by_txt = (TextView) findViewById(R.id.note_by);
		note_for_txt = (TextView) findViewById(R.id.note_for);

		Button celeb_dir = (Button) findViewById(R.id.purchase_livecall_btn);
		celeb_dir.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// This activity closes first, then Home_fragment switches to fragment 1.
				finish();
				Home_fragment.switchFragment(1);
			}
		});

		Button replay = (Button) findViewById(R.id.replay__btn);
		replay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				// The dialog can't be cancelled, so it stays up until one of the two listeners
				// calls hidePDialog.
				pDialog = new ProgressDialog(
						SucessVideoGreetingCardOrderPageActivity.this);
				pDialog.setMessage("Loading...");
				pDialog.setCancelable(false);
				pDialog.show();
				String newUrl = "https://stargreetings.example/services/wVideo";

				Map<String, String> jsonParams = new HashMap<String, String>();

				jsonParams.put("password", accesscode);

				// Every tap uses the app's one RequestQueue.
				RequestQueue requestQueue = AppController.getInstance()
						.getRequestQueue();

				CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,
						newUrl, jsonParams, createMyReqSuccessListenerSubmitOrder(), createRequestErrorListener());
				int socketTimeout = 30000;// 30 seconds
				// Volley grows the timeout on a retry by the current timeout times the multiplier.
				// So the first try waits 30000 ms and the single retry waits 30000 + 30000 × 1.0 =
				// 60000 ms, up to 90 s in all before the error listener runs.
				RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
				Log.i("time", String.valueOf(socketTimeout));
				jsObjRequest.setRetryPolicy(policy);
				jsObjRequest.setShouldCache(false);
				// Tagging with this activity lets onDestroy's cancelAll(this) drop the request if
				// the screen closes first.
				jsObjRequest.setTag(SucessVideoGreetingCardOrderPageActivity.this);
				requestQueue.add(jsObjRequest);
			}
		});

		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayShowHomeEnabled(false);

		JSONObject json_obj = gridListValue.get(0).getJsonObj();
		// All getString calls come before any setText, so one missing key throws, the catch only
		// logs it, and none of the data views get filled.
		try {
			String expiration = json_obj.getString("expiration");

			String purchaser_email = json_obj.getString("purchaser_email");
			String client_name = json_obj.getString("client_name");
			String purchaser_name = json_obj.getString("purchaser_name");
			String title = json_obj.getString("title");

			video_url = json_obj.getString("video_url");
			String celebrity_name = json_obj.getString("celebrity_name");
			String credits = json_obj.getString("credits");
			String custom_message = json_obj.getString("custom_message");
			String remaining_views = json_obj.getString("remaining_views");

			no_of_views_txt.setText(remaining_views);
			purchased_by_txt.setText(purchaser_name);
			custom_messge_txt.setText(custom_message);
			purchaser_email_txt.setText(purchaser_email);
			celebrity_name_txt.setText(celebrity_name);
			celeb_biography_txt.setText(credits);
			greeting_type_data_txt.setText(title);
			vgc_expire_data_text.setText(expiration);
			note_by_txt.setText(purchaser_name);

			// TextUtils.concat keeps the big/small sizing of the Spanned. Only the text
			// "VIDEO GREETING  FOR  " comes before the client name.
			textView2.setText(TextUtils.concat(Html.fromHtml(title2), client_name));
			note_for_txt.setText(client_name);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String title1 = "<big>W</big><small>ELCOME </small> <big>T</big><small>O </small> <big>T</big><small>HE </small> <big>C</big><small>ELEBRITY </small> <big>E</big><small>MAIL </small> ";
		String title11 = "<big>V</big><small>IDEO </small> <big>G</big><small>REETING </small> <big>C</big><small>ARD </small> <big>C</big><small>ENTER </small>";

		// Html.fromHtml turns the big and small tags into size spans, which gives the two heading
		// lines their large first letters.
		textView1.setText(Html.fromHtml(title1));
		textView11.setText(Html.fromHtml(title11));

		textView3.setText(s2);

		surface_play = (ImageView) findViewById(R.id.surface_play);
		videoSurface = (SurfaceView) findViewById(R.id.videoSurface);
		SurfaceHolder videoHolder = videoSurface.getHolder();
		videoHolder.addCallback(this);
		// Preparation below is asynchronous. The controller is anchored and shown now and set up
		// again in onPrepared.
		player = new MediaPlayer();
		player.seekTo(3);
		controller = new VideoControllerViewWithoutReplay(this);
		controller.setMediaPlayer(this);
		controller.setAnchorView((RelativeLayout) findViewById(R.id.controllerContainer));
		controller.show();
		try {

			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setDataSource(this, Uri.parse(video_url));
			player.setOnPreparedListener(this);
			// This returns at once. onPrepared runs later. Any exception above is only logged, and
			// the controller stays visible with nothing loaded. That includes Uri.parse's
			// NullPointerException when a key before video_url was missing and it stayed null.
			player.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		// A tap on the video lets the controller switch between playing and paused and then shows
		// the controller again.
		videoSurface.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				controller.doPauseResume();
				controller.show();
			}
		});
	}

	/**
	 * Handles a replay response that parsed as JSON. The dialog is hidden first, whatever the
	 * status.
	 */
	private Response.Listener<JSONObject> createMyReqSuccessListenerSubmitOrder() {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {

				hidePDialog();
				String msg;
				JSONObject jObj;
				try {
					// The list is emptied only when the new greeting has arrived, so a "false"
					// status or a JSONException keeps the greeting shown for a later onCreate.
					if (response.getString("status").equalsIgnoreCase("true")) {


						// If "data" is missing or isn't an object, getJSONObject throws here
						// before the list is cleared.
						jObj = response.getJSONObject("data");

						// After this the shared list holds exactly one entry, the new order data,
						// which onCreate of the restarted screen reads as element 0.
						gridListValue.clear();
						GridViewModel gridModel=new GridViewModel();

							gridModel.setJsonObj(jObj);
							gridListValue.add(gridModel);


						// reopen this screen with the refreshed order data
						Intent intent = new Intent(
								SucessVideoGreetingCardOrderPageActivity.this,
								SucessVideoGreetingCardOrderPageActivity.class);
						startActivity(intent);
						finish();

					} else {

						 // When the status isn't "true", "data" holds the message text shown in
						 // the dialog.
						 msg=response.getString("data");

						showCommonDialog(msg);
					}


				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		};
	}

	/**
	 * Shows msg in a dialog with no title bar, built from the commonldialog1 layout. Its cancel
	 * button only dismisses the dialog.
	 */
	private void showCommonDialog(String msg) {

		final Dialog openDialog = new Dialog(this);
		openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		openDialog.setContentView(R.layout.commonldialog1);


		TextView txt=(TextView)openDialog.findViewById(R.id.text);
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

	/**
	 * Dismisses the dialog and logs the HTTP status when a response came back. Only timeouts and
	 * missing connections raise a toast, and the other error types are logged only.
	 */
	private Response.ErrorListener createRequestErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				hidePDialog();
				NetworkResponse networkResponse = error.networkResponse;
				if (networkResponse != null) {
					Log.e("Volley", "Error. HTTP Status Code:"
							+ networkResponse.statusCode);
				}

				if (error instanceof TimeoutError) {
					Log.e("Volley", "TimeoutError");
					Toast.makeText(SucessVideoGreetingCardOrderPageActivity.this,
							"Opps! Timeout Please Retry ", Toast.LENGTH_LONG)
							.show();
				} else if (error instanceof NoConnectionError) {
					Log.e("Volley", "NoConnectionError");
					Toast.makeText(SucessVideoGreetingCardOrderPageActivity.this,
							"No Internet Connection ", Toast.LENGTH_LONG).show();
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

	/**
	 * Null-safe and idempotent. Setting pDialog back to null makes a second call do nothing.
	 */
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	/**
	 * The player is released and set to null here. The control methods below use player without a
	 * null check, so they must not run after this. A replay still on its way is cancelled.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		hidePDialog();
		AppController.getInstance().getRequestQueue().cancelAll(this);
		if (player != null) {
			// stop before release ends playback and frees the decoder. player is set to null after
			// release so this block runs only once.
			player.stop();
			player.release();
			player = null;
		}
	}

	@Override
	public void start() {
		// Hides the play overlay image while the video plays. pause and stop show it again.
		player.start();
		surface_play.setVisibility(View.INVISIBLE);
	}

	@Override
	public void stop() {
		// Pausing and then seeking to 0 keeps the player prepared, so a later start plays again
		// from the beginning.
		player.pause();
		surface_play.setVisibility(View.VISIBLE);
		player.seekTo(0);
	}

	@Override
	public void pause() {
		player.pause();
		surface_play.setVisibility(View.VISIBLE);
	}

	@Override
	public int getDuration() {
		return player.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return player.getCurrentPosition();
	}

	@Override
	public void seekTo(int pos) {
		player.seekTo(pos);
	}

	@Override
	public boolean isPlaying() {
		return player.isPlaying();
	}

	/**
	 * No buffering progress is tracked, so the controller always gets 0.
	 */
	@Override
	public int getBufferPercentage() {
		return 0;
	}

	@Override
	public boolean canPause() {
		return false;
	}

	@Override
	public boolean canSeekBackward() {
		return false;
	}

	@Override
	public boolean canSeekForward() {
		return false;
	}

	/**
	 * Tracks which size toggleFullScreen last gave the surface.
	 */
	boolean fullScreen = false;
	/**
	 * True while the player volume is 1 on both channels and false while it is 0.
	 */
	boolean isVolumeup = true;

	@Override
	public boolean isFullScreen() {
		return fullScreen;
	}

	/**
	 * Sizes the surface from the display. On a 1080×1920 display, full screen gives 1080×1920 and
	 * switching back gives 1080 wide by a fixed 400 pixels high.
	 */
	@Override
	public void toggleFullScreen() {
		if (!fullScreen) {
			fullScreen = true;

			int mWidth = this.getWindowManager().getDefaultDisplay().getWidth();
			int mheight = this.getWindowManager().getDefaultDisplay()
					.getHeight();
			ViewGroup.LayoutParams lp = videoSurface
					.getLayoutParams();
			lp.width = mWidth;
			lp.height = mheight;
			videoSurface.setLayoutParams(lp);

		} else {
			fullScreen = false;
			int mWidth = this.getWindowManager().getDefaultDisplay().getWidth();
			ViewGroup.LayoutParams lp = videoSurface
					.getLayoutParams();
			lp.width = mWidth;
			lp.height = 400;
			videoSurface.setLayoutParams(lp);
		}
	}

	@Override
	public boolean isVolumeUp() {
		return isVolumeup;
	}

	/**
	 * setVolume takes scalars from 0 to 1 for each channel, so 0,0 mutes the player and 1,1
	 * restores its full level. The stream volume is not changed.
	 */
	@Override
	public void toggleVolume() {
		if (isVolumeup) {
			player.setVolume(0, 0);
			isVolumeup = false;
		} else
		{
			player.setVolume(1, 1);
			isVolumeup = true;
		}

	}

	/**
	 * Runs once prepareAsync has finished. It wires up the controller again and rewinds to 0, and
	 * no start call is made here.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		controller.setMediaPlayer(this);
		controller.setAnchorView((RelativeLayout) findViewById(R.id.controllerContainer));
		controller.show();
		player.seekTo(0);

	}

	/**
	 * Gives the player its display as soon as the surface exists, whether preparation has finished
	 * or not.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		player.setDisplay(holder);

	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2,
							   int i3) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}

	/**
	 * Returns true without inflating anything, so the menu has no items.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Hiding and showing use different thresholds. With a 168 px bar, scrolling to 200 hides it,
	 * scrolling back to 100 leaves it hidden, and only a scroll offset of exactly 0 shows it
	 * again.
	 */
	@Override
	public void onScrollChanged() {
		final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
		float yPosition = scrollView.getScrollY();
		if (yPosition >= mActionBarHeight && mActionBar.isShowing()) {
			mActionBar.hide(); // hide the action bar
		} else if (yPosition == 0 && !mActionBar.isShowing()) {
			mActionBar.show(); // show the action bar
		}
	}

}
