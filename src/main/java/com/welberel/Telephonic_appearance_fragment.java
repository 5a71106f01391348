package com.welberel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welberel.util.Const;

/**
 * Page 3: orders a telephonic appearance from the celebrity picked on the detail screen.
 */
public class Telephonic_appearance_fragment extends Fragment {

	OrderForm form;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.order_form, container, false);
		form = new OrderForm(getActivity(), rootView, "Order Telephonic Appearance-$300",
				Const.URL_PERSONAL_APPEARANCE_ORDER, "phone",
				"Phone number for the appearance", ThankYouPersAppearanceActivity.class);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The detail screen sets flag when the telephonic appearance is picked there.
		if (DetailOfCelebActivity.flag) {
			form.setCelebrity(DetailOfCelebActivity.grid_model.getCel_name(),
					DetailOfCelebActivity.grid_model.getCel_id());
		}
	}
}
