package activity.result;

/**
 * Provides access to an {@link ActivityResultRegistry}.
 */
public interface RegistryOwner {
    /**
     * Callers reach the registration and dispatch methods through the registry returned here.
     */
    ActivityResultRegistry getActivityResultRegistry();
}
