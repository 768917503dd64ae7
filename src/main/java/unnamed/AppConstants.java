/*
 * Holds app-wide settings as public static, non-final strings: a display name, four web endpoint
 * addresses and two ad unit ids. Other classes read and can reassign these fields directly.
 */
package unnamed;

public class AppConstants {
	
	public static String appName = "Audio Video Mixer";
	
	
	public static String buttonUrl ="http://publisher.example/www/valnofen_button.php";
	public static String listUrl="http://publisher.example/www/valnofen_list.php";
	public static String mainUrl="http://publisher.example/www/valnofen_main.php";
	public static String giftUrl="http://publisher.example/www/valnofen_gift.php";
	
	// banner ad unit id
	public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";

	// interstitial ad unit id
	public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	

}
