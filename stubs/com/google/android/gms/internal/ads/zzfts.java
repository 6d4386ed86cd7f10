// Stand-in for an internal of the ads SDK, which no registry serves (its classes ship only inside
// the SDK). It keeps the name the code calls and only the members used.
package com.google.android.gms.internal.ads;

/** An ad response; p is its status code. A new one holds no ad. */
public final class zzfts {
    public int p;
}
