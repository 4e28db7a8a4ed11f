/*
 * One shared instance holds the current activity, its SharedPreferences, the parsed config asset
 * and a payment adaptor built by reflection, all set by onCreate; methods that read activity,
 * prefs or payment need onCreate to have run first. Lifecycle calls pass on to UMengHelper and the
 * adaptor. Ads, the offer wall and games-service calls go to the stub services and report back
 * through listeners or Unity messages. Timed callbacks run on a main-looper Handler keyed by id,
 * notifications go through AlarmManager to NotificationReceiver, and cancelSchedule clears both
 * kinds for an id.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.h.a.sdk.plugin.util.PluginUtils;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.umeng.UMengHelper;
import com.h.payment.adaptor.AbsPaymentAdaptor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stub.ads.AdNetwork;
import stub.ads.OfferWall;
import stub.games.GamesService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The plug-in's core: keeps the current activity and the config asset, and joins Unity's calls
 * to the services behind them.
 */
public class Facade {

	/**
	 * Receives a call's result as loose arguments; UnityCallback passes them to
	 * Facade4Unity.joinArgs to form one Unity message.
	 */
	public interface ICallbackListener {
		void onResult(Object... args);
	}

	/**
	 * Told a schedule's id each time it fires, on the main thread.
	 */
	public interface IScheduleCallback {
		void onSchedule(String id);
	}

	/**
	 * Built when the class loads; the private constructor keeps it the only instance.
	 */
	private static final Facade instance = new Facade();
	/**
	 * Replaced by onCreate and by each onResume, so it tracks the latest activity that context()
	 * and getCurActivity hand out.
	 */
	private Activity activity;
	/**
	 * Starts as an empty object, so getProperty calls before onCreate, or when the asset is not
	 * valid JSON, return their defaults.
	 */
	private JSONObject config = new JSONObject();
	/**
	 * Private preferences file facade, holding purchase flags keyed purchased_<billing> and the
	 * ad_enabled switch.
	 */
	private SharedPreferences prefs;
	/**
	 * Created by reflection in onCreate; stays null if that step is not reached, which
	 * isBillingSupported reports.
	 */
	private AbsPaymentAdaptor payment;
	/**
	 * Banner view currently shown, or null; closeBanner detaches it before a new one goes up.
	 */
	private View banner;
	/**
	 * Last interstitial dialog shown; hideAd dismisses it.
	 */
	private Dialog interstitial;
	/**
	 * Bound to the main looper, so scheduled callbacks run on the UI thread whichever thread
	 * scheduled them.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Pending in-app schedules by id; a repeating one stays until cancelled, a one-shot removes
	 * itself when it fires.
	 */
	private final Map<String, Runnable> schedules = new HashMap<String, Runnable>();
	/**
	 * Ids handed to AlarmManager, kept so clearAllSchedule can reach them; only cancelSchedule
	 * drops an id.
	 */
	private final Set<String> notifications = new HashSet<String>();
	/**
	 * Given to the adaptor in onCreate; reports each outcome to the game's OnDoBilling handler
	 * with the billing id as the first argument.
	 */
	private final AbsPaymentAdaptor.IPaymentCallback paymentCallback = new AbsPaymentAdaptor.IPaymentCallback() {
		private final UnityCallback game = new UnityCallback("OnDoBilling");

		@Override
		public void onSuccess(int billing) {
			// Recorded under purchased_<billing>, e.g. purchased_3 for billing 3, so
			// isBillingPurchased(3) is true from now on, across restarts.
			prefs.edit().putBoolean("purchased_" + billing, true).apply();
			game.onResult(billing, "success");
		}

		@Override
		public void onFailure(int billing, int error) {
			// The error code goes third, e.g. billing 3 failing with error 2 sends 3, failure and
			// 2.
			game.onResult(billing, "failure", error);
		}

		@Override
		public void onCancel(int billing) {
			game.onResult(billing, "cancel");
		}
	};

	private Facade() {
	}

	public static Facade Instance() {
		return instance;
	}

	/**
	 * Application context of the current activity; throws NullPointerException before onCreate has
	 * set the activity.
	 */
	public static Context context() {
		return instance.activity.getApplicationContext();
	}

	public static Activity getCurActivity() {
		return instance.activity;
	}

	/**
	 * Country of the first locale in the context's configuration, e.g. US for en-US; getLocales
	 * needs API 24 or later.
	 */
	public static String getCountryCode(Context context) {
		return context.getResources().getConfiguration().getLocales().get(0).getCountry();
	}

	/**
	 * Language of the default locale only, e.g. en, with no country.
	 */
	public static String getLangCode() {
		return Locale.getDefault().getLanguage();
	}

	/**
	 * Order matters: activity and prefs come first because reading the config asset goes through
	 * context(), then the adaptor class named by payment_adaptor is built and given the config's
	 * payment object.
	 */
	public void onCreate(Activity activity) {
		this.activity = activity;
		this.prefs = activity.getSharedPreferences("facade", Context.MODE_PRIVATE);
		// A missing key, unparsable JSON or unloadable class is only logged, and every step after
		// the failing one is skipped.
		try {
			this.config = new JSONObject(PluginConfig.getConfData());
			// The class must extend AbsPaymentAdaptor and have a no-argument constructor.
			this.payment = (AbsPaymentAdaptor) Class.forName(config.getString("payment_adaptor")).getDeclaredConstructor().newInstance();
			// Set before the adaptor's onCreate, so any result it reports during setup reaches the
			// game.
			payment.callback = paymentCallback;
			payment.onCreate(activity, config.getJSONObject("payment"));
		} catch (JSONException | ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}

	public void onStart() {
	}

	/**
	 * Takes the resumed activity, resumes UMengHelper and the adaptor, then pays out what
	 * OfferWall.collect returns; a count of zero or less sends nothing.
	 */
	public void onResume(Activity activity, IFreeResultListener listener) {
		this.activity = activity;
		UMengHelper.onResume(activity);
		payment.onResume();
		int coins = OfferWall.collect();
		if (coins > 0) {
			listener.onFreeCoin(coins);
		}
	}

	public void onPause() {
		UMengHelper.onPause(activity);
		payment.onPause();
	}

	public void onStop() {
	}

	public void onDestroy() {
		payment.onDestroy();
	}

	/**
	 * Returns the adaptor's own answer to a quit request.
	 */
	public boolean onQuit() {
		return payment.onQuit();
	}

	/**
	 * Reads a top-level config key; optInt gives defVal when the value is missing or not a number
	 * and converts numeric strings, e.g. "5" gives 5.
	 */
	public int getProperty(String key, int defVal) {
		return config.optInt(key, defVal);
	}

	public String getProperty(String key, String defVal) {
		return config.optString(key, defVal);
	}

	/**
	 * 0 when appid is missing or not numeric.
	 */
	public int getAppId() {
		return config.optInt("appid");
	}

	/**
	 * The xdata section as JSON text; xdata must be an object in the config.
	 */
	public String getXData() {
		return config.optJSONObject("xdata").toString();
	}

	/**
	 * One xdata value as text, empty when the key is absent.
	 */
	public String getXData(String key) {
		return config.optJSONObject("xdata").optString(key);
	}

	/**
	 * The device's ANDROID_ID, read through the current activity's content resolver.
	 */
	public String getUniqueIdentifier() {
		return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * A single item with an empty number.
	 */
	public void doBilling(int type) {
		doBilling(type, 1, "");
	}

	public void doBilling(int type, int count, String number) {
		payment.doBilling(type, count, number);
	}

	/**
	 * True once onCreate has built an adaptor; it does not ask the store anything.
	 */
	public boolean isBillingSupported() {
		return payment != null;
	}

	/** Kept across starts. */
	public boolean isBillingPurchased(int type) {
		// False for any type that onSuccess never reported; no code here clears the flag.
		return prefs.getBoolean("purchased_" + type, false);
	}

	/**
	 * The config's payment section as JSON text, the same section the adaptor received in
	 * onCreate.
	 */
	public String paymentJson() {
		return config.optJSONObject("payment").toString();
	}

	public int getPaymentType() {
		return payment.preDefinedGoodsType;
	}

	/**
	 * Uses the SMALL size.
	 */
	public void showBanner(IAd.AD_POS pos, IAdListener listener) {
		showBanner(IAd.BANNER_SIZE.SMALL, pos, listener);
	}

	/**
	 * With ads switched off the listener hears onAdFailed and nothing shows; otherwise the old
	 * banner is removed first, so only one is on screen.
	 */
	public void showBanner(IAd.BANNER_SIZE size, IAd.AD_POS pos, IAdListener listener) {
		if (!getAdEnabled()) {
			listener.onAdFailed();
			return;
		}
		closeBanner();
		// Indexed by the AD_POS ordinal, so TOP, CENTER and BOTTOM take the matching vertical
		// gravity, e.g. BOTTOM gives CENTER_HORIZONTAL | BOTTOM.
		int[] gravity = { Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM };
		// The last argument is true only for LARGE.
		banner = AdNetwork.showBanner(activity, Gravity.CENTER_HORIZONTAL | gravity[pos.ordinal()], size == IAd.BANNER_SIZE.LARGE);
		listener.onAdShown();
	}

	/**
	 * Does nothing when no banner is shown; a shown banner must still have a ViewGroup parent to
	 * be detached.
	 */
	public void closeBanner() {
		if (banner != null) {
			((ViewGroup) banner.getParent()).removeView(banner);
			banner = null;
		}
	}

	/**
	 * Unless ads are off, onAdShown fires straight after the call, and onAdClosed fires later when
	 * AdNetwork runs the close action.
	 */
	public void showInterstitial(IAd.AD_POS pos, final IAdListener listener) {
		if (!getAdEnabled()) {
			listener.onAdFailed();
			return;
		}
		interstitial = AdNetwork.showInterstitial(activity, new Runnable() {
			@Override
			public void run() {
				listener.onAdClosed();
			}
		});
		listener.onAdShown();
	}

	/**
	 * BANNER removes the banner; any other mode dismisses the last interstitial, if one was ever
	 * shown.
	 */
	public void hideAd(IAd.AD_MODE mode) {
		if (mode == IAd.AD_MODE.BANNER) {
			closeBanner();
		} else if (interstitial != null) {
			interstitial.dismiss();
		}
	}

	/**
	 * Stored in prefs, so the choice outlives the process; both show methods check it.
	 */
	public void setAdEnabled(boolean enabled) {
		prefs.edit().putBoolean("ad_enabled", enabled).apply();
	}

	/**
	 * Ads stay on until setAdEnabled(false) is called.
	 */
	public boolean getAdEnabled() {
		return prefs.getBoolean("ad_enabled", true);
	}

	public boolean hasFreeCoin() {
		return OfferWall.hasOffers();
	}

	public void showFreeCoin() {
		OfferWall.show(activity);
	}

	public void signIn() {
		GamesService.signIn();
	}

	public void signOut() {
		GamesService.signOut();
	}

	public boolean hasAuthorised() {
		return GamesService.isSignedIn();
	}

	/** Tells the game when the games service refused a call, as it does while signed out. */
	private void games(String call, boolean done) {
		// Nothing is sent on success, e.g. a refused unlockAchievement sends refused to
		// OnUnlockAchievement.
		if (!done) {
			new UnityCallback("On" + call).onResult("refused");
		}
	}

	public void unlockAchievement(String id) {
		games("UnlockAchievement", GamesService.unlock(id));
	}

	public void incrementAchievement(String id, int value) {
		games("IncrementAchievement", GamesService.increment(id, value));
	}

	public void revealAchievement(String id) {
		games("RevealAchievement", GamesService.reveal(id));
	}

	public void loadAchievements(ICallbackListener callback) {
		List<String> achievements = GamesService.achievements();
		// Answers through the given callback, not a fixed handler: each achievement as its own
		// argument, or the single argument refused when the list is null.
		callback.onResult(achievements == null ? new Object[] { "refused" } : achievements.toArray());
	}

	public void showAchievements() {
		games("ShowAchievements", GamesService.showAchievements(activity));
	}

	public void submitScore(String boardId, long score) {
		games("SubmitScore", GamesService.submitScore(boardId, score));
	}

	public void showLeaderBoards(String boardId) {
		games("ShowLeaderBoards", GamesService.showScores(activity, boardId));
	}

	public void showAllLeaderBoards() {
		// Same call as showLeaderBoards, with a null board id.
		games("ShowAllLeaderBoards", GamesService.showScores(activity, null));
	}

	public void saveToCloud(int filename, String data) {
		games("SaveToCloud", GamesService.save(filename, data));
	}

	public void loadFromCloud(int filename) {
		String data = GamesService.load(filename);
		// After the slot number comes one of three answers: refused for null, empty for an empty
		// string, else the data itself, e.g. slot 2 holding abc sends 2 and abc.
		new UnityCallback("OnLoadFromCloud").onResult(filename, data == null ? "refused" : data.isEmpty() ? "empty" : data);
	}

	/** The analytics service can't be had: each hit is a log line. */
	public void trackEvent(String category, String action, Long value) {
		// Logged with the label null.
		trackEvent(category, action, null, value);
	}

	public void trackEvent(String category, String action, String label, Long value) {
		PluginUtils.println("trackEvent category=" + category + " action=" + action + " label=" + label + " value=" + value);
	}

	public void trackView(String name) {
		PluginUtils.println("trackView name=" + name);
	}

	public void trackTiming(String category, long interval, String name, String label) {
		PluginUtils.println("trackTiming category=" + category + " interval=" + interval + " name=" + name + " label=" + label);
	}

	public void trackSocial(String network, String action, String target) {
		PluginUtils.println("trackSocial network=" + network + " action=" + action + " target=" + target);
	}

	public void trackException(String description, boolean fatal) {
		PluginUtils.println("trackException description=" + description + " fatal=" + fatal);
	}

	public void scheduleAt(String id, long timeMillis, long intervalMillis, IScheduleCallback callback) {
		// Argument order differs: intervalMillis becomes the repeat delay and the time left
		// becomes the first delay, e.g. a time 5000 ms ahead with interval 60000 fires in 5 s and
		// then every 60 s; a past time gives a negative delay, which the Handler runs at once.
		scheduleDelay(id, intervalMillis, timeMillis - System.currentTimeMillis(), callback);
	}

	/** Calls back with the id after firstDelayMillis, then every delayMillis; a delay of 0 runs once. */
	public void scheduleDelay(final String id, final long delayMillis, long firstDelayMillis, final IScheduleCallback callback) {
		// Replaces any schedule or notification already under this id, so an id is never pending
		// twice in the handler.
		cancelSchedule(id);
		Runnable run = new Runnable() {
			@Override
			public void run() {
				// Re-posts before calling back, so a callback that cancels its own id also removes
				// the fresh post; a one-shot leaves the map first, so its id is free during the
				// callback.
				if (delayMillis > 0) {
					handler.postDelayed(this, delayMillis);
				} else {
					schedules.remove(id);
				}
				callback.onSchedule(id);
			}
		};
		// Kept under the id so cancelSchedule can take it back off the handler.
		schedules.put(id, run);
		handler.postDelayed(run, firstDelayMillis);
	}

	/** Stops the schedule or notification with the id; true when one was pending. */
	public boolean cancelSchedule(String id) {
		Runnable run = schedules.remove(id);
		if (run != null) {
			handler.removeCallbacks(run);
		}
		// Always cancels a matching alarm too, because schedules and notifications share one id
		// space; this matches the alarm scheduleNotifAt set, since notification() uses the same
		// receiver class and request code and PendingIntent matching ignores extras.
		alarms().cancel(notification(new Intent(context(), NotificationReceiver.class), id));
		// The set is checked first: an id found there is removed and gives true; otherwise the
		// result is whether a handler schedule existed.
		return notifications.remove(id) || run != null;
	}

	public void clearAllSchedule() {
		// Copied first, because cancelSchedule removes from both collections while the loop runs.
		Set<String> ids = new HashSet<String>(schedules.keySet());
		ids.addAll(notifications);
		for (String id : ids) {
			cancelSchedule(id);
		}
	}

	/** Posted by NotificationReceiver when due, then every intervalMillis (0: once). */
	public void scheduleNotifAt(String id, long timeMillis, long intervalMillis, String title, String subtitle, String content, String assetsImageName) {
		// The extras are all NotificationReceiver shows; image is an asset file name and may be
		// null.
		Intent intent = new Intent(context(), NotificationReceiver.class).putExtra("id", id).putExtra("title", title).putExtra("subtitle", subtitle).putExtra("content", content).putExtra("image", assetsImageName);
		// RTC_WAKEUP reads wall-clock time and wakes the device; a positive interval repeats,
		// otherwise one alarm is set.
		if (intervalMillis > 0) {
			alarms().setRepeating(AlarmManager.RTC_WAKEUP, timeMillis, intervalMillis, notification(intent, id));
		} else {
			alarms().set(AlarmManager.RTC_WAKEUP, timeMillis, notification(intent, id));
		}
		// The same id keeps the same request code, so scheduling it again replaces the earlier
		// alarm and extras.
		notifications.add(id);
	}

	public void scheduleNotifDelay(String id, long firstDelayMillis, long intervalMillis, String title, String subtitle, String content) {
		// No large icon.
		scheduleNotifDelay(id, firstDelayMillis, intervalMillis, title, subtitle, content, null);
	}

	public void scheduleNotifDelay(String id, long firstDelayMillis, long intervalMillis, String title, String subtitle, String content, String assetsImageName) {
		// The delay becomes an absolute time, e.g. 3600000 ms schedules it one hour from now.
		scheduleNotifAt(id, System.currentTimeMillis() + firstDelayMillis, intervalMillis, title, subtitle, content, assetsImageName);
	}

	public void scheduleNotifDelay(String id, long firstDelayMillis, String title, String subtitle, String content) {
		// Interval 0, so it fires once.
		scheduleNotifDelay(id, firstDelayMillis, 0, title, subtitle, content);
	}

	private static AlarmManager alarms() {
		return (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
	}

	private static PendingIntent notification(Intent intent, String id) {
		// The same id always yields the same PendingIntent; FLAG_UPDATE_CURRENT swaps in the
		// newest extras, and an explicit mutability flag is needed when targeting API 31 or later.
		return PendingIntent.getBroadcast(context(), id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public void share(String title, String desc, boolean forceUsingIntent) {
		// A plain-text send intent with the title as subject, opened through the system chooser
		// titled with the same title.
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, desc);
		activity.startActivity(Intent.createChooser(send, title));
	}

	public void share(boolean forceUsingIntent) {
		// Texts come from the config keys share_title and share_text, empty when missing.
		share(getProperty("share_title", ""), getProperty("share_text", ""), forceUsingIntent);
	}

	private void view(String url) {
		// Opens the URL with whichever app handles ACTION_VIEW; startActivity throws
		// ActivityNotFoundException when none does.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void rate() {
		// Opens this app's own store page through a market URI built from its package name.
		view("market://details?id=" + activity.getPackageName());
	}

	public void gotoGooglePlay() {
		// Uses the config key store_url.
		view(getProperty("store_url", ""));
	}

	public String getMoreUrl() {
		return getProperty("more_url", "");
	}

	public boolean isHasMoreGame() {
		// True whenever an adaptor exists, even with an empty more_url, since showMoreGame asks
		// the adaptor first.
		return payment != null || !getMoreUrl().isEmpty();
	}

	/** The payment SDK's page of more games, else the more-url. */
	public void showMoreGame(boolean force) {
		// When the adaptor's moreGame returns false, the more_url is opened instead.
		if (!payment.moreGame()) {
			view(getMoreUrl());
		}
	}

	public void showInWebView(String url) {
		// Loads the page in a WebView inside a plain alert dialog on the current activity.
		WebView web = new WebView(activity);
		web.loadUrl(url);
		new AlertDialog.Builder(activity).setView(web).show();
	}

	public boolean isMusicOn() {
		// Reports whether any app is playing music through AudioManager, not a setting of this
		// game.
		return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
	}

	public void boost() {
		// Only requests a garbage collection; the VM may ignore it.
		System.gc();
	}
}
