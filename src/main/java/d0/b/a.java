package d0.b;

/**
 * A source that delivers items to subscribers.
 *
 * @param <T> next element type
 */
public interface a<T> {

	/**
	 * Subscribe to this publisher.
	 *
	 * @param s subscriber to subscribe to this flow
	 */
	void f(b<? super T> s);
}
