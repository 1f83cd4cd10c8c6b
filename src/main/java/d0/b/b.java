package d0.b;

/**
 * Provides a mechanism to receive events.
 *
 * @param <T> next element type
 */
public interface b<T> {

	/**
	 * Receives the subscription through which items are requested.
	 *
	 * @param s subscription to request items from
	 */
	void c(c s);

	/**
	 * Called for each element produced.
	 *
	 * @param t item to process
	 */
	void d(T t);

	/**
	 * Terminal event indicating an error was encountered.
	 *
	 * @param t throwable to process
	 */
	void a(Throwable t);

	/**
	 * Terminal event indicating completion.
	 */
	void b();
}
