package activity.result;

/**
 * Handle for a registration made through {@link ActivityResultRegistry}.
 *
 * @param <I> launch parameter type
 */
public abstract class ActivityResultLauncher<I> {

    /**
     * Removes this registration from its registry.
     */
    public abstract void unregister();
}
