/*
 * Wraps one order layout. The constructor finds the views, sets the title and the detail hint, and
 * wires submit to send. send posts nothing until setCelebrity has given a non-null id. Callers
 * supply that id from intent extras or from DetailOfCelebActivity.grid_model. send then checks the
 * three fields and posts celebrity_id, name, email and the caller's own detail key. On a "true"
 * status it empties the form before opening the thank-you screen.
 */
package com.welberel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.welberel.util.RequestHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The form of the four order screens (layout order_form): the buyer's name and email and the
 * order's own field, posted with the celebrity's id to the order's URL. A "true" status opens the
 * thank-you screen; any other shows the server's "data" in the commonldialog1 dialog.
 */
public class OrderForm {

	Activity activity;
	/**
	 * title is kept so setCelebrity can rebuild the heading. detailKey names the form field that
	 * carries the orderDetail text.
	 */
	String title, url, detailKey;
	Class<?> thankYou;
	TextView celebName;
	EditText buyerName, buyerEmail, orderDetail;
	/**
	 * Null until setCelebrity is called with an id. A missing CELEB_ID extra passes null and keeps
	 * it null.
	 */
	String celebId;

	public OrderForm(Activity activity, View rootView, String title, String url,
			String detailKey, String detailHint, Class<?> thankYou) {
		this.activity = activity;
		this.title = title;
		this.url = url;
		this.detailKey = detailKey;
		this.thankYou = thankYou;
		celebName = (TextView) rootView.findViewById(R.id.textName);
		celebName.setText(title);
		buyerName = (EditText) rootView.findViewById(R.id.buyer_name);
		buyerEmail = (EditText) rootView.findViewById(R.id.buyer_email);
		orderDetail = (EditText) rootView.findViewById(R.id.order_detail);
		orderDetail.setHint(detailHint);
		rootView.findViewById(R.id.submit_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	public void setCelebrity(String name, String id) {
		// The heading becomes the title, a line break and the name, e.g. "Order Live Phone
		// Call-$19.95\nAnn". A null name is shown as the text "null".
		celebName.setText(title + "\n" + name);
		celebId = id;
	}

	void send() {
		String name = buyerName.getText().toString();
		String email = buyerEmail.getText().toString();
		String detail = orderDetail.getText().toString();
		// The celebrity check comes first, so a blank form with no celebrity shows only this
		// toast.
		if (celebId == null) {
			Toast.makeText(activity, "Choose a celebrity in the directory first",
					Toast.LENGTH_SHORT).show();
		} else if (name.compareTo("") == 0 || email.compareTo("") == 0
				|| detail.compareTo("") == 0) {
			Toast.makeText(activity, "Fill in every field", Toast.LENGTH_SHORT).show();
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("celebrity_id", celebId);
			params.put("name", name);
			params.put("email", email);
			// The key differs per screen, e.g. recipient_email or recipient_phone, which lets one
			// form serve every order type.
			params.put(detailKey, detail);
			RequestHelper.send(activity, Request.Method.POST, url, params,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								if (response.getString("status").equalsIgnoreCase("true")) {
									// Emptying the fields means that coming back from the
									// thank-you screen shows a blank form. A second tap is then
									// stopped by the empty-field check.
									buyerName.setText(null);
									buyerEmail.setText(null);
									orderDetail.setText(null);
									activity.startActivity(new Intent(activity, thankYou));
								} else {
									// On any status other than "true", the server's data text is
									// shown. A missing status or data key throws JSONException,
									// which is only logged.
									showCommonDialog(response.getString("data"));
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	private void showCommonDialog(String msg) {
		final Dialog openDialog = new Dialog(activity);
		openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		openDialog.setContentView(R.layout.commonldialog1);
		((TextView) openDialog.findViewById(R.id.text)).setText(msg);
		Button btn = (Button) openDialog.findViewById(R.id.dialog_cancel);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDialog.dismiss();
			}
		});
		openDialog.show();
	}
}
