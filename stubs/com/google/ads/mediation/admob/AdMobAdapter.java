package com.google.ads.mediation.admob;

/** Stand-in for AdMob's mediation adapter class, the key of AdMob's network extras in a request. */
public final class AdMobAdapter {
}
