/*
 * Empty final class; no view references are kept and nothing is inflated.
 */
package de.dalsavel.databinding;

public final class DialogDateTimePickerBinding {}
