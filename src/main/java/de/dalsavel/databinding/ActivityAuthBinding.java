/*
 * Declares an empty final class that holds no views and offers no factory.
 */
package de.dalsavel.databinding;

public final class ActivityAuthBinding {}
