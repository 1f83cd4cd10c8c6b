/*
 * Empty final class; it carries no fields, constructor logic or methods.
 */
package de.dalsavel.databinding;

public final class ActivityMainBinding {}
