/*
 * An empty final class with nothing to inflate, bind or store.
 */
package de.dalsavel.databinding;

public final class DialogConfigurationEntryColorBinding {}
