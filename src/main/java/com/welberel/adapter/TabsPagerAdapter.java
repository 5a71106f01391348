package com.welberel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welberel.Celebrity_directory_fragment;
import com.welberel.Home_fragment;
import com.welberel.Mem_sign_in_fragment;
import com.welberel.Telephonic_appearance_fragment;
import com.welberel.Video_greeting_fragment;
import com.welberel.Vip_room_fragment;

import java.util.ArrayList;
import java.util.HashMap;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	
	ArrayList <HashMap<String, String>> array_values;
	HashMap<String, String> values;
	
	String offer_id;
	
	public TabsPagerAdapter(FragmentManager fm,
			ArrayList<HashMap<String, String>> promoList) {

		super(fm);
		array_values = promoList;
		
		
	}
	@Override
	public Fragment getItem(int index) {

		Fragment fragment = null;

		switch (index) {
		case 0: // Home
			// Index 0 reads the first map, so array_values must hold at least one entry. Its "ID"
			// is kept in offer_id but is not passed to Home_fragment.
			values = array_values.get(index);
			offer_id = values.get("ID");
			fragment = new Home_fragment();
			break;
		case 1: // Celebrity directory
			fragment = new Celebrity_directory_fragment();
			break;
		case 2: // Video greeting card center
			fragment = new Video_greeting_fragment();
			break;
		case 3: // Telephonic appearance order
			fragment = new Telephonic_appearance_fragment();
			break;
		case 4: // VIP room
			fragment = new Vip_room_fragment();
			break;
		case 5: // Member sign-in
			fragment = new Mem_sign_in_fragment();
			break;
		}
		
		return fragment;
	}
	

	
	@Override
	public int getCount() {

		return 6;
	}

}
