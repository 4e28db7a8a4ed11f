// Stand-in for a games service (sign-in, achievements, leaderboards, saved games): keeps what it
// is given for the signed-in player, refuses every call while nobody is signed in, and shows its
// lists in a plain dialog.
package stub.games;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class GamesService {

	private static boolean signedIn;
	private static final Map<String, String> achievements = new TreeMap<String, String>();
	private static final TreeMap<String, Long> scores = new TreeMap<String, Long>();
	private static final Map<Integer, String> slots = new TreeMap<Integer, String>();

	public static void signIn() {
		signedIn = true;
	}

	public static void signOut() {
		signedIn = false;
	}

	public static boolean isSignedIn() {
		return signedIn;
	}

	public static boolean unlock(String id) {
		if (signedIn) {
			achievements.put(id, "unlocked");
		}
		return signedIn;
	}

	public static boolean reveal(String id) {
		if (signedIn) {
			achievements.putIfAbsent(id, "revealed");
		}
		return signedIn;
	}

	public static boolean increment(String id, int steps) {
		String state = achievements.get(id);
		if (signedIn && !"unlocked".equals(state)) {
			achievements.put(id, String.valueOf(steps + (state == null || state.equals("revealed") ? 0 : Integer.parseInt(state))));
		}
		return signedIn;
	}

	public static boolean submitScore(String board, long score) {
		if (signedIn && score > scores.getOrDefault(board, Long.MIN_VALUE)) {
			scores.put(board, score);
		}
		return signedIn;
	}

	public static boolean save(int slot, String data) {
		if (signedIn) {
			slots.put(slot, data);
		}
		return signedIn;
	}

	public static String load(int slot) {
		return signedIn ? slots.getOrDefault(slot, "") : null;
	}

	public static List<String> achievements() {
		return signedIn ? lines(achievements) : null;
	}

	public static boolean showAchievements(Activity activity) {
		return show(activity, "Achievements", achievements());
	}

	public static boolean showScores(Activity activity, String board) {
		return show(activity, "Leaderboards", signedIn ? lines(board == null ? scores : scores.subMap(board, true, board, true)) : null);
	}

	private static List<String> lines(Map<String, ?> map) {
		List<String> lines = new ArrayList<String>();
		for (Map.Entry<String, ?> entry : map.entrySet()) {
			lines.add(entry.toString());
		}
		return lines;
	}

	private static boolean show(Activity activity, String title, List<String> lines) {
		if (lines != null) {
			new AlertDialog.Builder(activity).setTitle(title).setItems(lines.toArray(new String[0]), null).show();
		}
		return lines != null;
	}
}
