package com.welberel;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.util.EncodingUtils;

/**
 * Opens the member sign-in page in a WebView. The username and password from the intent extras are
 * posted as a form body.
 */
public class MemSignInWebActivity extends Activity {

	// Sign-in URL of the site
	String url = "https://members.starline.example/sign_in.php";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		setContentView(R.layout.activity_mem_sign_in_web);
		WebView webView = (WebView) findViewById(R.id.webview);
		String userName=getIntent().getStringExtra("USERNAME");
		String userPassword=getIntent().getStringExtra("PASSWORD");	
		webView.getSettings().setJavaScriptEnabled(true);
		final String postData = "username="+encodeFormValue(userName)+"&password="+encodeFormValue(userPassword);
		webView.postUrl(url, EncodingUtils.getBytes(postData, "UTF-8"));
		
	}

	// Form-encodes a value so that characters like '&' or '=' cannot break the post body
	private static String encodeFormValue(String value) {
		// String.valueOf turns a missing extra into the text "null" instead of throwing.
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Java requires every platform to support UTF-8, so this raw-text fallback is not
			// reached in practice.
			return text;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.mem_sign_in_web, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
