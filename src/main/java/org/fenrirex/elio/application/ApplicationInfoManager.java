package org.fenrirex.elio.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Date;

import org.fenrirex.elio.config.ConfigRegistry;
import org.fenrirex.elio.license.LicenseTokenHolder;
import org.fenrirex.elio.resource.CacheFiles;

/**
 * This class provides information about the current application and store data about
 * the application.<br>
 * Is a simple class used by Activity classes, licence system and internal Elio mechanism.<br>
 * This is a Singleton instance and fields <code>context</code> and <code>config</code> MUST
 * be initialized to use this class at its best.
 * This class provides also general data used by common procedures of Elio and base application :
 * <li>Used version, package name and application name</li>
 * <li>Execution counter, last execution</li>
 * <li>Default configuration data</li>
 * 
 * @see ApplicationUpgradePolicy
 * @see ApplicationUpgradePolicyImpl
 */
public final class ApplicationInfoManager implements LicenseTokenHolder{
	/**
	 * Context of Android, the <code>ApplicationInfoManager</code> needs is used also for store and retrieve
	 * data with SharedPreferences system.
	 */
	public Context context;
	
	/**
	 * Current elio configuration handler. This field can be null, it's just required when it's need to access
	 * default configuration. 
	 */
	public ConfigRegistry<?> config;
	
	/**
	 * Last retrieved application info.
	 */
	public ApplicationInfo info;
	
	
	/**
	 * True: method initialize has been invoked
	 */
	private boolean initialized = false;
	
	/**
	 * not null, Standard upgrade policy, could be changed with a customized implementation (if you set this field to null there won't be update checking)
	 */
	public ApplicationUpgradePolicy upgradePolicy = new ApplicationUpgradePolicyImpl();
	
	/**
	 * True, if the method <code>clearDefaultConfig()</code> has been executed, false otherwise.
	 */
	public boolean defaultConfigCleared=false;
	
	//
	// Singleton area
	//
		
	/**
	 * Static singleton-pattern instance of this class.
	 */
	private static final ApplicationInfoManager INSTANCE = new ApplicationInfoManager();
	
	private ApplicationInfoManager(){
	}
	
	/**
	 * Returns the unique singleton instance of <code>ApplicationInfoManager</code> used for the whole
	 * application.
	 */
	public static ApplicationInfoManager getInstance() {
	    return INSTANCE;
	}
	
	/**
	 * Initialize the class. 
	 * This MUST be called by Application system at its start.
	 * @return ApplicationInfo
	 */
	public final ApplicationInfo initialize(Context context){
		// getToken, setToken, clearDefaultConfig and the preference getters use this context, so
		// they need initialize to have run.
		this.context = context;
		PackageInfo packageInfo = null;
		// Version used when the package cannot be found.
		String strVersion="0.0.0";
		try {
			packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			strVersion = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		ApplicationVersion currentVersion = new ApplicationVersion(strVersion);
		ApplicationInfo info = new ApplicationInfo();
		this.info = info;
		
		info.applicationName="";
		// A labelRes of 0 means the label is not a string resource, so the name stays empty.
		if(packageInfo.applicationInfo.labelRes>0) info.applicationName = context.getString(packageInfo.applicationInfo.labelRes);
		info.packageName = context.getPackageName();
		info.storeUrl = "market://details?id=" + info.packageName;
		info.version = currentVersion;
		info.versionCode = packageInfo.versionCode;
		
		final SharedPreferences elioPref = context.getSharedPreferences("ElioSystem", Context.MODE_PRIVATE);
		// A first run has no stored version, so it is compared against "0.0.0".
		ApplicationVersion lastVersion = new ApplicationVersion(elioPref.getString("lastExecutionVersion", "0.0.0"));
		info.executionCounter = elioPref.getInt("executionCounter", 0);
		info.executionCurrentVersionCounter = elioPref.getInt("executionCurrentVersionCounter", 0);
		
		info.lastExecutionTime = new Date();
		
		//check for upgrade
		if(upgradePolicy!=null){
			// Only one policy call is made, for the highest changed part. For example, 1.4.2 after
			// 1.3.9 is a minor upgrade and the build is not compared. A lower or equal version
			// calls nothing.
			boolean major = (currentVersion.major>lastVersion.major);
			boolean minor = (currentVersion.major==lastVersion.major && currentVersion.minor>lastVersion.minor);
			boolean build = (currentVersion.major==lastVersion.major && currentVersion.minor==lastVersion.minor && currentVersion.build>lastVersion.build);

			if(major){
				upgradePolicy.majorUpgrade(currentVersion, lastVersion);
				// Reset to 0 and incremented below, so the first run of a new version stores 1.
				info.executionCurrentVersionCounter=0;
			}else if(minor){
				upgradePolicy.minorUpgrade(currentVersion, lastVersion);
				info.executionCurrentVersionCounter=0;
			}else if(build){
				upgradePolicy.buildUpgrade(currentVersion, lastVersion);
				info.executionCurrentVersionCounter=0;
			}
		}
		
		
		final SharedPreferences.Editor editor = elioPref.edit();
		editor.putString("applicationName", info.applicationName);
		editor.putString("packageName", info.packageName);
		// Pre-increment makes both the stored and the returned counters include this run. For
		// example, a stored 4 becomes 5.
		editor.putInt("executionCounter", ++info.executionCounter);
		editor.putInt("executionCurrentVersionCounter", ++info.executionCurrentVersionCounter);
		editor.putLong("lastExecutionTime", info.lastExecutionTime.getTime());
		editor.putString("lastExecutionTimeString", info.lastExecutionTime.toString());
		editor.putString("lastExecutionVersion",currentVersion.toString());
		// commit writes synchronously, so the values are stored before initialize returns.
		editor.commit();
		
		this.initialized = true;
		
		return info;
	}
	
	/**
	 * Delete all preferences from <code>DefaultConfig</code> shared preferences storage.
	 */
	public final void clearDefaultConfig(){
		// Clears only the DefaultConfig storage. Counters, version and token in "ElioSystem" stay.
		context.getSharedPreferences(getDefaultConfigName(), Context.MODE_PRIVATE).edit().clear().commit();
		defaultConfigCleared=true;
	}
	
	/**
	 * Get preferences with <code>DefaultConfig</code> name..
	 */
	public final SharedPreferences getDefaultPreferences(){
		return context.getSharedPreferences(getDefaultConfigName(), Context.MODE_PRIVATE);
	}
	
	public final SharedPreferences getPreferences(String preferenceName){
		return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
	}
	
	/**
	 * Defines the default configuration name.
	 */
	public static String getDefaultConfigName(){
		// ConfigPreferenceManager also uses this name as its default storage.
		return "DefaultConfig";
	}
	
	public final void deleteCachedFiles(){
		CacheFiles.deleteCacheFilesWithPrefix(context, "cached_");
		
	}
	
	//LicenseTokenHolder methods
	@Override
	public final String getToken(){
		final SharedPreferences elioPref = context.getSharedPreferences("ElioSystem", Context.MODE_PRIVATE);
		// Returns an empty string when no token has been stored.
		return elioPref.getString("token", "");
	
	}
	
	@Override
	public final void setToken(String token) {
		final SharedPreferences.Editor editor = context.getSharedPreferences("ElioSystem", Context.MODE_PRIVATE).edit();
		editor.putString("token", token);
		editor.commit();
	}
}
