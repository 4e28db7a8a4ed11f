// Stand-in for the 360 user-info server, on loopback at the setting qihoo_user_host: answers
// type=get_userinfo_by_token for the tokens the login stand-in issued, anything else with an error.
package stub.server;

import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.io.IOException;
import java.util.Map;

public final class QihooUserServer extends LoopbackServer {

	public QihooUserServer(String url) throws IOException {
		super(url);
	}

	@Override
	protected String answer(String call, Map<String, String> q) {
		String id = Matrix.tokens.get(q.get("token"));
		return "get_userinfo_by_token".equals(q.get("type")) && id != null
				? "{\"status\":\"ok\",\"data\":{\"id\":\"" + id + "\",\"name\":\"player" + id + "\",\"avatar\":\"\"}}"
				: "{\"status\":\"error\"}";
	}
}
