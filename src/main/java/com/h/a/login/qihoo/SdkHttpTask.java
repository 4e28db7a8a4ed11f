/*
 * Runs one HTTP request off the main thread as an AsyncTask, making up to three attempts until a
 * 200 response with a readable body arrives. fetch stores the callback and starts a GET.
 * doInBackground loops in requestWithRetry, and the result or a cancellation then reaches the
 * callback once on the main thread, after which the callback is cleared. A null result means every
 * attempt failed. Each instance can run only once, since AsyncTask refuses a second execute.
 */
package com.h.a.login.qihoo;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 网络访问基类,并具备重试功能。
 *
 */
public class SdkHttpTask extends AsyncTask<String, Integer, String> {
	private HttpResultCallback callback;
	private Context context;
	private ArrayList<NameValuePair> params;
	private boolean usePost;
	private int retryCount;

	public SdkHttpTask(Context context) {
		this.context = context;
	}

	/**
	 * Joins the lines without their line breaks and returns null if reading fails. The stream is
	 * closed in every case, and decoding uses the platform default charset.
	 */
	private static String readStream(InputStream is) {
		StringBuilder sb = new StringBuilder();
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		try {
			String line = null;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}

	private HttpResponse request(Context context, String url)
			throws SSLHandshakeException, ClientProtocolException, IOException {
		return this.usePost ? executePost(context, url, this.params)
				: executeGet(context, url);
	}

	private static HttpResponse executePost(Context context, String url,
			ArrayList<NameValuePair> params) throws SSLHandshakeException,
			ClientProtocolException, IOException {
		// Spaces are the only characters escaped; any other unsafe characters pass through as
		// given.
		url = url.replaceAll(" ", "%20");

		HttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();

		// 请求超时
		HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
		// 读取超时
		HttpConnectionParams.setSoTimeout(httpParams, 20000);
		// Redirects are not followed, so a 3xx reply counts as a failed attempt in
		// requestWithRetry.
		HttpClientParams.setRedirecting(httpParams, false);

		HttpPost httpPost = new HttpPost(url);
		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
		httpPost.setHeader("Charset", "UTF-8");

		if (params != null) {
			httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		}

		return httpClient.execute(httpPost);
	}

	private static HttpResponse executeGet(Context context, String url)
			throws SSLHandshakeException, ClientProtocolException, IOException {
		url = url.replaceAll(" ", "%20");
		HttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();
		// 请求超时
		HttpConnectionParams.setConnectionTimeout(httpParams, 15000);
		// 读取超时
		HttpConnectionParams.setSoTimeout(httpParams, 20000);
		HttpClientParams.setRedirecting(httpParams, false);

		HttpGet httpGet = new HttpGet(url);
		httpGet.setHeader("Content-Type", "application/x-www-form-urlencoded");
		httpGet.setHeader("Charset", "UTF-8");

		return httpClient.execute(httpGet);
	}

	protected String requestWithRetry(String... params) {
		String result = null;
		// retryCount is an instance field that fetch resets, so the limit is three attempts per
		// fetch. Example: two I/O errors followed by a 200 response return the body on the third
		// pass.
		while ((result == null) && (this.retryCount < 3)) {
			if (isCancelled()) {
				break;
			}

			try {
				HttpResponse responseHttp = request(this.context, params[0]);
				// A non-200 status, or a cancellation during the request, leaves result null,
				// which counts as a failed attempt.
				if ((responseHttp != null) && (!isCancelled())
						&& (responseHttp.getStatusLine().getStatusCode() == HttpStatus.SC_OK)) {
					HttpEntity httpEntity = responseHttp.getEntity();
					if (httpEntity != null) {
						InputStream inputStream = httpEntity.getContent();
						if (inputStream != null) {
							result = readStream(inputStream);
						}
					}
				}
			} catch (SSLHandshakeException ex) {
				ex.printStackTrace();
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			} catch (ClientProtocolException ex) {
				ex.printStackTrace();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			// Counted after every attempt, whether it succeeded or not; a non-null result ends the
			// loop.
			this.retryCount += 1;
		}

		return result;
	}

	/**
	 * 以GET方式请求指定URI
	 * 
	 * @param cb
	 *            请求结果回调接口
	 * @param urlStr
	 *            请求的URI
	 */
	public void fetch(final HttpResultCallback cb, String urlStr) {
		this.callback = cb;
		this.usePost = false;
		// Reset so that each fetch starts with a fresh set of three attempts.
		this.retryCount = 0;
		execute(urlStr);
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		// A cancellation is reported through onCancelled instead, and clearing the callback keeps
		// it from firing twice.
		if ((this.callback != null) && (!isCancelled())) {
			this.callback.onResult(result);
			this.callback = null;
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return requestWithRetry(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		// Null once a result has been delivered, so a late cancel reports nothing.
		if (this.callback != null) {
			this.callback.onCancelled();
			this.callback = null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		handleResult(result);
	}
}
