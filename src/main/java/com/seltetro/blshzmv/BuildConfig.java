package com.seltetro.blshzmv;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
