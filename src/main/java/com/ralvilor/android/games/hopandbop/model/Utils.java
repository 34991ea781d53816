/*
 * Walks every network interface and its addresses in the order the system lists them, returning
 * the first non-loopback address of the family asked for as text.
 */
package com.ralvilor.android.games.hopandbop.model;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class Utils {

	/**
	 * The first address of this device that is not a loopback one, IPv4 or IPv6 as asked, without
	 * an IPv6 zone. An empty string when there is none.
	 */
	public static String getIPAddress(boolean useIPv4) {
		try {
			for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
					// The family matches when being an Inet4Address equals useIPv4, so false asks
					// for IPv6.
					if (addr.isLoopbackAddress() || (addr instanceof Inet4Address) != useIPv4)
						continue;
					String address = addr.getHostAddress();
					int zone = address.indexOf('%');
					// An IPv6 text can end with '%' and a zone, and everything from '%' on is cut.
					return zone < 0 ? address : address.substring(0, zone);
				}
			}
		} catch (Exception e) {
			// Any failure is printed and the method falls through to the empty string.
			e.printStackTrace();
		}
		return "";
	}
}
