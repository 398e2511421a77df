package com.torroria.hzd.host;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * On the host, Android's InetAddresses.isNumericAddress answers true for any name that resolves
 * ("localhost" too), so the OSS SDK takes the server for an IP address and builds its upload paths
 * for one. This answers as a device does: true only for an IPv4 or IPv6 literal.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        if (address == null) {
            return false;
        }
        if (address.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            for (String part : address.split("\\.")) {
                if (Integer.parseInt(part) > 255) {
                    return false;
                }
            }
            return true;
        }
        if (!address.contains(":") || !address.matches("[0-9a-fA-F:.%\\w]+")) {
            return false;
        }
        try {
            // A literal with a colon is parsed as IPv6 without a name lookup.
            InetAddress.getByName(address);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
