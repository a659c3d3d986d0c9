package com.daltato.plugin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
