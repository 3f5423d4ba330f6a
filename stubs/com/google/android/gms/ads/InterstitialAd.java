// Stand-in for the ad SDK's full-screen ad, which no registry serves: only its type is used.
package com.google.android.gms.ads;

public class InterstitialAd {
}
