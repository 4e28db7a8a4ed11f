// Stand-in for the game's own server, on loopback at the port of the setting ivy_cloud_url:
// keeps players, names, scores, mails and feedback in memory, and serves the notice, sales,
// extras, board titles and valid codes of ivy.properties beside it. Answers are "|"-separated values.
package stub.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;

public final class IvyServer extends LoopbackServer {

	private final Properties data = new Properties();
	private final Map<String, String> names = new HashMap<String, String>();
	private final Map<String, Map<String, Long>> scores = new TreeMap<String, Map<String, Long>>();
	private final Map<String, List<String>> mails = new HashMap<String, List<String>>();
	public final List<String> feedback = new ArrayList<String>();

	public IvyServer(String url) throws IOException {
		super(url);
		data.load(new InputStreamReader(new FileInputStream("stubs/src/main/java/stub/server/ivy.properties"), StandardCharsets.UTF_8));
	}

	@Override
	protected String answer(String call, Map<String, String> q) {
		String uid = q.get("uid");
		String lang = String.valueOf(q.get("lang")).toLowerCase();
		List<String> mail = mails.get(uid);
		switch (call) {
		case "signin":
			uid = "u" + (names.size() + 1);
			names.put(uid, q.get("name"));
			mails.put(uid, new ArrayList<String>(Arrays.asList(data.getProperty("mail"))));
			return uid;
		case "submitname":
			names.put(uid, q.get("name"));
			return "ok";
		case "name":
			return names.get(uid);
		case "submitscore":
			Map<String, Long> board = scores.computeIfAbsent(q.get("board"), k -> new HashMap<String, Long>());
			board.merge(uid, Long.parseLong(q.get("score")), Math::max);
			return "ok";
		case "board":
			List<String> rows = new ArrayList<String>();
			for (Map.Entry<String, Map<String, Long>> b : scores.entrySet()) {
				if (!q.containsKey("board") || b.getKey().equals(q.get("board"))) {
					for (Map.Entry<String, Long> s : b.getValue().entrySet()) {
						rows.add((q.containsKey("board") ? "" : b.getKey() + ":") + names.get(s.getKey()) + ":" + s.getValue());
					}
				}
			}
			rows.sort((x, y) -> Long.compare(Long.parseLong(y.substring(y.lastIndexOf(':') + 1)), Long.parseLong(x.substring(x.lastIndexOf(':') + 1))));
			int start = Math.min(Integer.parseInt(q.get("start")), rows.size());
			return String.join("|", rows.subList(start, Math.min(rows.size(), start + Integer.parseInt(q.get("max")))));
		case "count":
			return String.valueOf(scores.getOrDefault(q.get("board"), new HashMap<String, Long>()).size());
		case "title":
			List<String> titles = new ArrayList<String>();
			for (String key : new TreeSet<String>(data.stringPropertyNames())) {
				if (key.startsWith("title." + q.getOrDefault("board", "")) && key.endsWith("." + lang)) {
					titles.add(data.getProperty(key));
				}
			}
			return String.join("|", titles);
		case "mail":
			List<String> list = new ArrayList<String>();
			for (int i = Integer.parseInt(q.get("start")); i < mail.size() && list.size() < Integer.parseInt(q.get("max")); i++) {
				list.add(i + ":" + mail.get(i).replace("read:", ""));
			}
			return String.join("|", list);
		case "hasnewmail":
			for (String m : mail) {
				if (!m.startsWith("read:")) {
					return "1";
				}
			}
			return "0";
		case "verifymail":
			int id = Integer.parseInt(q.get("mail"));
			mail.set(id, "read:" + mail.get(id).replace("read:", ""));
			return "ok";
		case "notice":
			return data.getProperty("notice");
		case "sales":
			return data.getProperty("sales." + lang, data.getProperty("sales.en"));
		case "extra":
			return data.getProperty("extra." + q.get("id") + (q.containsKey("lang") ? "." + lang : ""), "");
		case "feedback":
			feedback.add(uid + "|" + q.get("type") + "|" + q.get("content") + "|" + q.get("ext"));
			return "ok";
		case "verifycode":
			return Arrays.asList(data.getProperty("codes").split("\\|")).contains(q.get("code")) ? "ok" : "invalid";
		case "time":
			return String.valueOf(System.currentTimeMillis());
		default:
			return null;
		}
	}
}
