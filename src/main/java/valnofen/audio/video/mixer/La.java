/*
 * Presents the screen shown when leaving Aa: a grid of apps loaded from AppConstants.listUrl plus
 * exit and cancel buttons. onCreate starts an ExitAppsTask when connected; loadApps posts the
 * package name, parses the JSON and hands entries to AppItem's static list, and populateGrid
 * attaches an AppListAdapter. A tap reads AppItem's list by position and asks whether to open that
 * app in the store. Exit and back finish this screen, while cancel reopens Aa.
 */
package valnofen.audio.video.mixer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppListAdapter;
import unnamed.ExitAppsTask;
import unnamed.MenuCancelClickListener;
import unnamed.MenuStoreClickListener;
import unnamed.AppItem;

public class La extends Activity implements OnItemClickListener {

	GridView adGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exit_list);
		adGrid = (GridView) findViewById(R.id.adGrid);
		adGrid.setOnItemClickListener(this);
		// Offline, nothing is requested and the grid stays empty.
		if (isNetworkAvailable() == true) {
			new ExitAppsTask(this).execute();
		}
	}

	/**
	 * Null from getActiveNetworkInfo means no network and yields false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Blocks on the network, so it must run off the main thread. Each app_list entry needs
	 * app_name, package_name and infinity_icon strings; a missing key throws JSONException and
	 * stops the loop.
	 */
	public void loadApps() {
		ArrayList<AppItem> apps = new ArrayList<AppItem>();
		String url = AppConstants.listUrl;
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		// All network and JSON errors are dropped. Items added before an error stay stored in
		// AppItem.
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>(3);
			parameters.add(new BasicNameValuePair("pid", getApplicationContext()
					.getPackageName()));
			httppost.setEntity(new UrlEncodedFormEntity(parameters));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String responseString = EntityUtils.toString(entity);
			JSONObject jsonResponse = new JSONObject(responseString);
			// Any success value other than 1, or an empty app_list, leaves AppItem's items as
			// they were.
			if (jsonResponse.getInt("success") == 1) {
				JSONArray app_list = jsonResponse.getJSONArray("app_list");
				for (int i = 0; i < app_list.length(); i++) {
					JSONObject app = app_list.getJSONObject(i);
					String app_name = app.getString("app_name");
					String package_name = app.getString("package_name");
					String infinity_icon = app.getString("infinity_icon");
					AppItem appObj = new AppItem();
					appObj.setAppName(app_name);
					appObj.setPackageName(package_name);
					appObj.setIcon(infinity_icon);
					apps.add(appObj);
					// Passes the same list after each add: with three entries the calls carry
					// sizes 1, 2 and 3.
					AppItem.setItems(apps);
				}
			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (JSONException e) {
		}
	}

	public void populateGrid() {
		AppListAdapter adapter = new AppListAdapter(
				getApplicationContext());
		// Must run on the UI thread, as it changes the grid's adapter.
		adGrid.setAdapter(adapter);
	}

	private void showConfirmDialog(String appName, String packageName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(La.this);
		builder.setTitle(appName);
		builder.setCancelable(false);
		// Neither back nor an outside tap closes this dialog; Yes hands packageName to
		// MenuStoreClickListener, No goes to MenuCancelClickListener.
		builder.setMessage(
				"Are you sure, you want to open " + appName
						+ " in Play Store?")
				.setCancelable(false)
				.setPositiveButton("Yes", new MenuStoreClickListener(
						La.this, packageName))
				.setNegativeButton("No", new MenuCancelClickListener(La.this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// position indexes AppItem.getItems() and must match the grid's order.
		showConfirmDialog(((AppItem) AppItem.getItems().get(position)).getAppName(),
				((AppItem) AppItem.getItems().get(position)).getPackageName());
	}

	// Exit button closes the app, cancel button returns to the menu
	public void ButtonClick(View v) {
		// Ids other than the two buttons do nothing.
		switch (v.getId()) {

		case R.id.app_img_exit:
			// Aa finished itself before opening this screen, so finishing here does not return to
			// Aa.
			finish();
			break;
		case R.id.app_exit_img_cancel:
			// A new Aa is started because the earlier one was finished by Aa's back handler.
			Intent intent = new Intent(this, Aa.class);
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back acts like the exit button: the default handling finishes this screen and Aa is not
		// reopened.
		super.onBackPressed();
		finish();
	}

}
