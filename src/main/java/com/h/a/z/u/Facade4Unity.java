/*
 * Exposes the plugin's features to Unity as static methods, each of which mostly forwards to the
 * Facade or IvyCloud singleton. Integer codes from the game are turned into enum values with
 * valueOf before forwarding. Each cloud request gets a freshly built callback object, while banner
 * and interstitial calls share one static listener each. OnCreate and ShowAd do not call through
 * directly; they post a task to an activity's UI thread. A lowercase onCreate and the schedule
 * methods near the end use Java-style names and forward in the same way.
 */
package com.h.a.z.u;

import android.app.Activity;

import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.IAdListener;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.free.IFreeResultListener;
import com.h.a.z.u.u.CommonUtil;

public class Facade4Unity {
	/**
	 * Created once at class load and passed to every ShowBanner overload.
	 */
	private static final IAdListener bannerListener = new BannerAdListener();
	private static final IAdListener interstitialListener = new InterstitialAdListener();
	
	/**
	 * The private constructor stops callers from creating instances; every member is static.
	 */
	private Facade4Unity() {}

	public static void Boost() {
		Facade.Instance().boost();
	}

	public static void CloseBanner() {
		Facade.Instance().closeBanner();
	}

	public static void DoBilling(int type) {
		Facade.Instance().doBilling(type);
	}
	
	public static void DoBilling(int type, int count, String number) {
		Facade.Instance().doBilling(type, count, number);
	}
	
	public static void FeedbackIvyCloud(int type, String content, String ext) {
		// The int is converted to a CONTACT_TYPE before forwarding, and the result arrives through
		// FeedbackCallback rather than a return value.
		IvyCloud.Instance().feedbackCloud(IMyCloud.CONTACT_TYPE.valueOf(type), content, ext, new FeedbackCallback());
	}

	public static boolean GetAdEnabled() {
		return Facade.Instance().getAdEnabled();
	}

	public static int GetAppId() {
		return Facade.Instance().getAppId();
	}
	
	public static String GetConfData() {
		// Config data comes from PluginConfig's static method, not the Facade singleton.
		return PluginConfig.getConfData();
	}

	public static String GetCountryCode() {
		// Uses Facade's static context rather than the singleton instance.
		return Facade.getCountryCode(Facade.context());
	}
	
	public static String GetLangCode() {
		return Facade.getLangCode();
	}
	
	public static String GetIvyUID() {
		return IvyCloud.Instance().getUID();
	}

	public static String GetMoreUrl() {
		return Facade.Instance().getMoreUrl();
	}

	public static int GetPaymentType() {
		return Facade.Instance().getPaymentType();
	}

	public static int GetProperty(String key, int defVal) {
		return Facade.Instance().getProperty(key, defVal);
	}

	public static String GetProperty(String key, String defVal) {
		return Facade.Instance().getProperty(key, defVal);
	}

	public static String GetUniqueIdentifier() {
		return Facade.Instance().getUniqueIdentifier();
	}

	public static String GetXData() {
		return Facade.Instance().getXData();
	}
	
	public static String GetXData(String key) {
		return Facade.Instance().getXData(key);
	}
	
	public static void GotoGooglePlay() {
		Facade.Instance().gotoGooglePlay();
	}

	public static boolean HasAuthorised() {
		return Facade.Instance().hasAuthorised();
	}
	public static boolean HasFreeCoin() {
		return Facade.Instance().hasFreeCoin();
	}
	
	public static void HideAd(int mode) {
		// mode is an integer code mapped to IAd.AD_MODE by valueOf.
		Facade.Instance().hideAd(IAd.AD_MODE.valueOf(mode));
	}

	public static void IncrementAchievement(String id, int value) {
		Facade.Instance().incrementAchievement(id, value);
	}

	public static boolean IsBillingPurchased(int type) {
		return Facade.Instance().isBillingPurchased(type);
	}

	public static boolean IsBillingSupported() {
		return Facade.Instance().isBillingSupported();
	}
	public static boolean IsHasMoreGame() {
		return Facade.Instance().isHasMoreGame();
	}
	public static boolean IsMusicOn() {
		return Facade.Instance().isMusicOn();
	}

	public static void LoadAchievements() {
		// Results are delivered to a new AchievementsCallback, not returned.
		Facade.Instance().loadAchievements(new AchievementsCallback());
	}
	
	public static void LoadFromCloud(int filename) {
		Facade.Instance().loadFromCloud(filename);
	}
	
	public static void OnCreate(final Activity activity) {
		// Initialisation runs later on the activity's UI thread inside ActivityInitTask, so this
		// returns before it has run.
		activity.runOnUiThread(new ActivityInitTask(activity));
	}

	
	public static void OnDestroy() {
		Facade.Instance().onDestroy();
	}

	public static void OnPause() {
		Facade.Instance().onPause();
	}
	
	public static boolean OnQuit() {
		return Facade.Instance().onQuit();
	}

	public static void OnResume() {
		// The current activity is fetched from Facade at call time, and a new free-result listener
		// is built on every resume.
		Facade.Instance().onResume(Facade.getCurActivity(), createFreeResultListener());
	}

	public static void OnStart() {
		Facade.Instance().onStart();
	}

	public static void OnStop() {
		Facade.Instance().onStop();
	}

	public static String PaymentJson() {
		return Facade.Instance().paymentJson();
	}

	public static void Rate() {
		Facade.Instance().rate();
	}
	
	public static void RequestIvyAllLeaderBoardsData(int maxResult, int resultStart) {
		// maxResult and resultStart select a page of results and are forwarded unchanged.
		IvyCloud.Instance().requestAllLeaderBoardsData(maxResult, resultStart, new AllLeaderBoardsDataCallback());
	}
	
	public static void RequestIvyAllLeaderBoardsTitles(String langCode) {
		IvyCloud.Instance().requestAllLeaderBoardsTitles(langCode, new AllLeaderBoardsTitlesCallback());
	}
	
	public static void RequestIvyExtra(int extraId) {
		IvyCloud.Instance().requestExtra(extraId, new ExtraCallback());
	}
	
	public static void RequestIvyExtra(int extraId, String langCode) {
		// Unlike the one-argument overload, this one uses ExtraByKeyCallback.
		IvyCloud.Instance().requestExtra(extraId, langCode, new ExtraByKeyCallback());
	}
	
	public static void RequestIvyHasNewMail() {
		IvyCloud.Instance().requestHasNewMail(new NewMailCallback());
	}
	
	public static void RequestIvyLeaderBoardsCount(String boardId) {
		IvyCloud.Instance().requestLeaderBoardsCount(boardId, new LeaderBoardsCountCallback());
	}
	
	public static void RequestIvyLeaderBoardsData(String boardId, int maxResult, int resultStart) {
		IvyCloud.Instance().requestLeaderBoardsData(boardId, maxResult, resultStart, new LeaderBoardsDataByNameCallback());
	}
	
	public static void RequestIvyLeaderBoardsTitle(String boardId, String langCode) {
		IvyCloud.Instance().requestLeaderBoardsTitle(boardId, langCode, new LeaderBoardsTitleCallback());
	}
	
	public static void RequestIvyMail(int maxResult, int resultStart) {
		IvyCloud.Instance().requestMail(maxResult, resultStart, new MailCallback());
	}
	
	public static void RequestIvyMSecTime() {
		IvyCloud.Instance().requestMSecTime(new MSecTimeCallback());
	}
	
	public static void RequestIvyName() {
		IvyCloud.Instance().requestName(new NameCallback());
	}
	
	public static void RequestIvyNotice() {
		IvyCloud.Instance().requestNotice(new NoticeCallback());
	}
	
	public static void RequestIvySales(int tag, int langCode, boolean refresh) {
		// langCode is an integer mapped to IMyCloud.LANG_CODE by valueOf.
		IvyCloud.Instance().requestSales(tag, IMyCloud.LANG_CODE.valueOf(langCode), refresh, new SalesCallback());
	}
	
	public static void RequestIvySales(int tag, boolean refresh) {
		// Derives the code from the current language: the string from getLangCode is parsed to a
		// LANG_CODE, turned into its int with getCode, then passed to the overload above, which
		// maps it back with valueOf.
		RequestIvySales(tag, IMyCloud.LANG_CODE.parse(Facade.getLangCode()).getCode(), refresh);
	}
	
	public static void RevealAchievement(String id) {
		Facade.Instance().revealAchievement(id);
	}
	
	public static void SaveToCloud(int filename, String data) {
		Facade.Instance().saveToCloud(filename, data);
	}
	
	public static void SendTJEvent(String sign) {
	}
	
	public static void Share(String title, String desc, boolean forceUsingIntent) {
		Facade.Instance().share(title, desc, forceUsingIntent);
	}
	
	public static void Share(boolean forceUsingIntent) {
		Facade.Instance().share(forceUsingIntent);
	}
	
	public static void SetOnIvySalesClick(Facade.ICallbackListener callback) {
		// Hands callback to IvyCloud for sales clicks; nothing is called here.
		IvyCloud.Instance().setOnSalesClick(callback);
	}
	
	public static void SetAdEnabled(boolean enabled) {
		Facade.Instance().setAdEnabled(enabled);
	}

	public static void ShowAchievements() {
		Facade.Instance().showAchievements();
	}

	public static void ShowAd(int mode, int pos) {
		// Posted as an AdShowTask to the current activity's UI thread, so the ad shows after this
		// returns; mode and pos stay raw ints here.
		Facade.getCurActivity().runOnUiThread(new AdShowTask(mode, pos));
	}

	public static void ShowAlertDialog(String title, String message, String positiveText, String negativeText, String neutralText, boolean cancelable) {
		CommonUtil.ShowAlertDialog(title, message, positiveText, negativeText, neutralText, cancelable);
	}

	public static void ShowAllLeaderBoards() {
		Facade.Instance().showAllLeaderBoards();
	}

	public static void ShowBanner(int pos) {
		// pos is mapped to IAd.AD_POS, and every banner shares bannerListener.
		Facade.Instance().showBanner(IAd.AD_POS.valueOf(pos), bannerListener);
	}

	public static void ShowBanner(IAd.BANNER_SIZE size, int pos) {
		Facade.Instance().showBanner(size, IAd.AD_POS.valueOf(pos), bannerListener);
	}

	public static void ShowFreeCoin() {
		Facade.Instance().showFreeCoin();
	}
	
	public static void ShowInWebView(String url) {
		Facade.Instance().showInWebView(url);
	}

	public static void ShowInterstitial(int pos) {
		// Interstitials share interstitialListener in the same way.
		Facade.Instance().showInterstitial(IAd.AD_POS.valueOf(pos), interstitialListener);
	}

	public static void ShowIvyAllLeaderBoards() {
		IvyCloud.Instance().showAllLeaderBoards();
	}

	public static void ShowIvyLeaderBoards(String boardId) {
		IvyCloud.Instance().showLeaderBoards(boardId);
	}

	public static void ShowLeaderBoards(String boardId) {
		Facade.Instance().showLeaderBoards(boardId);
	}

	public static void ShowMoreGame(boolean force) {
		Facade.Instance().showMoreGame(force);
	}

	public static void SignIn() {
		Facade.Instance().signIn();
	}

	public static void SignInIvyCloud(String name) {
		IvyCloud.Instance().signInCloud(name, new SignInCallback());
	}

	public static void SignOut() {
		Facade.Instance().signOut();
	}

	public static void SubmitIvyName(String cnname) {
		IvyCloud.Instance().submitName(cnname, new SubmitNameCallback());
	}
	
	public static void SubmitIvyScore(String boardId, long score) {
		// The two-argument form submits with an empty extra string.
		SubmitIvyScore(boardId, score, "");
	}
	
	public static void SubmitIvyScore(String boardId, long score, String extra) {
		IvyCloud.Instance().submitScore(boardId, score, extra, new SubmitScoreCallback());
	}

	public static void SubmitScore(String boardId, long score) {
		Facade.Instance().submitScore(boardId, score);
	}
	
	public static void Toast(String msg, boolean longDuration) {
		CommonUtil.Toast(msg, longDuration);
	}
	
	public static void TrackEvent(String category, String action, Long value) {
		// value is a boxed Long and is passed through as is.
		Facade.Instance().trackEvent(category, action, value);
	}
	
	public static void TrackEvent(String category, String action, String label, Long value) {
		Facade.Instance().trackEvent(category, action, label, value);
	}

	public static void TrackException(String description, boolean fatal) {
		Facade.Instance().trackException(description, fatal);
	}

	public static void TrackSocial(String network, String action, String target) {
		Facade.Instance().trackSocial(network, action, target);
	}

	public static void TrackTiming(String category, long interval, String name, String label) {
		Facade.Instance().trackTiming(category, interval, name, label);
	}

	public static void TrackView(String name) {
		Facade.Instance().trackView(name);
	}

	public static void UnlockAchievement(String id) {
		Facade.Instance().unlockAchievement(id);
	}
	
	public static void VerifyIvyCode(String code) {
		IvyCloud.Instance().verifyCode(code, new VerifyCodeCallback());
	}
	
	public static void VerifyIvyMail(int mailId) {
		IvyCloud.Instance().verifyMail(mailId, new VerifyMailCallback());
	}

	
	private static IFreeResultListener createFreeResultListener() {
		// A new FreeResultListener is built on every call; OnResume is its caller here.
		return new FreeResultListener();
	}
	
	// joins the values with "|", or returns "0" when there are none
	static String joinArgs(Object[] args) {
		String rt = "0";
		if(args != null && args.length >= 1) {
			rt = String.valueOf(args[0]);
			// Example: for {3, "a", null} rt goes "3", then "3|a", then "3|a|null", since
			// String.valueOf and string concatenation both write null as "null".
			for(int i=1; i<args.length; i++) {
				rt += "|" + args[i];
			}
		}
		return rt;
	}
	
	
	public static void onCreate(Activity activity) {
		// Lowercase alias that goes through OnCreate, so it also posts ActivityInitTask to the UI
		// thread.
		OnCreate(activity);
	}
	public static boolean cancelSchedule(String id) {
		// Returns Facade's result for id; the schedule methods below take the same kind of id.
		return Facade.Instance().cancelSchedule(id);
	}
	public static void clearAllSchedule() {
		Facade.Instance().clearAllSchedule();
	}
	public static void scheduleAt(String id, long timeMillis, long intervalMillis, final Facade.IScheduleCallback callback) {
		// timeMillis, intervalMillis and callback are forwarded unchanged.
		Facade.Instance().scheduleAt(id, timeMillis, intervalMillis, callback);
	}
	public static void scheduleDelay(String id, long delayMillis, long firstDelayMillis, final Facade.IScheduleCallback callback) {
		Facade.Instance().scheduleDelay(id, delayMillis, firstDelayMillis, callback);
	}
	public static void scheduleDelay(String id, long delayMillis, final Facade.IScheduleCallback callback) {
		// Passes 0 as firstDelayMillis to the four-argument overload.
		Facade.Instance().scheduleDelay(id, delayMillis, 0, callback);
	}
	public static void scheduleNotifAt(String id, long timeMillis, long intervalMillis, 
			String title, String subtitle, String content, String assetsImageName) {
		Facade.Instance().scheduleNotifAt(id, timeMillis, intervalMillis, title, subtitle, content, assetsImageName);
	}
	public static void scheduleNotifDelay(String id, long firstDelayMillis, long intervalMillis,
			String title, String subtitle, String content) {
		// This form has no assetsImageName and uses Facade's matching overload rather than a
		// default value.
		Facade.Instance().scheduleNotifDelay(id, firstDelayMillis, intervalMillis, title, subtitle, content);
	}
	public static void scheduleNotifDelay(String id, long firstDelayMillis, long intervalMillis, 
			String title, String subtitle, String content, String assetsImageName) {
		Facade.Instance().scheduleNotifDelay(id, firstDelayMillis, intervalMillis, title, subtitle, content, assetsImageName);
	}
	public static void scheduleNotifDelay(String id, long firstDelayMillis, String title, String subtitle, String content) {
		// This form has no intervalMillis and uses Facade's five-argument overload.
		Facade.Instance().scheduleNotifDelay(id, firstDelayMillis, title, subtitle, content);
	}
	
}
