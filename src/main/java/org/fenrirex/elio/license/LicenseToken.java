/*
 * Plain data holder for a parsed token: device id, issue time and validity in milliseconds.
 */
package org.fenrirex.elio.license;

public final class LicenseToken {
    public String deviceId;
    public long issuedAt;
    public long validityMillis;
}
