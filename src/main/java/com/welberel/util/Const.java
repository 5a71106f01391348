/*
 * Endpoint addresses kept as compile-time string constants, most built by appending a short path
 * to BASE_URL. Java inlines such constants into the classes that read them, so an edit here
 * reaches those classes only after they are recompiled.
 */
package com.welberel.util;

public class Const {

	/**
	 * Ends with a slash because each derived constant appends a bare path with no separator;
	 * without it the path would run straight into the last segment.
	 */
	public static final String BASE_URL = "https://starbooking.example/services/";

	
	/**
	 * Absolute address outside BASE_URL, so changing BASE_URL does not move it.
	 */
	public static final String URL_SIGNUP_PAGE = "https://starbooking.example/msign_in.php";
	
	
	public static final String URL_CELEB_DIRECTORY = BASE_URL+"celebDir";
	
	public static final String URL_ORDER_VIDEO_GREETING_CARD = BASE_URL+"oTypeVideo";
	
	public static final String URL_ORDER_LIVEPHONECALL_ORDER = BASE_URL+"lpcOrder";
	
	public static final String URL_ORDER_LIVEPHONECALL_ORDER_PAYPAL_RESPONSE = BASE_URL+"clpcaOrder";

	
	public static final String URL_MEMBER_SIGN_IN = BASE_URL+"signIn";
	
	public static final String URL_SELECT_U_ORDER_LIVEPHONECALL = BASE_URL+"oTypeCall";
	
	/**
	 * Resolves to the same address as URL_EMAIL_VIDEO_PAYPAL, but each is a separate constant, so
	 * editing one leaves the other as it was.
	 */
	public static final String URL_EMAIL_VIDEO_GREETING_CARD_ORDER_CONFIRM = BASE_URL+"cvOrder";
	
	public static final String URL_EMAIL_VIDEO_GREETING_CARD_ORDER = BASE_URL+"vOrder";
	
	public static final String URL_EMAIL_VIDEO_PAYPAL= BASE_URL+"cvOrder";

	
	public static final String URL_VIDEO_GREETING_CARD_TAB= BASE_URL+"wVideo";

	public static final String URL_VIP_ROOM = BASE_URL+"vipPost";

	public static final String URL_PERSONAL_APPEARANCE_ORDER = BASE_URL+"tpaOrder";

	public static final String URL_CVIDEOPRESSRELEASE_ORDER = BASE_URL+"cpvrOrder";

	public static final String URL_PRESS_REL_PAYPAL = BASE_URL+"ccpvrOrder";
	
	public static final String URL_PROMO_VIDEO = BASE_URL+"getPromo";
	
	public static final String URL_TEL_APPEARANCE_PAYPAL = BASE_URL+"cTpaOrder";
	
	public static final String URL_CVIDEOPRESSRELEASE_ORDER_SPINNER = BASE_URL+"cpvrOrderSelect";


	public static final String URL_PERSONAL_APPEARANCE_SPINNER = BASE_URL+"tpaSelect";
	
	public static final String URL_CONTACT_US_N = BASE_URL+"contactUS";


	public static final String URL_CONTACT_US_SUB = BASE_URL+"contactSub";

	/**
	 * Same address as URL_ORDER_LIVEPHONECALL_ORDER_PAYPAL_RESPONSE; the two constants are kept
	 * independently.
	 */
	public static final String URL_LIVE_CALL_PAYPAL = BASE_URL+"clpcaOrder";


}
