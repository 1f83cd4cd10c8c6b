package activity;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Provides access to an {@link OnBackPressedDispatcher}.
 */
public interface BackPressedOwner extends LifecycleOwner {
    /**
     * @return The dispatcher of this owner.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
