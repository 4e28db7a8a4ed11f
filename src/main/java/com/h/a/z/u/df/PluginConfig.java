/*
 * Reads plugin_config.json from assets through Facade.context() on the first call and caches the
 * text; the lock stops concurrent first calls from reading it twice. A failed read is logged and
 * returns null, and the next call tries again.
 */
package com.h.a.z.u.df;

import com.h.a.z.u.Facade;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The plug-in's settings: one JSON asset, read once. */
public final class PluginConfig {

	private static final String ASSET = "plugin_config.json";
	private static String confData;

	public static synchronized String getConfData() {
		if (confData == null) {
			try (InputStream in = Facade.context().getAssets().open(ASSET)) {
				confData = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return confData;
	}
}
