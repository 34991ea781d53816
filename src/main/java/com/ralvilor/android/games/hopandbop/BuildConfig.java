package com.ralvilor.android.games.hopandbop;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
