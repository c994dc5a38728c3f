package com.zentato.pelbelia;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.parseBoolean("false");
  }
