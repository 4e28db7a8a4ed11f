// Stand-in for the 360 game SDK's container activity: hosts the bind-phone layer of the
// controller lk, forwards its lifecycle, Back and activity results to the layer, and logs the
// answer the layer hands back.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.qihoo.gamecenter.sdk.social.cj;
import com.qihoo.gamecenter.sdk.social.lk;
import com.qihoo.gamecenter.sdk.social.zq;

public class ContainerActivity extends Activity implements zq {

	public static final String TAG = "ContainerActivity";
	private cj layer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layer = new lk(this).a(this);
		layer.onCreateControl(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		layer.onResumeControl();
	}

	@Override
	protected void onPause() {
		layer.onPauseControl();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		layer.onDestroyControl();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		layer.onBackPressedControl();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		layer.onActivityResultControl(requestCode, resultCode, data);
	}

	@Override
	public void execCallback(String result) {
		Log.i(TAG, String.valueOf(result));
	}
}
