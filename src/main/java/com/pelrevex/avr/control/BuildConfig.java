package com.pelrevex.avr.control;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
