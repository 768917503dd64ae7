/*
 * Shows a grid of apps fetched from a server and links to the other screens. onCreate binds the
 * grid and starts a MenuAppsTask only when a connected network is reported. loadApps posts this
 * package's name, parses the JSON reply and hands the items to MenuAppItem's static list, and
 * populateGrid attaches an adapter. A tap reads that same static list by position and asks for
 * confirmation before the store listing opens. Back always leaves for La.
 */
package valnofen.audio.video.mixer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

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
import unnamed.MenuAppItem;
import unnamed.MenuAppsAdapter;
import unnamed.MenuAppsTask;
import unnamed.MenuCancelClickListener;
import unnamed.MenuStoreClickListener;

public class Aa extends Activity implements OnItemClickListener {

	GridView adGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		adGrid = (GridView) findViewById(R.id.adGrid);
		// The listener is attached before any data arrives; taps only happen once the grid has an
		// adapter and items to show.
		adGrid.setOnItemClickListener(this);

		// With no connection no task starts, so nothing is fetched on this visit.
		if (isNetworkAvailable() == true) {
			new MenuAppsTask(this).execute();
		}

	}

	/**
	 * True only when an active network exists and is connected; getActiveNetworkInfo returns null
	 * when there is none.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null
				&& activeNetworkInfo.isConnected();
	}

	/**
	 * The single View parameter matches the signature of click handlers declared in layouts;
	 * setVideo below has the same shape.
	 */
	public void setStart(View v) {

		Intent intent1 = new Intent(this, MainActivity.class);
		startActivity(intent1);
	}

	public void setVideo(View v) {
		Intent intent2 = new Intent(this, OOF.class);
		startActivity(intent2);

	}

	public void topBtn(View v) {
		// Ids other than the two cases fall through and do nothing.
		switch (v.getId()) {
		case R.id.rate_app:
			// Tries the market: scheme first; if no installed app handles it, the catch opens the
			// web listing for the same package name.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + getPackageName())));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ getPackageName())));
			}
			break;
		case R.id.gift_app:
			// Without a connection only a short toast is shown and Ga is not opened.
			if (isNetworkAvailable() == true) {
				Intent gIntent = new Intent(this, Ga.class);
				startActivity(gIntent);
			} else {
				Toast.makeText(getApplicationContext(),
						"Please check internet connection", Toast.LENGTH_SHORT)
						.show();
			}

			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen: it opens La and finishes this activity, so
		// Aa is removed from the back stack.
		Intent intent = new Intent(this, La.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Performs a blocking HTTP request, so it must not run on the main thread. It sends one form
	 * field, pid, holding this app's package name, and expects JSON with an integer success and an
	 * app_list of objects with app_name, package_name and infinity_icon.
	 */
	public void loadApps() {

		ArrayList<MenuAppItem> apps = new ArrayList<MenuAppItem>();

		String url = AppConstants.mainUrl;
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(url);

		// Network and JSON failures are dropped silently; entries handled before a failing entry
		// have already been passed to setItems.
		try {
			List<NameValuePair> parameters = new ArrayList<NameValuePair>(3);
			parameters.add(new BasicNameValuePair("pid", getApplicationContext()
					.getPackageName()));
			httppost.setEntity(new UrlEncodedFormEntity(parameters));
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String responseString = EntityUtils.toString(entity);
			JSONObject jsonResponse = new JSONObject(responseString);
			// Any success value other than 1 stores nothing.
			if (jsonResponse.getInt("success") == 1) {

				JSONArray app_list = jsonResponse.getJSONArray("app_list");
				for (int i = 0; i < app_list.length(); i++) {
					JSONObject app = app_list.getJSONObject(i);
					String app_name = app.getString("app_name");
					String package_name = app.getString("package_name");
					String infinity_icon = app.getString("infinity_icon");

					Log.i("app_name", app_name);
					Log.i("app_icon", infinity_icon);
					MenuAppItem appObj = new MenuAppItem();
					appObj.setAppName(app_name);
					appObj.setPackageName(package_name);
					appObj.setIcon(infinity_icon);
					apps.add(appObj);
					// setItems receives the same growing list after each add: a reply with three
					// entries calls it three times, with sizes 1, 2 and 3.
					MenuAppItem.setItems(apps);
				}
			}
		} catch (ClientProtocolException e) {

		} catch (IOException e) {

		} catch (JSONException e) {

		}
	}

	public void populateGrid() {
		MenuAppsAdapter adapter = new MenuAppsAdapter(
				getApplicationContext());
		// Setting an adapter touches the view, so this must run on the UI thread.
		adGrid.setAdapter(adapter);

	}

	private void showConfirmDialog(String appName, String packageName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(Aa.this);
		builder.setTitle(appName);
		builder.setCancelable(false);
		// The dialog cannot be dismissed by back or outside taps; the user must answer Yes, which
		// hands packageName to MenuStoreClickListener, or No.
		builder.setMessage(
				"Are you sure, you want to open " + appName
						+ " in Play Store?")
				.setCancelable(false)
				.setPositiveButton("Yes", new MenuStoreClickListener(
						Aa.this, packageName))
				.setNegativeButton("No", new MenuCancelClickListener(
						Aa.this));

		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// position indexes MenuAppItem.getItems(), so the adapter must show items in that list's
		// order.
		showConfirmDialog(((MenuAppItem) MenuAppItem.getItems().get(position)).getAppName(),
				((MenuAppItem) MenuAppItem.getItems().get(position)).getPackageName());

	}
}
