/*
 * Stand-in for the ad service, which is not rebuilt here: it never loads an ad, so none shows.
 */
package unnamed;

public class BannerSize {

	public static final BannerSize STANDARD = new BannerSize();
}
