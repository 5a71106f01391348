package com.welberel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welberel.util.Const;

/**
 * Page 8, shown over the pager: orders a video press release from the celebrity of the detail
 * screen.
 */
public class Video_press_release_fragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.order_form, container, false);
		new OrderForm(getActivity(), rootView, "Order Video Press Release-$300",
				Const.URL_CVIDEOPRESSRELEASE_ORDER, "release_text", "Text of the press release",
				ThnakYouPagePressReleaseActivity.class).setCelebrity(
				DetailOfCelebActivity.grid_model.getCel_name(),
				DetailOfCelebActivity.grid_model.getCel_id());
		return rootView;
	}
}
