/*
 * Orders InetAddress values so that Inet4Address instances come before all others. Because Boolean
 * sorts false before true and the arguments are swapped, an IPv4 first argument against a non-IPv4
 * one gives -1. Two IPv4 addresses, or two non-IPv4 addresses, compare equal, so a stable sort
 * keeps their order.
 */
package app.db.fair;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class Ipv4FirstComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(final Object object1, final Object object2) {
        return ComparisonsKt.compareValues(Boolean.valueOf((InetAddress) object2 instanceof Inet4Address), Boolean.valueOf((InetAddress) object1 instanceof Inet4Address));
    }
}
