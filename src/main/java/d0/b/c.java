package d0.b;

/**
 * Correlates publisher and subscriber.
 */
public interface c {

	/**
	 * Requests the given number of items.
	 *
	 * @param n quantity of items to request
	 */
	void request(long n);

	/**
	 * Request no further events to arrive.
	 */
	void cancel();
}
