/*
 * Declares the game's cloud service contract; every method but getUID and the two show methods
 * takes a Facade.ICallbackListener, which hears the answer later. Two enums carry integer codes
 * from Unity, decoded by ordinal in valueOf(int), so a code follows declaration order. IvyCloud
 * implements it over HTTP.
 */
package com.h.a.z.u;

/** The game's own cloud: players, names, leaderboards, mail, notices, sales and extras. */
public interface IMyCloud {

	/**
	 * How the player can be reached in feedback; Unity's code is the ordinal, e.g. 1 is PHONE.
	 */
	enum CONTACT_TYPE {
		EMAIL, PHONE, QQ;

		public static CONTACT_TYPE valueOf(int code) {
			// Codes outside 0 to 2 throw ArrayIndexOutOfBoundsException.
			return values()[code];
		}
	}

	/**
	 * getCode and valueOf(int) both use the ordinal, so JA is 2 both ways.
	 */
	enum LANG_CODE {
		EN, ZH, JA, KO;

		public static LANG_CODE valueOf(int code) {
			return values()[code];
		}

		/** Reads a language such as "zh"; one the server has no texts in falls back to EN. */
		public static LANG_CODE parse(String lang) {
			// Case-insensitive match on the constant name, so zh and ZH both give ZH, while null
			// or zh-CN match nothing and give EN.
			for (LANG_CODE code : values()) {
				if (code.name().equalsIgnoreCase(lang)) {
					return code;
				}
			}
			return EN;
		}

		public int getCode() {
			return ordinal();
		}
	}

	/**
	 * Registers under a name; IvyCloud stores the answer as the player's uid.
	 */
	void signInCloud(String name, Facade.ICallbackListener callback);

	/**
	 * IvyCloud keeps it in preferences and sends it with every request.
	 */
	String getUID();

	void submitName(String name, Facade.ICallbackListener callback);

	void requestName(Facade.ICallbackListener callback);

	void submitScore(String boardId, long score, String extra, Facade.ICallbackListener callback);

	/**
	 * A page of up to maxResult entries starting at resultStart.
	 */
	void requestLeaderBoardsData(String boardId, int maxResult, int resultStart, Facade.ICallbackListener callback);

	void requestLeaderBoardsCount(String boardId, Facade.ICallbackListener callback);

	void requestLeaderBoardsTitle(String boardId, String langCode, Facade.ICallbackListener callback);

	void requestAllLeaderBoardsData(int maxResult, int resultStart, Facade.ICallbackListener callback);

	void requestAllLeaderBoardsTitles(String langCode, Facade.ICallbackListener callback);

	void showLeaderBoards(String boardId);

	void showAllLeaderBoards();

	void requestMail(int maxResult, int resultStart, Facade.ICallbackListener callback);

	void requestHasNewMail(Facade.ICallbackListener callback);

	void verifyMail(int mailId, Facade.ICallbackListener callback);

	void requestNotice(Facade.ICallbackListener callback);

	/**
	 * IvyCloud also lists the answer in a dialog and passes refresh on to the server as is.
	 */
	void requestSales(int tag, LANG_CODE langCode, boolean refresh, Facade.ICallbackListener callback);

	/**
	 * Listener told which sale entry the player picks.
	 */
	void setOnSalesClick(Facade.ICallbackListener callback);

	void requestExtra(int extraId, Facade.ICallbackListener callback);

	void requestExtra(int extraId, String langCode, Facade.ICallbackListener callback);

	void feedbackCloud(CONTACT_TYPE type, String content, String ext, Facade.ICallbackListener callback);

	void verifyCode(String code, Facade.ICallbackListener callback);

	void requestMSecTime(Facade.ICallbackListener callback);
}
