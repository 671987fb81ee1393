package com.selbetia.mollywoodninja;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
