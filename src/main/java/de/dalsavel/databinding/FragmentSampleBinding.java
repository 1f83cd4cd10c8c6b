/*
 * Empty final class with no members, so it binds no views.
 */
package de.dalsavel.databinding;

public final class FragmentSampleBinding {}
