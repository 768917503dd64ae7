/*
 * Displays a second server-fed grid of apps, reached from Aa only when a network is available.
 * onCreate binds the grid and, when connected, starts a GiftAppsTask; loadApps fetches JSON from
 * AppConstants.giftUrl and hands parsed entries to GiftAppItem's static list, and populateGrid
 * attaches a GiftAppsAdapter. Taps look up that list by position and open a confirmation dialog
 * whose buttons reuse the menu's store and cancel listeners.
 */
package valnofen.audio.video.mixer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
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
import unnamed.GiftAppItem;
import unnamed.GiftAppsAdapter;
import unnamed.GiftAppsTask;
import unnamed.MenuCancelClickListener;
import unnamed.MenuStoreClickListener;

public class Ga extends Activity implements OnItemClickListener {

	GridView adGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_gift);
		adGrid = (GridView) findViewById(R.id.adGrid);
		adGrid.setOnItemClickListener(this);

		// When offline no request is made; the grid keeps no adapter for this visit.
		if (isNetworkAvailable() == true) {
			new GiftAppsTask(this).execute();
		}

	}

	/**
	 * getActiveNetworkInfo returns null with no network, which the null check turns into false.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onBackPressed() {
		// The default back handling finishes the activity, so the user returns to whatever started
		// it.
		super.onBackPressed();
		finish();
	}

	/**
	 * Runs a blocking POST, so callers must keep it off the main thread. The only parameter is
	 * pid, this app's package name.
	 */
	public void loadApps() {

		ArrayList<GiftAppItem> apps = new ArrayList<GiftAppItem>();

		String url = AppConstants.giftUrl;
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>(3);
			parameters.add(new BasicNameValuePair("pid", getApplicationContext()
					.getPackageName()));
			httppost.setEntity(new UrlEncodedFormEntity(parameters));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String responseString = EntityUtils.toString(entity);
			JSONObject jsonResponse = new JSONObject(responseString);
			// Only success == 1 is handled; any other value, or an empty app_list, stores nothing.
			if (jsonResponse.getInt("success") == 1) {
				JSONArray app_list = jsonResponse.getJSONArray("app_list");
				for (int i = 0; i < app_list.length(); i++) {
					JSONObject app = app_list.getJSONObject(i);
					String app_name = app.getString("app_name");
					String package_name = app.getString("package_name");
					String infinity_icon = app.getString("infinity_icon");
					Log.i("app_name", app_name);
					Log.i("app_icon", infinity_icon);
					GiftAppItem appObj = new GiftAppItem();
					appObj.setAppName(app_name);
					appObj.setPackageName(package_name);
					appObj.setIcon(infinity_icon);
					apps.add(appObj);
					// Called after every add with the same list; after two entries it has been
					// called twice, with sizes 1 and 2.
					GiftAppItem.setItems(apps);
				}
			}
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		} catch (JSONException e) {
		}
	}

	public void populateGrid() {
		GiftAppsAdapter adapter = new GiftAppsAdapter(
				getApplicationContext());
		// The adapter gets the application context rather than this activity.
		adGrid.setAdapter(adapter);

	}

	private void showConfirmDialog(String appName, String packageName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				Ga.this);
		builder.setTitle(appName);
		builder.setCancelable(false);
		// The non-cancelable dialog forces an explicit Yes or No; Yes passes packageName to
		// MenuStoreClickListener.
		builder.setMessage(
				"Are you sure, you want to open " + appName
						+ " in Play Store?")
				.setCancelable(false)
				.setPositiveButton("Yes", new MenuStoreClickListener(
						Ga.this, packageName))
				.setNegativeButton("No", new MenuCancelClickListener(
						Ga.this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// The tap position is used directly as an index into GiftAppItem.getItems(), so adapter
		// and list order must agree.
		showConfirmDialog(((GiftAppItem) GiftAppItem.getItems().get(position)).getAppName(),
				((GiftAppItem) GiftAppItem.getItems().get(position)).getPackageName());
	}

}
