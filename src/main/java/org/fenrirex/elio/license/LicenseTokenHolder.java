/*
 * Storage for the raw token string, read by LicenseManager and written by PurchaseResultListener.
 */
package org.fenrirex.elio.license;

/**
 * Holds the license token enabling the user to access the application.
 */
public interface LicenseTokenHolder {
    
    String getToken();
    void setToken(String token);

}
