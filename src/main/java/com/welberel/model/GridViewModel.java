/*
 * Holds one profile record as string fields beside a JSONObject, with a static slot for sharing a
 * single instance. Nothing here fills the slot or copies JSON values into the string fields, so
 * callers must call setInstance before getInstance and set each value themselves. Every accessor
 * just reads or writes its field with no checks, so nulls pass through unchanged.
 */
package com.welberel.model;

import org.json.JSONObject;

public class GridViewModel 
{
/**
 * Shared by all callers, so a later setInstance changes what every subsequent getInstance returns.
 */
private static GridViewModel instance;

/**
 * Package-private, so classes in com.welberel.model can replace it without going through the setter.
 */
JSONObject jsonObj;
public JSONObject getJsonObj() {
	return jsonObj;
}

public void setJsonObj(JSONObject jsonObj) {
	this.jsonObj = jsonObj;
}

/**
 * Returns whatever was last passed to setInstance, or null if it was never called.
 */
public static GridViewModel getInstance() {
	return instance;
}

public static void setInstance(GridViewModel instance) {
	GridViewModel.instance = instance;
}

public String getCel_profile() {
	return cel_profile;
}

public void setCel_profile(String cel_profile) {
	this.cel_profile = cel_profile;
}

public String getCel_profile_pic_large() {
	return cel_profile_pic_large;
}

public void setCel_profile_pic_large(String cel_profile_pic_large) {
	this.cel_profile_pic_large = cel_profile_pic_large;
}

/**
 * Declared after the accessors that use them, which Java permits for instance fields; each stays
 * null until its setter runs.
 */
private String cel_profile;
private String cel_profile_pic_large;
private  String cel_status;
private String cel_email;
private String cel_details;
private String cel_appearance;
private String cel_capabilities;
private String cel_vpr;
private String cel_vpr_status;
private String cel_photo_url;






public String getCel_status() {
	return cel_status;
}

public void setCel_status(String cel_status) {
	this.cel_status = cel_status;
}

public String getCel_email() {
	return cel_email;
}

public void setCel_email(String cel_email) {
	this.cel_email = cel_email;
}

public String getCel_details() {
	return cel_details;
}

public void setCel_details(String cel_details) {
	this.cel_details = cel_details;
}

public String getCel_appearance() {
	return cel_appearance;
}

public void setCel_appearance(String cel_appearance) {
	this.cel_appearance = cel_appearance;
}

public String getCel_capabilities() {
	return cel_capabilities;
}

public void setCel_capabilities(String cel_capabilities) {
	this.cel_capabilities = cel_capabilities;
}

public String getCel_vpr() {
	return cel_vpr;
}

public void setCel_vpr(String cel_vpr) {
	this.cel_vpr = cel_vpr;
}

public String getCel_vpr_status() {
	return cel_vpr_status;
}

public void setCel_vpr_status(String cel_vpr_status) {
	this.cel_vpr_status = cel_vpr_status;
}




public String getCel_photo_url() {
	return cel_photo_url;
}

public void setCel_photo_url(String cel_photo_url) {
	this.cel_photo_url = cel_photo_url;
}

public String getCel_id() {
	return cel_id;
}

public void setCel_id(String cel_id) {
	this.cel_id = cel_id;
}

public String getCel_name() {
	return cel_name;
}

public void setCel_name(String cel_name) {
	this.cel_name = cel_name;
}

/**
 * These two and the ten fields above are independent of jsonObj, so replacing jsonObj leaves them
 * unchanged.
 */
private String cel_id;
private String cel_name;



}
