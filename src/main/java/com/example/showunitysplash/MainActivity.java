/*
 * Shows a two-stage splash over a Unity native activity: onCreate stores the activity in a static
 * field and calls setSplash. setSplash covers the window with a black ImageView showing the first
 * asset image, then posts a delayed task that swaps in a second asset image. The view and activity
 * stay in static fields until removeSplash detaches the view on the UI thread and clears both
 * fields.
 */
package com.example.showunitysplash;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.unity3d.player.UnityPlayerNativeActivity;

import java.io.InputStream;

public class MainActivity extends UnityPlayerNativeActivity {

	private static String tag = "UnityAndroid";
	/**
	 * Static so that the static removeSplash can reach the window; set to null once the splash is
	 * removed.
	 */
	private static Activity mContext = null;
	private static ImageView image = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		
		setSplash();
	}

	private void setSplash() {

		// Milliseconds before the second image replaces the first; the catch block lowers it to 50
		// so the second image is tried almost at once.
		int splashDelayTime = 5000;

		try {
			AssetManager assetMgr = getAssets();

			image = new ImageView(this);
			image.setBackgroundColor(Color.BLACK);
			ViewGroup vp = (ViewGroup) getWindow().getDecorView();
			// Added to the decor view so it sits over the Unity content until removeSplash takes
			// it off.
			vp.addView(image);

			InputStream inputStream = assetMgr
					.open("bin/Data/egamelogo.png");
			BitmapFactory.Options opts = new BitmapFactory.Options();
			Bitmap bmp = BitmapFactory.decodeStream(inputStream, null, opts);
			inputStream.close();

			image.setScaleType(ImageView.ScaleType.FIT_XY);
			if (bmp != null) {
				image.setImageBitmap(bmp);
			}

		} catch (Exception e) {
			// Set before return because the finally block still runs after return and posts the
			// task with this value.
			splashDelayTime = 50;
			Log.w(tag, "set egamelogo splash error, msg as follow: ");
			e.printStackTrace();
			return;
		} finally {

			// The no-argument Handler binds to the calling thread's looper, here the UI thread
			// running onCreate.
			new Handler().postDelayed(new Runnable() {
				public void run() {

					boolean bLoadSuccess = true;

					try {
						AssetManager assetMgr = mContext.getAssets();
						InputStream inputStream = assetMgr.open("bin/Data/splash.png");

						BitmapFactory.Options opts = new BitmapFactory.Options();
						Bitmap bmp = BitmapFactory.decodeStream(inputStream,
								null, opts);
						inputStream.close();

						if (bmp != null) {
							image.setImageBitmap(bmp);
						}
					} catch (Exception e) {
						bLoadSuccess = false;
						Log.w(tag, "set datou splash error, msg as follow: ");
						e.printStackTrace();
					} finally {
						// On success the view stays up with the second image and is removed only
						// by a later removeSplash call.
						if (!bLoadSuccess) {
							removeSplash();// remove egamelogo splash if not load
											// splash
						}
					}
				}
			}, splashDelayTime);
		}
	}

	public static void removeSplash() {
		if (mContext != null) {
			// View changes must run on the UI thread, so removal is posted there; a call after
			// mContext is cleared does nothing.
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Log.e(tag, "ready remove splash");

					if (image != null) {
						ViewGroup vp = (ViewGroup) mContext.getWindow().getDecorView();
						vp.removeView(image);
						Log.e(tag, "remove splash success");
					}

					image = null;
					mContext = null;
				}
			});
		}
	}
}
