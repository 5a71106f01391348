package com.welberel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welberel.Celebrity_directory_fragment;
import com.welberel.HomeFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	
	ArrayList <HashMap<String, String>> array_values;
	HashMap<String, String> values;
	
	String offer_id;
	
	public TabsPagerAdapter(FragmentManager fm,
			ArrayList<HashMap<String, String>> array_values2) {

		super(fm);
		array_values = array_values2;
		
		
	}
	@Override
	public Fragment getItem(int index) {

		Fragment fragment = null;

		switch (index) {
		case 0: // Home
			// Index 0 reads the first map, so array_values must hold at least one entry. Its "ID"
			// is kept in offer_id but is not passed to HomeFragment.
			values = array_values.get(index);
			offer_id = values.get("ID");
			fragment = new HomeFragment();
			break;
		case 1: // Celebrity directory
			fragment = new Celebrity_directory_fragment();
			break;
		
		}
		
		return fragment;
	}
	

	
	@Override
	public int getCount() {

		return 6;
	}

}
