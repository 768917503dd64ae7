/*
 * Stand-in for the ad service, which is not rebuilt here: it never loads an ad, so none shows.
 */
package unnamed;

public class AdsRequestBuilder {

	public AdsRequest build() {
		return new AdsRequest();
	}
}
