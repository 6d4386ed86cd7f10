// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package com.google.android.gms.ads.internal.client;

/** An ad request; C is its request string. */
public final class zzl {
    public String C;
}
