// Stand-in for the Unity engine's native player activity: shows a plain game view in place of
// the engine.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UnityPlayerNativeActivity extends Activity {

	/**
	 * Unlike Unity's own activity, this one creates no UnityPlayer, so no engine runs behind the
	 * view.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView gameView = new TextView(this);
		gameView.setText("Unity game");
		setContentView(gameView);
	}
}
