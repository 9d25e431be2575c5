package com.pelvenor.king;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
