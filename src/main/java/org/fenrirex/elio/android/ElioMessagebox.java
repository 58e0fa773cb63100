package org.fenrirex.elio.android;

import android.content.Context;
import android.widget.Toast;

/**
 * Helper class to send messagebox to Android system
 * @see Toast
 */
public abstract class ElioMessagebox{
	
	/**
	 * Utility to use android Toast without calling show method
	 * @param context
	 * @param message
	 * @param duration
	 */
	public static void showMessage(final Context context,final int message,final DurationType duration){
		// The message is a string resource id resolved through the context. An unknown id throws
		// Resources.NotFoundException.
		Toast.makeText(context, context.getResources().getText(message), duration.duration).show();
	}
	
	/**
	 * Utility to use android Toast without calling show method
	 * @param context
	 * @param message
	 * @param duration
	 */
	public static void showMessage(final Context context,final String message,final DurationType duration){
		Toast.makeText(context, message, duration.duration).show();
	}
	
	/**
	 * Redefinition of LENGTH type for messages.
	 */
	public enum DurationType{
		  /** Specifies a short duration. */
		  SHORT(Toast.LENGTH_SHORT),

		  /** Specifies a long duration. */
		  LONG(Toast.LENGTH_LONG);
		  
		  /**
		   * duration value of enum element
		   */
		  public int duration;

		  /**
		   * 0 and 1 are the values of Toast.LENGTH_SHORT and Toast.LENGTH_LONG, which makeText
		   * expects.
		   */
		  private DurationType(int durationValue){
			  duration = durationValue;
		  }
	}
	
}
