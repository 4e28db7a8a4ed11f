package com.h.a.z.u;

/** The game's cloud, reached over HTTP at the server the config names. */
public final class IvyCloud implements IMyCloud {

	private static final IvyCloud instance = new IvyCloud();

	public static IvyCloud Instance() {
		return instance;
	}

	@Override
	public void signInCloud(String name, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public String getUID() {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void submitName(String name, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestName(Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void submitScore(String boardId, long score, String extra, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestLeaderBoardsData(String boardId, int maxResult, int resultStart, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestLeaderBoardsCount(String boardId, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestLeaderBoardsTitle(String boardId, String langCode, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestAllLeaderBoardsData(int maxResult, int resultStart, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestAllLeaderBoardsTitles(String langCode, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void showLeaderBoards(String boardId) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void showAllLeaderBoards() {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestMail(int maxResult, int resultStart, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestHasNewMail(Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void verifyMail(int mailId, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestNotice(Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestSales(int tag, IMyCloud.LANG_CODE langCode, boolean refresh, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void setOnSalesClick(Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestExtra(int extraId, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestExtra(int extraId, String langCode, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void feedbackCloud(IMyCloud.CONTACT_TYPE type, String content, String ext, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void verifyCode(String code, Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}

	@Override
	public void requestMSecTime(Facade.ICallbackListener callback) {
		throw new UnsupportedOperationException("issue E");
	}
}
