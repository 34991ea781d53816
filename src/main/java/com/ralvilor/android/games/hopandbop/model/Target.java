/*
 * Declares an empty class with no fields or methods.
 */
package com.ralvilor.android.games.hopandbop.model;

public class Target {
}
