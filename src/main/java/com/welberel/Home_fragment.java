/*
 * Builds the home screen: styled headings and a description, a promo video, and a grid of
 * celebrities. onCreateView reads the video URL from shared preferences and prepares a MediaPlayer
 * asynchronously; surfaceCreated attaches it to the SurfaceView, and onPrepared rewinds it to 0.
 * The VideoControllerView drives playback through the MediaPlayerControl methods, which forward to
 * the player and show or hide the play icon. A Volley GET to celebDir is parsed by addCelebrities
 * into gridList, which feeds a GridviewAdapter. The static pager is set only in onCreateView, so
 * switchFragment needs a view to have been created first, and onDestroy cancels the request tagged
 * with this fragment and releases the player.
 */
package com.welberel;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.welberel.app.AppController;
import com.welberel.model.GridViewModel;
import com.welberel.util.CustomRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment acts as its own surface callback, its own prepared listener and the controller's
 * player control, so every player event comes back to these methods.
 */
public class Home_fragment extends Fragment implements SurfaceHolder.Callback,
		MediaPlayer.OnPreparedListener, VideoControllerView.MediaPlayerControl {
	/**
	 * Kept so onPrepared can look up the controller container again after preparation finishes.
	 */
	View rootView;
	ScrollableGridView gv;
	/**
	 * Made anew in each onCreateView; onDestroy stops it, releases it and sets it to null.
	 */
	MediaPlayer player;
	VideoControllerView controller;
	SurfaceView videoSurface;
	ImageView surface_play;
	/**
	 * Switched only by toggleFullScreen and reported through isFullScreen.
	 */
	boolean fullScreen = false;

	String videoUrl;
	String preview_videoUrl;
	String description = "You can have a real celebrity make a live phone call to someone you know for just $19.95. You can also purchase an email video greeting card with a message from your favorite star for just $5. We've also just added a new Celebrity Video Press Release service which you can use to create a celebrity hosted video of your next press release. Whether it's for a special occasion or business, there's no better way to impress a client, sweetheart or a friend than to use StarLine.example";
	
	/**
	 * Mirrors the level that toggleVolume last set: true means 1.0 on both channels, false means
	 * 0.0.
	 */
	boolean isVolumeup = true;
	
    TextView textViewNoCeleb,textView1,textView2,textView3,textView4;
	ProgressDialog pDialog;
	JSONArray jsonArray_videoList;
	/**
	 * The "data" array of the last response whose status was "true".
	 */
	JSONArray jsonArray_celebList;
	Context context;
	
	/**
	 * Cleared and refilled on each successful response, then handed to a new adapter.
	 */
	private List<GridViewModel> gridList = new ArrayList<GridViewModel>();

	// ImageView
	NetworkImageView thumbNail;
	ImageView previewImg;
	// Url link for JSON Object
	String videourl;
	// Link for gallery
	String newUrl;
	/**
	 * Name of the preferences file that VIDEO_URL and PREVIEW_URL are read from.
	 */
	public static final String MY_PREFS_NAME = "MyPrefsFile";
	ImageLoader imageLoader = AppController.getInstance().getImageLoader();
	/**
	 * Static, so switchFragment can reach the activity's pager without an instance; it holds the
	 * pager from the most recent onCreateView.
	 */
	static ViewPager pager;

	/**
	 * Shows page position of the main pager. 8, the video press release order page, opens over
	 * the pager, and Back returns to it.
	 */
	public static void switchFragment(int position) {
		// The order page is added rather than replacing anything, so the pager stays underneath;
		// commitAllowingStateLoss lets the commit go through even after the activity has saved its
		// state.
		if (position == 8) {
			((FragmentActivity) pager.getContext()).getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.container, new Video_press_release_fragment())
					.addToBackStack(null).commitAllowingStateLoss();
		} else {
			// Any other value just moves the pager, so it must be a valid page index.
			pager.setCurrentItem(position);
		}
	}

	/**
	 * Inflates the home layout, starts the promo video player and requests the celebrity list.
	 * */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_home_new, container,
				false);
		
		context = getActivity();
		// The pager belongs to the hosting activity's layout, not to rootView.
		pager = (ViewPager) getActivity().findViewById(R.id.pager);
		textView1=(TextView)rootView.findViewById(R.id.textView1);
		textView2=(TextView)rootView.findViewById(R.id.textView2);
		textView3=(TextView)rootView.findViewById(R.id.textView3);
		textView4=(TextView)rootView.findViewById(R.id.textView4);
	
		textViewNoCeleb=(TextView)rootView.findViewById(R.id.textViewNoCeleb);
		// Html.fromHtml renders each word with a big first letter and small remaining letters,
		// which gives a small-caps look.
		String title1 = "<big>P</big><small>URCHASE </small> <big>A</big> <big>L</big><small>IVE</small> <big>C</big><small>ELEBRITY</small> <big>C</big><small>ALL </small>$20  ";

		String title2 = "<big>C</big><small>ELEBRITY </small> <big>V</big><small>IDEO </small> <big>G</big><small>REETING </small> <big>C</big><small>ARD</small> $5  ";
		String title3= "<big>C</big><small>ELEBRITIES</small> <big>T</big><small>O </small> <big>C</big><small>HOOSE </small> <big>F</big><small>ROM</small>  ";
		textView1.setText(Html.fromHtml(title1));
		textView2.setText(Html.fromHtml(title2));
		textView3.setText(Html.fromHtml(title3));
		textView4.setText(description);
		
		SharedPreferences prefs = getActivity().getSharedPreferences(
				MY_PREFS_NAME, Context.MODE_PRIVATE);
		// Both keys default to null when no URL has been stored.
		videoUrl = prefs.getString("VIDEO_URL", null); // getting String
		preview_videoUrl = prefs.getString("PREVIEW_URL", null); // getting
																	// String

		// link for grid view
		newUrl = "http://starline.example/services/celebDir";
		
		if (imageLoader == null)
			imageLoader = AppController.getInstance().getImageLoader();

		// Initialize the views
		surface_play = (ImageView) rootView.findViewById(R.id.surface_play);
		videoSurface = (SurfaceView) rootView.findViewById(R.id.videoSurface);

		SurfaceHolder videoHolder = videoSurface.getHolder();
		// surfaceCreated may run before or after prepareAsync finishes, and it attaches the
		// display either way.
		videoHolder.addCallback(this);

		// Initialize the media player. A view made again before onDestroy lets go of the last
		// view's player first.
		if (player != null)
			player.release();
		player = new MediaPlayer();

		player.seekTo(3);
		// The controller is anchored now so it shows at once; onPrepared repeats the same setup
		// once the media is ready.
		controller = new VideoControllerView(getActivity());
		controller.setMediaPlayer(this);
		controller.setAnchorView((RelativeLayout) rootView
				.findViewById(R.id.controllerContainer));
		controller.show();

		try {
			// Set the media Player
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setDataSource(getActivity(), Uri.parse(videoUrl));
			player.setOnPreparedListener(this);
			// prepareAsync returns immediately and onPrepared runs later; if any catch below
			// fires, the player stays unprepared and the video area stays blank.
			player.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// A tap toggles between play and pause and shows the controls again.
		videoSurface.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				controller.doPauseResume();
				controller.show();
			}
		});

		// Initialize the Progress Bar
		pDialog = new ProgressDialog(getActivity());
		// Showing progress dialog before making http request
		pDialog.setMessage("Loading...");
		// The dialog can't be dismissed by the user; hidePDialog closes it on success, on error or
		// in onDestroy.
		pDialog.setCancelable(false);
		pDialog.show();

		// Videos URL
		videourl = "http://starline.example/services/getPromo";
		// Grid View
		gv = (ScrollableGridView) rootView.findViewById(R.id.gridview);
		// Volley's json request object
		RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
		

		// A GET with no parameters; its listeners come from the two factory methods below.
		CustomRequest jsObjRequest = new CustomRequest(Request.Method.GET, newUrl,
				null, createMyReqSuccessListener(),
				createRequestErrorListener());

		// Volley's defaults here are no retry and a backoff multiplier of 1. That gives one
		// attempt of 30 000 ms before the error listener runs.
		int MY_SOCKET_TIMEOUT_MS = 30000;
		RetryPolicy policy = new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
		Log.i("time", String.valueOf(MY_SOCKET_TIMEOUT_MS));
		jsObjRequest.setRetryPolicy(policy);
		// The tag lets onDestroy cancel only the requests this fragment queued.
		jsObjRequest.setTag(this);
		requestQueue.add(jsObjRequest);

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hidePDialog();
		// An answer still on its way would find no activity.
		AppController.getInstance().getRequestQueue().cancelAll(this);
		// Setting the field to null afterwards means a later check sees no player and doesn't
		// release it twice.
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}

	/**
	 * The null guard makes repeated calls harmless, since the success, error and onDestroy paths
	 * can all reach this method.
	 */
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}

	// error listener event
	private Response.ErrorListener createRequestErrorListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				hidePDialog();
				// networkResponse is null when no HTTP reply arrived, for example on a timeout or
				// with no connection.
				NetworkResponse networkResponse = error.networkResponse;
				if (networkResponse != null) {
					Log.e("Volley",
							"Error. HTTP Status Code:"
									+ networkResponse.statusCode);
				}

				// Only timeouts and missing connections show a toast; the other error types are
				// only logged. In Volley NoConnectionError extends NetworkError, so it must be
				// tested before NetworkError to get its own message.
				if (error instanceof TimeoutError) {
					Log.e("Volley", "TimeoutError");
					Toast.makeText(getActivity(),
							"Opps! Timeout Please Retry", Toast.LENGTH_SHORT)
							.show();
				} else if (error instanceof NoConnectionError) {
					Log.e("Volley", "NoConnectionError");
					Toast.makeText(getActivity(), "No Internet Connection",
							Toast.LENGTH_SHORT).show();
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
	 * Shows the controls and returns false, which reports the event as not consumed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		controller.show();
		return false;
	}

	// --MediaPlayerControl methods----------------------------------------------------
	public void start() {
		// Hides the play-icon overlay while the video runs.
		player.start();
		surface_play.setVisibility(View.INVISIBLE);
	}

	/**
	 * Pauses and rewinds instead of calling MediaPlayer.stop, which would require another prepare
	 * before start could work.
	 */
	public void stop() {
		player.pause();
		surface_play.setVisibility(View.VISIBLE);
		player.seekTo(0);
	}

	public void pause() {
		player.pause();
		surface_play.setVisibility(View.VISIBLE);
	}

	public int getDuration() {
		return player.getDuration();
	}

	public int getCurrentPosition() {
		return player.getCurrentPosition();
	}

	public void seekTo(int pos) {
		player.seekTo(pos);
	}

	public boolean isPlaying() {
		return player.isPlaying();
	}

	/**
	 * Fixed answers: buffering is always reported as 0 percent, and pausing and seeking are
	 * reported as unavailable.
	 */
	public int getBufferPercentage() {
		return 0;
	}

	public boolean canPause() {
		return false;
	}

	public boolean canSeekBackward() {
		return false;
	}

	public boolean canSeekForward() {
		return false;
	}

	public boolean isFullScreen() {
		return fullScreen;
	}

	public void toggleFullScreen() {

		// Example: on a 1080×1920 display, the surface goes to 1080×1920 here and back to 1080×400
		// in the else branch.
		if (!fullScreen) {
			fullScreen = true;
			int screenWidth = getActivity().getWindowManager()
					.getDefaultDisplay().getWidth();
			int screenHeight = getActivity().getWindowManager()
					.getDefaultDisplay().getHeight();
			ViewGroup.LayoutParams lp = videoSurface.getLayoutParams();
			lp.width = screenWidth;
			lp.height = screenHeight;
			videoSurface.setLayoutParams(lp);
		} else {
			fullScreen = false;
			int screenWidth = getActivity().getWindowManager()
					.getDefaultDisplay().getWidth();

			ViewGroup.LayoutParams lp = videoSurface.getLayoutParams();
			lp.width = screenWidth;
			// LayoutParams sizes are in pixels, so this height doesn't scale with screen density.
			lp.height = 400;
			videoSurface.setLayoutParams(lp);
		}

	}

	public boolean isVolumeUp() {
		return isVolumeup;
	}

	public void toggleVolume() {
		if (isVolumeup) {
			// A volume of 0.0 on both channels mutes the sound without pausing playback.
			player.setVolume(0.0f, 0.0f);
			isVolumeup = false;
		} else {
			player.setVolume(1.0f, 1.0f);
			isVolumeup = true;
		}
	}

	/**
	 * Playback doesn't start here; the player is only rewound to 0 and waits for a start from the
	 * controller or a tap.
	 */
	public void onPrepared(MediaPlayer mp) {
		controller.setMediaPlayer(this);
		controller.setAnchorView((RelativeLayout) rootView
				.findViewById(R.id.controllerContainer));
		controller.show();
		player.seekTo(0);
	}

	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Playback is only visible once the player has this holder.
		player.setDisplay(holder);
	}

	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
	}

	private Response.Listener<JSONObject> createMyReqSuccessListener() {
		return new Response.Listener<JSONObject>() {

			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			public void onResponse(JSONObject response) {
				// Dismissed before parsing, so it closes even if the JSON turns out to be bad.
				hidePDialog();
				try {
					// Parsing json object response
					// response will be a json object

					gridList.clear();
					// The comparison ignores case, so "TRUE" is accepted. A missing "status" or
					// "data" key throws JSONException, which is caught, and the grid is then built
					// with whatever entries were already added.
					if (response.getString("status").equalsIgnoreCase("true")) {
						jsonArray_celebList = response.getJSONArray("data");
						
						// Shows the number of entries in the array, for example "42".
						textViewNoCeleb.setText(String.valueOf(jsonArray_celebList.length()));
						addCelebrities(jsonArray_celebList, gridList);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Built even after an exception, so if the fifth entry lacks a key, the first four
				// still appear.
				GridviewAdapter adapter = new GridviewAdapter(getActivity(), gridList);
				adapter.notifyDataSetChanged();
				gv.setAdapter(adapter);

			}
		};
	}

	/**
	 * The celebrities of a celebDir answer; none unless its status is "true".
	 */
	static List<GridViewModel> celebrities(JSONObject response) {
		// A fresh list parsed the same way as the home grid, without touching any views; a
		// JSONException leaves it partly filled or empty.
		List<GridViewModel> gridList = new ArrayList<GridViewModel>();
		try {
			if (response.getString("status").equalsIgnoreCase("true")) {
				addCelebrities(response.getJSONArray("data"), gridList);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return gridList;
	}

	/**
	 * Adds a GridViewModel to gridList for each celebrity of the server's "data" array, as the home
	 * grid, the celebrity directory and the email video celebrities show them.
	 */
	static void addCelebrities(JSONArray jsonArray_celebList,
			List<GridViewModel> gridList) throws JSONException {
		// Each getString throws if its key is missing, which ends the loop at that entry; entries
		// already added stay in gridList.
		for (int i = 0; i < jsonArray_celebList.length(); i++) {
			System.out.println("JSON ARRAY SIZE IS " + jsonArray_celebList.length());
			JSONObject jObj = jsonArray_celebList
					.getJSONObject(i);
			String celebId = jObj.getString("celebrity_id");
			String celebName = jObj
					.getString("celebrity_name");
			String celebImageSmall = jObj.getString("thumb");
			String celebImageLarge = jObj.getString("big_img");
			String celebDetails = jObj.getString("credits");
			String celebStatus = jObj.getString("status");
			String celebEmail = jObj.getString("email_video");
			String celebAppearances = jObj.getString("appearances");
			String celebCapabilities = jObj
					.getString("capabilities");
			String celebVpr = jObj.getString("video_press_release");
			String celebVprStatus = jObj.getString("vpr_status");
			String celebPhoto_url = jObj.getString("photo_url");

			GridViewModel gridModel = new GridViewModel();
			gridModel.setCel_id(celebId);
			gridModel.setCel_name(celebName);
			gridModel.setCel_profile(celebImageSmall);
			gridModel
					.setCel_profile_pic_large(celebImageLarge);
			gridModel.setCel_details(celebDetails);

			// && binds tighter than ||, so the block runs if any one of status, email, appearances
			// or vpr is non-empty. For example, status "" with email "1" still sets all five
			// fields; if all four are empty, the model keeps its own defaults for them.
			if (celebStatus != null
					&& celebStatus.compareTo("") != 0
					|| celebEmail != null
					&& celebEmail.compareTo("") != 0
					|| celebAppearances != null&& celebAppearances.compareTo("") != 0 || celebVpr != null
					&& celebVpr.compareTo("") != 0) {
				gridModel.setCel_status(celebStatus);
				gridModel.setCel_email(celebEmail);
				gridModel.setCel_appearance(celebAppearances);
				gridModel.setCel_vpr(celebVpr);
				gridModel.setCel_vpr_status(celebVprStatus);
			}

			// Set whether or not the block above ran, so vpr_status is always filled.
			gridModel.setCel_vpr_status(celebVprStatus);
			gridModel.setCel_capabilities(celebCapabilities);
			gridModel.setCel_photo_url(celebPhoto_url);

			// Entries are appended in the server's array order, after anything the list already
			// held.
			gridList.add(gridModel);
		}
	}

}
