package com.example.com.jgyx.android.social;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
