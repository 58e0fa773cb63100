/*
 * Queries the PackageManager for whether a package is installed and for this app's version name
 * and code. Each lookup has a fallback when it fails.
 */
package org.fenrirex.elio.resource;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public abstract class PackageUtils {

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            // The returned info is not used. Only whether the lookup throws NameNotFoundException
            // decides the answer.
            packageManager.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static String getVersionName(Context context) {
        // Stays "" if the lookup throws.
        String versionName = "";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    packageName, 0);
            versionName = info.versionName;
        } catch (Exception e) {
        }
        return versionName;
    }
    
    public static int getVersionCode(Context context) {
        // Stays 0 if the lookup throws.
        int versionCode = 0;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    packageName, 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

}
