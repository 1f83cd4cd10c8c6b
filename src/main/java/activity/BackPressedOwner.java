package activity;

import androidx.activity.OnBackPressedDispatcher;

import x.r.u;

/**
 * Provides access to an {@link OnBackPressedDispatcher}.
 */
public interface BackPressedOwner extends u {
    /**
     * @return The dispatcher of this owner.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
