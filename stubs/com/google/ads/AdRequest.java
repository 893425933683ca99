/*
 * Stand-in for the ad service's ad request (the AdMob SDK is not served by a registry here).
 * It carries nothing, since the stand-in banner loads nothing.
 */
package com.google.ads;

public class AdRequest {
}
