/*
 * Inflates the sign-in page and wires its button. An empty field gets a toast; otherwise both
 * texts go to MemSignInWebActivity as the USERNAME and PASSWORD extras. No request is sent from
 * here.
 */
package com.welberel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Page 5: a member's user name and password, signed in on the site by MemSignInWebActivity.
 */
public class Mem_sign_in_fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.mem_sign_in, container, false);
		final EditText username = (EditText) rootView.findViewById(R.id.username);
		final EditText password = (EditText) rootView.findViewById(R.id.password);
		rootView.findViewById(R.id.sign_in_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String userName = username.getText().toString();
				String userPassword = password.getText().toString();
				// compareTo("") == 0 holds only for an empty string. A name or password of spaces
				// passes and is sent exactly as typed.
				if (userName.compareTo("") == 0 || userPassword.compareTo("") == 0) {
					Toast.makeText(getActivity(), "Enter user name and password",
							Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(getActivity(), MemSignInWebActivity.class);
					// The receiving activity finds these values only under these exact extra
					// names.
					intent.putExtra("USERNAME", userName);
					intent.putExtra("PASSWORD", userPassword);
					startActivity(intent);
				}
			}
		});
		return rootView;
	}
}
