/*
 * Implements IMyCloud over plain HTTP GETs: get builds each URL from the ivy_cloud_url setting,
 * the call name, the stored uid and name-value pairs, and SdkHttpTask hands the answer text to the
 * caller's listener as its single argument. Signing in saves the returned uid in the ivy
 * preferences, which every later URL carries. The show methods and requestSales also turn a
 * pipe-separated answer into a pick-list dialog on the current activity.
 */
package com.h.a.z.u;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.h.a.login.qihoo.HttpResultCallback;
import com.h.a.login.qihoo.SdkHttpTask;

/** Each request is a GET to the setting ivy_cloud_url; its answer (null: failed) goes to the listener. */
public final class IvyCloud implements IMyCloud {

	private static final IvyCloud instance = new IvyCloud();
	/**
	 * Set by setOnSalesClick; while null, picking a sale does nothing.
	 */
	private Facade.ICallbackListener salesClick;

	public static IvyCloud Instance() {
		return instance;
	}

	/**
	 * params alternate name and value, e.g. get("board", cb, "board", "b1", "max", 100) builds
	 * <ivy_cloud_url>/board?uid=<uid>&board=b1&max=100; an odd count throws
	 * ArrayIndexOutOfBoundsException, and before sign-in the uid is empty.
	 */
	private void get(String call, final Facade.ICallbackListener callback, Object... params) {
		StringBuilder url = new StringBuilder(Facade.Instance().getProperty("ivy_cloud_url", "")).append('/').append(call).append("?uid=").append(Uri.encode(getUID()));
		for (int i = 0; i < params.length; i += 2) {
			// Only values are URL-encoded; String.valueOf turns numbers and booleans into plain
			// text and null into the text null.
			url.append('&').append(params[i]).append('=').append(Uri.encode(String.valueOf(params[i + 1])));
		}
		// A cancelled request sends nothing to the listener.
		new SdkHttpTask(Facade.context()).fetch(new HttpResultCallback() {
			@Override
			public void onCancelled() {
			}

			@Override
			public void onResult(String result) {
				// The answer text, or null when the request failed, is the only argument.
				callback.onResult(result);
			}
		}, url.toString());
	}

	/**
	 * Wraps a listener that lists the answer in a dialog titled title: a null answer shows
	 * nothing, and the picked item's text goes to pick when pick is not null.
	 */
	private static Facade.ICallbackListener showList(final String title, final Facade.ICallbackListener pick) {
		return new Facade.ICallbackListener() {
			@Override
			public void onResult(Object... args) {
				if (args[0] == null) {
					return;
				}
				// split takes a regex, so the pipe is escaped; a|b|c gives three items and an
				// empty answer one empty item.
				final String[] items = String.valueOf(args[0]).split("\\|");
				new AlertDialog.Builder(Facade.getCurActivity()).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (pick != null) {
							pick.onResult(items[which]);
						}
					}
				}).show();
			}
		};
	}

	@Override
	public void signInCloud(String name, final Facade.ICallbackListener callback) {
		get("signin", new Facade.ICallbackListener() {
			@Override
			public void onResult(Object... args) {
				// Only a non-null answer is stored as the uid, so a failed sign-in keeps the old
				// one; the caller hears the answer either way.
				if (args[0] != null) {
					Facade.context().getSharedPreferences("ivy", Context.MODE_PRIVATE).edit().putString("uid", (String) args[0]).apply();
				}
				callback.onResult(args);
			}
		}, "name", name);
	}

	@Override
	public String getUID() {
		// Empty until a sign-in succeeds.
		return Facade.context().getSharedPreferences("ivy", Context.MODE_PRIVATE).getString("uid", "");
	}

	@Override
	public void submitName(String name, Facade.ICallbackListener callback) {
		get("submitname", callback, "name", name);
	}

	@Override
	public void requestName(Facade.ICallbackListener callback) {
		get("name", callback);
	}

	@Override
	public void submitScore(String boardId, long score, String extra, Facade.ICallbackListener callback) {
		get("submitscore", callback, "board", boardId, "score", score, "extra", extra);
	}

	@Override
	public void requestLeaderBoardsData(String boardId, int maxResult, int resultStart, Facade.ICallbackListener callback) {
		get("board", callback, "board", boardId, "max", maxResult, "start", resultStart);
	}

	@Override
	public void requestLeaderBoardsCount(String boardId, Facade.ICallbackListener callback) {
		get("count", callback, "board", boardId);
	}

	@Override
	public void requestLeaderBoardsTitle(String boardId, String langCode, Facade.ICallbackListener callback) {
		get("title", callback, "board", boardId, "lang", langCode);
	}

	@Override
	public void requestAllLeaderBoardsData(int maxResult, int resultStart, Facade.ICallbackListener callback) {
		get("board", callback, "max", maxResult, "start", resultStart);
	}

	@Override
	public void requestAllLeaderBoardsTitles(String langCode, Facade.ICallbackListener callback) {
		get("title", callback, "lang", langCode);
	}

	@Override
	public void showLeaderBoards(String boardId) {
		// The first 100 entries, titled with the board id; picking one does nothing.
		requestLeaderBoardsData(boardId, 100, 0, showList(boardId, null));
	}

	@Override
	public void showAllLeaderBoards() {
		// Same listing for all boards, titled Leaderboards.
		requestAllLeaderBoardsData(100, 0, showList("Leaderboards", null));
	}

	@Override
	public void requestMail(int maxResult, int resultStart, Facade.ICallbackListener callback) {
		get("mail", callback, "max", maxResult, "start", resultStart);
	}

	@Override
	public void requestHasNewMail(Facade.ICallbackListener callback) {
		get("hasnewmail", callback);
	}

	@Override
	public void verifyMail(int mailId, Facade.ICallbackListener callback) {
		get("verifymail", callback, "mail", mailId);
	}

	@Override
	public void requestNotice(Facade.ICallbackListener callback) {
		get("notice", callback);
	}

	/**
	 * The language goes by constant name, e.g. ZH, and refresh as true or false.
	 */
	@Override
	public void requestSales(int tag, IMyCloud.LANG_CODE langCode, boolean refresh, final Facade.ICallbackListener callback) {
		get("sales", new Facade.ICallbackListener() {
			@Override
			public void onResult(Object... args) {
				// The caller hears the answer first; then it is listed in a Sales dialog whose
				// picks go to salesClick as it stands when the answer arrives.
				callback.onResult(args);
				showList("Sales", salesClick).onResult(args);
			}
		}, "tag", tag, "lang", langCode.name(), "refresh", refresh);
	}

	@Override
	public void setOnSalesClick(Facade.ICallbackListener callback) {
		// Replaces any earlier listener; it applies to sales answers that arrive afterwards.
		this.salesClick = callback;
	}

	@Override
	public void requestExtra(int extraId, Facade.ICallbackListener callback) {
		get("extra", callback, "id", extraId);
	}

	@Override
	public void requestExtra(int extraId, String langCode, Facade.ICallbackListener callback) {
		get("extra", callback, "id", extraId, "lang", langCode);
	}

	/**
	 * The contact type goes by name, e.g. EMAIL, not by code.
	 */
	@Override
	public void feedbackCloud(IMyCloud.CONTACT_TYPE type, String content, String ext, Facade.ICallbackListener callback) {
		get("feedback", callback, "type", type.name(), "content", content, "ext", ext);
	}

	@Override
	public void verifyCode(String code, Facade.ICallbackListener callback) {
		get("verifycode", callback, "code", code);
	}

	@Override
	public void requestMSecTime(Facade.ICallbackListener callback) {
		get("time", callback);
	}
}
