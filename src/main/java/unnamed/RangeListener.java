package unnamed;

/**
 * Callback for a two-handle range selector; left and right are positions in the same units as its
 * maximum.
 */
public interface RangeListener {

	/**
	 * Fired when either end of the range is changed
	 */
	public void onRangeChanged(int left, int right);
}
