package org.fenrirex.argon;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Detect capabilities of technology that is running elio application.
 */
public final class DeviceInfo
{
	private static DeviceInfo instance = null;
	
	/**
	 * Number of CPU cores.
	 */
	public long cpuCount = countCpuCores();
	
	public long totalMemoryMb = 0;
	
	public static final DeviceInfo getInstance()
	{
		// Created on first call without locking; the constructor needs ArgonContext.get() to
		// already return a Context.
		if(instance==null){
			instance = new DeviceInfo();
		}
		return instance;
	}
	
	
	/**
	 * Gets the number of cores available in this device, across all processors.
	 * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
	 * @return The number of cores, or 1 if failed to get result
	 */
	private static long countCpuCores() {
	    try {
	        // Get directory containing CPU info
	        File dir = new File("/sys/devices/system/cpu/");

	        final class CpuFileFilter implements FileFilter {
	            @Override
	            public final boolean accept(File file) {
	                // Pattern.matches must match the whole name, so cpu0 or cpu7 count while
	                // entries like cpufreq are skipped.
	                return Pattern.matches("cpu[0-9]+", file.getName());
	            }

	        }
	        
	        // Return the number of cores (virtual CPU devices)
	        return dir.listFiles(new CpuFileFilter()).length;

	    } catch(Exception e) {
	        // Return one core, if we couldn't calculate
	        return 1;
	    }
	}
	
	
	DeviceInfo()
	{
		ActivityManager activityManager = (ActivityManager) ArgonContext.get().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);       
		// Bytes to mebibytes: 2147483648 bytes give 2048.
		totalMemoryMb = mi.totalMem / 1048576L;
	}
	
}
