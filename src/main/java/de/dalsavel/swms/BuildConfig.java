package de.dalsavel.swms;

/**
 * What an Android build generates for the app's namespace; only the member the app reads.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
