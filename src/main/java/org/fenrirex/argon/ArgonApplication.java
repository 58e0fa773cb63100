/*
 * Starts the program when the process starts: it sets the shared context, loads the app's own
 * pack, reads the argon_settings properties, and creates the engine, the application and the
 * gesture listener from their class names. It joins them through public fields and ArgonBeanType
 * values, then fills their annotated fields by reflection with inject. The order counts: the
 * engine and application beans are set before inject runs, the application is injected before the
 * gesture listener so the beans it creates are there, and the preference listener is registered
 * last.
 */
package org.fenrirex.argon;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Properties;

import org.fenrirex.argon.android.listener.GestureListener;
import org.fenrirex.argon.settings.ViewFrustumSettings;
import org.fenrirex.elio.android.ConfigPreferenceManager;
import org.fenrirex.elio.application.ApplicationInfo;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.logger.ElioLogger;
import org.fenrirex.elio.pack.Pack;
import org.fenrirex.elio.pack.PackItem;
import org.fenrirex.elio.pack.PackRegistry;
import org.fenrirex.elio.resource.NamedCode;

/**
 * The bootstrap, declared as the manifest's application, so it has run before any activity or
 * service starts. It creates the engine, the application and the gesture listener named in
 * R.raw.argon_settings (key=value lines: application, gestureListener) and joins them.
 */
public class ArgonApplication extends Application
{
	/**
	 * Any failure is logged and swallowed, so the process keeps running with the beans left unset.
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		try
		{
			start(this);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			ElioLogger.fatal("Argon start failed: " + ex);
		}
	}

	/**
	 * Starts the engine on the given application context.
	 */
	public static void start(Context context) throws Exception
	{
		ArgonContext.context = context;
		ApplicationInfoManager infoManager = ApplicationInfoManager.getInstance();
		// Must run first: it supplies the version code for the pack and the default preferences
		// below.
		ApplicationInfo info = infoManager.initialize(context);

		// The app's own pack comes before the config, whose fields start from its items.
		PackRegistry registry = PackRegistry.getInstance();
		Pack pack = PackRegistry.getOrLoadPack(context, new NamedCode(context.getPackageName(), info.versionCode),
				new ArrayList<Pair<PackItem, String>>(), registry.packs);
		PackRegistry.putPack(registry.packs, pack);
		registry.lastModified = new Date();

		// argon_settings is read as key=value lines; the finally closes the stream even when
		// loading fails.
		Properties settings = new Properties();
		InputStream in = context.getResources().openRawResource(ResourceIds.RawResources.argon_settings);
		try
		{
			settings.load(in);
		}
		finally
		{
			in.close();
		}

		Argon4OpenGL argon = new Argon4OpenGL();
		argon.context = context;
		// Published before anything else is created, so later code can find the engine through
		// ArgonBeanType.ARGON.
		ArgonBeanType.ARGON.value = argon;
		argon.preferences = infoManager.getDefaultPreferences();
		// Gives screenInfo a size before any surface exists; onSurfaceChanged replaces it later.
		ScreenInfo.populate(context, argon.screenInfo);
		FrustumController frustum = FrustumController.getInstance();
		frustum.camera = argon.camera;
		frustum.frustumSettings = new ViewFrustumSettings();

		// The class must extend ArgonApplication4OpenGLImpl and have a no-argument constructor; a
		// wrong or missing name throws and ends the start in onCreate's catch.
		ArgonApplication4OpenGLImpl application = (ArgonApplication4OpenGLImpl) Class
				.forName(settings.getProperty("application")).getDeclaredConstructor().newInstance();
		// Joined before inject so that its injected fields and onStartup already see the engine
		// and camera.
		application.argon = argon;
		application.camera = argon.camera;
		argon.application = application;
		ArgonBeanType.APPLICATION.value = application;
		inject(application);
		argon.gestureListener = (GestureListener) Class.forName(settings.getProperty("gestureListener"))
				.getDeclaredConstructor().newInstance();
		// Injected after the application, so an @ArgonInject field here receives beans, such as
		// CONFIG, the application's @ArgonBean fields created.
		inject(argon.gestureListener);

		// The application is the config registry of both managers.
		ConfigPreferenceManager.getInstance().config = application;
		infoManager.config = application;
		// No stored preference at all means a first run or cleared data, so defaults are written
		// before onStartup.
		if (argon.preferences.getAll().isEmpty())
		{
			application.onConfigReset();
		}
		application.onStartup();
		// Registered last, so preferences written by onConfigReset or onStartup do not mark the
		// config changed.
		argon.preferences.registerOnSharedPreferenceChangeListener(argon);
	}

	/**
	 * Creates the object of each @ArgonBean field and shares it as its bean, and sets each
	 * @ArgonInject field to its bean; the fields of the superclasses too.
	 */
	static void inject(Object target) throws Exception
	{
		// Walks from the object's class up to, but not including, Object.
		for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass())
		{
			for (Field field : type.getDeclaredFields())
			{
				ArgonBean bean = field.getAnnotation(ArgonBean.class);
				ArgonInject injection = field.getAnnotation(ArgonInject.class);
				// @ArgonBean wins when a field carries both annotations.
				if (bean != null)
				{
					field.setAccessible(true);
					// A new object for each such field; a second @ArgonBean field for the same
					// bean replaces the shared value.
					bean.value().value = field.getType().getDeclaredConstructor().newInstance();
					field.set(target, bean.value().value);
				}
				else if (injection != null)
				{
					field.setAccessible(true);
					// Takes the bean's value at the moment this field is reached, null if nothing
					// has filled it yet.
					field.set(target, injection.type().value);
				}
			}
		}
	}
}
