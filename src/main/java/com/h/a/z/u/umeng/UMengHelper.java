/*
 * Static entry points for lifecycle, page, profile, custom event, timed event, in-game purchase
 * and level tracking. Every method body is empty, so each call returns at once and its arguments
 * are neither checked nor stored, which means null contexts or maps are accepted. The class keeps
 * no state, so no call order is required.
 */
package com.h.a.z.u.umeng;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * The annotation silences unused-code warnings for these public members.
 */
@SuppressWarnings("unused")
public final class UMengHelper {
	
	public static void onResume(Context context) { }
	
	public static void onPause(Context context) { }
	
	public static void onKillProcess(Context context) { }
	
	public static void onPageStart(String pageName) { }
	
	public static void onPageEnd(String pageName) { }
	
	public static void setPlayerInfo(String id, int age, int gender, String mobile) { }
	
	public static void onProfileSignIn(String accountId) { }
	
	public static void onProfileSignOff() { }
	
	public static void onEvent(Context context, String eventId) { }
	
	public static void onEvent(Context context, String eventId, String label) { }
	
	/**
	 * The four onEvent overloads differ only in the extra label, parameter map and count
	 * arguments, and all of them ignore those arguments alike.
	 */
	public static void onEvent(Context context, String eventId, Map<String, String> params)
	{ }
	
	public static void onEvent(Context context, String eventId, Map<String, String> params, int count)
	{ }
	
	public static void onEventBegin(Context context, String eventId) { }
	
	public static void onEventBegin(Context context, String eventId, String label) { }
	
	public static void onEventEnd(Context context, String eventId) { }
	
	public static void onEventEnd(Context context, String eventId, String label) { }
	
	/**
	 * No pairing between begin and end calls is tracked, so an end without a begin, or a duplicate
	 * begin, has no effect.
	 */
	public static void onKVEventBegin(Context context, String eventId, Map<String, String> attributes, String label)
	{ }
	
	public static void onKVEventEnd(Context context, String eventId, String label) { }
	
	public static void onCreate(Context context, JSONObject properties) { }
	
	public static void buy(String item, int quantity, double price) { }
	
	public static void use(String item, int quantity, double price) { }
	
	public static void bonus(String item, int quantity, double price, int type) { }
	
	public static void bonus(double coin, int type) { }
	
	public static void setPlayerLevel(String level) { }
	
	public static void startLevel(String level) { }
	
	public static void finishLevel(String level) { }
	
	/**
	 * The pay and bonus overloads take type as a plain int with no range check, so any value,
	 * including negatives, is accepted.
	 */
	public static void pay(double cash, String item, int quantity, double price, int type) { }
	
	public static void pay(double cash, double coin, int type) { }
	
	public static void pay(int coin, double money) { }
	
	public static void pay(int coin, String item, int quantity, double price) { }
	
	public static void failLevel(String level) { }

}
