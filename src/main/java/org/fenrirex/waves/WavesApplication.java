/*
 * Renders an animated wave scene with OpenGL ES 2.0: a gradient background quad, then one
 * textured, shader-animated square per configured wave color. onStartup reads the WavesConfig
 * preferences and wires licensing, preference bindings and events. onSceneCreate then builds the
 * tinted wave textures, meshes, shaders, three timers and sensor listeners from that config, and
 * onFrameDraw uses them every frame. Shake and roll listeners reach the renderer only through the
 * shared touchTimer and rotationAngle fields. onSceneCreate must run before the first onFrameDraw,
 * because it creates the textures, meshes, shaders and timers the draw pass dereferences.
 */
package org.fenrirex.waves;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.fenrirex.argon.ArgonApplication4OpenGLImpl;
import org.fenrirex.argon.ArgonBean;
import org.fenrirex.argon.ArgonBeanType;
import org.fenrirex.argon.engine.Phase;
import org.fenrirex.argon.math.CameraMath;
import org.fenrirex.argon.math.Matrix4x4;
import org.fenrirex.argon.mesh.Mesh;
import org.fenrirex.argon.mesh.MeshDescriptor;
import org.fenrirex.argon.mesh.MeshFactory;
import org.fenrirex.argon.mesh.MeshSprite;
import org.fenrirex.argon.mesh.modifiers.GradientModifier;
import org.fenrirex.argon.misc.NormalizedTimer;
import org.fenrirex.argon.shader.Shader;
import org.fenrirex.argon.shader.ShaderColor;
import org.fenrirex.argon.shader.ShaderManager;
import org.fenrirex.argon.shader.ShaderOptions;
import org.fenrirex.argon.shader.drawers.DefaultDrawer;
import org.fenrirex.argon.texture.Texture;
import org.fenrirex.argon.texture.TextureLoader;
import org.fenrirex.argon.texture.TextureLoaderOptions;
import org.fenrirex.argon.texture.TextureManager;
import org.fenrirex.argon.texture.TextureOptions;
import org.fenrirex.argon.texture.TextureRepeatType;
import org.fenrirex.elio.BannerModeType;
import org.fenrirex.elio.android.ConfigPreferenceManager;
import org.fenrirex.elio.application.ApplicationInfoManager;
import org.fenrirex.elio.config.Config;
import org.fenrirex.elio.event.EventBus;
import org.fenrirex.elio.event.EventNames;
import org.fenrirex.elio.graphic.BitmapTracker;
import org.fenrirex.elio.graphic.BitmapUtil;
import org.fenrirex.elio.graphic.MaskType;
import org.fenrirex.elio.license.LicenseManager;
import org.fenrirex.elio.locale.LocaleManager;
import org.fenrirex.elio.pack.PackResource;
import org.fenrirex.elio.pack.resources.ImageResource;
import org.fenrirex.elio.sensor.ElioSensorDelayType;
import org.fenrirex.elio.sensor.ElioSensorManager;
import org.fenrirex.elio.sensor.OrientationInputConfig;
import org.fenrirex.elio.sensor.OrientationInputListener;
import org.fenrirex.elio.sensor.SensorDelayHolder;
import org.fenrirex.elio.sensor.SensorTimingConfig;
import org.fenrirex.elio.sensor.ShakeInputListener;
import org.fenrirex.elio.sensor.detectors.AccelerometerMagnetometerDetector;
import org.fenrirex.elio.sensor.detectors.GravityMagnetometerDetector;
import org.fenrirex.elio.sensor.detectors.GyroscopeIntegrationDetector;
import org.fenrirex.elio.sensor.detectors.ImprovedOrientationDetector1;
import org.fenrirex.elio.sensor.detectors.ImprovedOrientationDetector2;
import org.fenrirex.elio.sensor.detectors.OrientationDetector;
import org.fenrirex.elio.sensor.detectors.RotationVectorDetector;
import org.fenrirex.elio.sensor.internal.ShakeDetector;
import org.fenrirex.neon.settings.SubScreenRegistry;
import org.fenrirex.waves.internal.ScreenActions;
import org.fenrirex.waves.internal.ConfigCallbacks;
import org.fenrirex.waves.internal.RollEffectType;
import org.fenrirex.waves.listeners.LicenseCheckHandler;
import org.fenrirex.waves.resources.R;

public class WavesApplication extends ArgonApplication4OpenGLImpl {
	/**
	 * Seconds for one full rotation cycle at 100 percent; onSceneCreate scales it by
	 * waveMovementTimePercentage and converts to ms, so 0.5 gives 120*0.5*1000 = 60000 ms.
	 */
	private static final float MAX_WAVE_ROTATION_TIME = 120.0f;

	/**
	 * Height in pixels of the wave strip bitmap and the base side of the wave square;
	 * waveSizePercentage 0.5 gives a 256-unit square.
	 */
	private static final float MAX_WAVE_HEIGHT = 512;
	/**
	 * Spacing between neighbouring waves at 100 percent waveDistancePercentage.
	 */
	private static final float MAX_DISTANCE_BETWEEN_WAVE = 128;
	
	/**
	 * Recomputed at the start of each frame from the configured speed plus the decaying shake
	 * impulse.
	 */
	public float velocity;
	/**
	 * Latest device roll written by the orientation listener; added to the wave angle only when
	 * rollEffect is ROTATE.
	 */
	protected float rotationAngle;
	Random rnd = new Random();

	
	@ArgonBean(value=ArgonBeanType.CONFIG)
	public WavesConfig config;

	/**
	 * One texture per wave, tinted with the matching config color; its length sets how many waves
	 * are drawn.
	 */
	private Texture[] lineaTexture;

	MeshSprite background;

	Shader waveShader;

	Mesh waveShape;


	/**
	 * Both matrices are reused and fully overwritten for each draw call, so no state carries over
	 * between draws.
	 */
	private Matrix4x4 matrixModelview = new Matrix4x4();
	private Matrix4x4 matrixModelViewProjection = new Matrix4x4();

	public WaveScene scene;
	public boolean enableScroll;
	/**
	 * One-shot 4000 ms timer started by a shake; while it runs it adds a decaying boost to
	 * velocity.
	 */
	public NormalizedTimer touchTimer;
	/**
	 * Repeats every 1000 ms and drives the wave shader's percentage and time uniforms.
	 */
	private NormalizedTimer waveTimer;	
	/**
	 * Repeats over the scaled rotation period and drives the OSCILLATION and ROTATE angles.
	 */
	private NormalizedTimer rotationTimer;

	private ShaderColor backgroundShader;
	
	

	@Override
	public void onFrameDraw(Phase phase, long time, float deltaTime) {
		
		clearScreen();


		// Timers advance first so every normalized value read below reflects this frame's time.
		waveTimer.update(time);
		touchTimer.update(time);
		rotationTimer.update(time);

		// The boost is 1 at the moment of a shake and falls to 0 over 4 s; with speed 0.5 and the
		// timer at 0.25, velocity = 0.5 + 0.75 = 1.25.
		velocity = 1 * config.waveSpeedPercentage;
		if(touchTimer.isRunning()){
			velocity+= 1 * (1-touchTimer.getNormalizedValue());
		}
		
		
		// The background only moves vertically by the scene offset; it ignores the wave angle.
		matrixModelview.setIdentity();
		matrixModelview.translate(0,-scene.offset);

		matrixModelViewProjection.multiply(camera.info.projectionMatrix,camera.info.viewMatrix);
		matrixModelViewProjection.multiplyBy(matrixModelview);
		backgroundShader.use();
		backgroundShader.setVertexCoordinatesArray(background.vertices);
		backgroundShader.setColorsArray(background.colors);
		DefaultDrawer.draw(backgroundShader, background,matrixModelViewProjection);
		
		
		float distanceBetweenWaves = MAX_DISTANCE_BETWEEN_WAVE * config.waveDistancePercentage;
		// Centers the row of waves: with 8 waves and 128 spacing the first sits at 7*128/2 = 448,
		// and each step subtracts 128, ending at -448.
		float translateOffsetX = (lineaTexture.length - 1f) * distanceBetweenWaves / 2f;

		waveShader.use();
		waveShader.setVertexCoordinatesArray(waveShape.vertices);
		waveShader.setTextureCoordinatesArray(0, waveShape.textures[0]);
		waveShader.setPercentage(waveTimer.getNormalizedValue());
		waveShader.setVelocity(velocity);
		// Maps each one-second wave cycle onto 0 to pi.
		waveShader.setTime(((float)Math.PI)*waveTimer.getNormalizedValue());
		
		float angle = 0;
		float rotationPercentage;
		switch(config.waveMovement){
			case HORIZONTAL: angle=0;break;
			case VERTICAL: angle=90;break;
			case OSCILLATION:
				rotationPercentage = rotationTimer.getNormalizedValue();
				// Swings between -360 and 360 degrees once per rotation period; at 0.25 of the
				// period sin is 1, giving 360.
				angle=(float)(360*Math.sin(2*Math.PI*rotationPercentage));
			break;
			case ROTATE:
				rotationPercentage = rotationTimer.getNormalizedValue();
				// Turns linearly from 0 to 360 degrees over each rotation period.
				angle=360*rotationPercentage;
			break;
			default:
			break;
		}
		// The device roll, stored by the orientation listener, turns the waves further.
		if(config.rollEffect==RollEffectType.ROTATE){
			angle+=rotationAngle;
		}

		// The model matrix is rebuilt per wave because each wave has its own horizontal offset.
		for (int i = 0; i < lineaTexture.length; i++) {
			matrixModelview.setIdentity();
			matrixModelview.rotate(Matrix4x4.RotationType.ROTATION_Z,angle);			
			matrixModelview.translate(translateOffsetX,-scene.offset);
			matrixModelViewProjection.multiply(camera.info.projectionMatrix,camera.info.viewMatrix);
			matrixModelViewProjection.multiplyBy(matrixModelview);

			waveShader.setTexture(0, lineaTexture[i]);
			// Gives each wave its own shader start value, 0, 0.2, up to 1.4 for eight waves, so
			// the waves do not move in step.
			waveShader.setInitialValue(0.2f*i);
			
			DefaultDrawer.draw(waveShader, waveShape,matrixModelViewProjection);
			translateOffsetX-=distanceBetweenWaves;

		}


	}
	
	/**
	 * Clears to opaque black and turns depth testing off; since onFrameDraw calls this first,
	 * everything in a frame is layered in draw order, and the depth test enabled in onSceneCreate
	 * or onSceneRestore stays off once frames are drawn.
	 */
	private void clearScreen() {
		GLES20.glClearColor(
				Color.red(Color.BLACK),
				Color.green(Color.BLACK),
				Color.blue(Color.BLACK),
				1f
				);

		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		
	}

	@Override
	public void onStartup() {
		// The custom color sub screen is registered before the license check, so unlock() below
		// applies to it.
		SubScreenRegistry reg = SubScreenRegistry.getInstance();
		reg.register("waveColorSetCustom", WavesSubScreen.class);
		
		// Preferences are read first, because the locale and every later step take their values
		// from config.
		this.config.readPreferences(argon.preferences);

		LocaleManager.getInstance().setLocale(config.locale);

		LicenseManager.getInstance().bannerMode = BannerModeType.HIDDEN;
		LicenseManager licenseManager = LicenseManager.getInstance();
		licenseManager.activationAction = "org.fenrirex.waves.key.ACTIVATION";
		licenseManager.purchasePackage = "org.fenrirex.waves.key";
		licenseManager.tokenHolder = ApplicationInfoManager.getInstance();
		// A licensed install unlocks the registered sub screens; otherwise they stay locked.
		if(LicenseManager.getInstance().isLicensed(argon.getContext())){
			reg.unlock();			
		}
		
		ConfigPreferenceManager preferenceManager = ConfigPreferenceManager.getInstance();
		// The binding list below connects preference keys to config callbacks; bindAll receives
		// the live SharedPreferences.
		preferenceManager.stopListener = new LicenseCheckHandler();
		preferenceManager.config = this;
		SharedPreferences preferences = argon.preferences;
		List list = new ArrayList<>();
		list.add(new ConfigCallbacks.InvertWaveColorSetBinding());
		list.add(new ConfigCallbacks.CustomizeWaveColorSetBinding());
		list.add(new ConfigCallbacks.WaveColorSetBinding());
		list.add(new ConfigCallbacks.SpritesBinding());
		list.add(new ConfigCallbacks.ForegroundTypeBinding());
		list.add(new ConfigCallbacks.BackgroundTypeBinding());
		list.add(new ConfigCallbacks.RandomEnabledBinding());
		preferenceManager.bindAll(preferences, list);
		
		// License results navigate: success goes back, failure opens the advanced screen.
		EventBus.getInstance().register(EventNames.LICENSE_SUCCESS_EVENT, new ScreenActions.GoBack());
		EventBus.getInstance().register(EventNames.LICENSE_FAILED_EVENT, new ScreenActions.OpenAdvancedScreen());
		
		
		
		// Created here and reused; onSceneCreate only makes a new one if it is still null.
		this.scene = new WaveScene();
	}


	@Override
	public Config retrieveCurrentConfig() {
		// Returns the live config instance, not a copy, so callers see later preference changes.
		return config;
	}
	
	
	@Override
	public void onSceneCreate(SharedPreferences prefs,boolean firstTry, boolean userTriggered, boolean landscapeMode) {
		clearScreen();
		

		if (scene == null)
			this.scene = new WaveScene();
		// Emptied so a re-created scene starts without textures from an earlier one.
		this.scene.textures.clear();

		TextureManager manager = TextureManager.getInstance();
		Bitmap maskBitmap = null;
		PackResource maskResource = this.config.mask.resources.get("mask");
		// Only an ImageResource can supply a bitmap; any other resource type or a missing "mask"
		// leaves the strip blank.
		if(maskResource!=null && maskResource instanceof ImageResource){
			ImageResource maskBitmapResource = (ImageResource)maskResource;
			BitmapFactory.Options optionsb = new BitmapFactory.Options();  
			optionsb.inDither = false;
			// No density scaling and full ARGB_8888, so the mask is decoded at its pixel size and
			// keeps its channels for tinting.
			optionsb.inScaled = false;
			optionsb.inPreferredConfig = Bitmap.Config.ARGB_8888;
			maskBitmap = BitmapFactory.decodeResource(maskBitmapResource.getPackContext().getResources(), maskBitmapResource.resourceId, optionsb);
		}
		
		// A 2-pixel-wide, 512-pixel-tall strip; the mask is drawn at the top-left, and anything
		// beyond those bounds is cut off.
		Bitmap wavesBitmap = Bitmap.createBitmap(2, (int)MAX_WAVE_HEIGHT, Bitmap.Config.ARGB_8888);
		BitmapTracker.getInstance().register(wavesBitmap);
		
		Canvas c = new Canvas(wavesBitmap);
		// Without a mask image the strip stays clear.
		if (maskBitmap != null) {
			c.drawBitmap(maskBitmap, 0,0, null);
		}
		

		int [] colorSets = new int[]{
				this.config.waveColor0,
				this.config.waveColor1,
				this.config.waveColor2,
				this.config.waveColor3,
				this.config.waveColor4,
				this.config.waveColor5,
				this.config.waveColor6,
				this.config.waveColor7,
			};
		
		
		// Takes the first numberOfWaves of the eight colors; the value must lie from 0 to 8, since
		// 9 or more indexes past colorSets and throws ArrayIndexOutOfBoundsException, and 0 leaves
		// no waves to draw.
		int[] colors = new int[this.config.numberOfWaves];
		for (int i = 0; i<this.config.numberOfWaves; i++){
			colors[i] = colorSets[i]; 
		}
		
		
		lineaTexture = new Texture[colors.length];
		for (int i = 0; i < colors.length; i++) {
			int color = colors[i];
			// Tints a new bitmap from the red channel of the shared strip, so every wave has the
			// same shape in its own color.
			Bitmap waveBitmap = BitmapUtil.applyChannelTint(color, wavesBitmap, MaskType.MASK_RED);

			Context context = argon.getContext();
			TextureOptions opts = TextureOptions.build();
			// REPEAT wrapping lets the wave texture tile along the square.
			opts.textureRepeat = TextureRepeatType.REPEAT;
			int textureId = TextureManager.nextTextureId();
			Texture result = new Texture(opts.textureType,textureId);
			// The texture is registered with the manager before its pixels are loaded.
			manager.addTexture(result);
			result.updateInfo(TextureLoader.load(result, context, waveBitmap, opts,TextureLoaderOptions.build()));
			
			lineaTexture[i] = result;
			// The per-wave bitmap is recycled once load returns; the shared strip and mask are
			// kept until all colors are tinted.
			waveBitmap.recycle();		
		}

		if(maskBitmap != null && !maskBitmap.isRecycled()){
			maskBitmap.recycle();
		}
		
		if(!wavesBitmap.isRecycled()){
			wavesBitmap.recycle();
		}

		
		float waveHeight = MAX_WAVE_HEIGHT;
		MeshDescriptor waveShapeDescriptor = MeshDescriptor.createDefault();
		
		// Side length is waveSizePercentage of 512, e.g. 0.5 gives 256.
		waveShape = MeshFactory.createSquare(this.config.waveSizePercentage*waveHeight,waveShapeDescriptor);
		
		waveShader = ShaderManager.getInstance().createShader(R.raw.wave_vertex,R.raw.wave_fragment, Shader.class, ShaderOptions.build());

		MeshDescriptor backgroundDescriptor = MeshDescriptor.createDefault();
		backgroundDescriptor.vertexEnabled = false;
		backgroundDescriptor.colorsEnabled = true;
		

		// A 1024 by 1024 quad shaded as a gradient from color1 to color2; the scene offset is
		// computed for the same 1024 size.
		background = MeshFactory.createRectangle(1024,1024,backgroundDescriptor);
		backgroundShader = ShaderManager.getInstance().createBuiltInShader(ShaderColor.class);
		GradientModifier.apply(background, config.color1, config.color2);
		
		this.scene.offset = CameraMath.computeVerticalOffset(this.camera, 1024);
		
		
		
		
		rotationTimer = new NormalizedTimer(NormalizedTimer.TypeNormalizedTimer.REPEAT_FOREVER);
		// With waveMovementTimePercentage 0.25 this gives 120*0.25*1000 = 30000 ms per cycle.
		rotationTimer.duration = (long)(MAX_WAVE_ROTATION_TIME*this.config.waveMovementTimePercentage*1000f);
		rotationTimer.start();

		
		waveTimer = new NormalizedTimer(NormalizedTimer.TypeNormalizedTimer.REPEAT_FOREVER);
		waveTimer.duration = 1000L;
		waveTimer.start();

		touchTimer = new NormalizedTimer(NormalizedTimer.TypeNormalizedTimer.ONE_TIME);
		// Not started here; only the shake listener starts it.
		touchTimer.duration = 4000L;

		// sensor manager setup with game delay
		ElioSensorManager initManager = ElioSensorManager.getInstance();
		Context context = argon.getContext();
		SensorDelayHolder delayHolder = new SensorDelayHolder();
		delayHolder.delayType = ElioSensorDelayType.DELAY_GAME;
		// An already running sensor manager is stopped before its settings and SensorManager are
		// replaced.
		if (initManager.initialized) {
			initManager.stop();
		}
		initManager.settings = delayHolder;
		initManager.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		initManager.initialized = true;
		initManager.orientationEnabled = false;
		initManager.shakeEnabled = false;
		initManager.tiltEnabled = false;

		// removes every previously registered handler
		ElioSensorManager resetManager = ElioSensorManager.getInstance();
		// Removes every handler and shake listener left by an earlier scene, so re-creating the
		// scene does not stack listeners; the enabled flags are reset so the effect branches below
		// register again.
		resetManager.stop();
		resetManager.handlers.clear();
		ShakeDetector.getInstance().listeners.clear();
		ShakeDetector.getInstance().listenerCount = 0;
		resetManager.orientationEnabled = false;
		resetManager.shakeEnabled = false;
		resetManager.tiltEnabled = false;
		
		switch(config.shakeEffect){
			case IMPULSE: {
				ElioSensorManager sensorManager = ElioSensorManager.getInstance();
				SensorTimingConfig timingConfig = new SensorTimingConfig();
				ShakeInputListener sensorListener = new ShakeInputListener() {
					
					
					@Override
					public void onShake() {
						// A shake during a running impulse is ignored, so repeated shakes do not
						// restart the 4 s decay.
						if(!touchTimer.isRunning()){						
							touchTimer.start();
						}
					}
				};			
				ShakeDetector shakeDetector = ShakeDetector.getInstance();
				shakeDetector.listeners.add(new Pair(timingConfig, sensorListener));
				// The count is kept equal to the list size after each add.
				shakeDetector.listenerCount = shakeDetector.listeners.size();
				ShakeDetector.configure(timingConfig);
				// shakeEnabled was reset above, so after a reset the detector is added to the
				// handlers once.
				if (!sensorManager.shakeEnabled) {
					sensorManager.handlers.add(shakeDetector);
				}
				sensorManager.shakeEnabled = true;
				break;
			}
			default:
				break;
		}

		switch(config.rollEffect){
			case ROTATE: {
				ElioSensorManager sensorManager = ElioSensorManager.getInstance();
				OrientationInputConfig orientationConfig = new OrientationInputConfig();
				OrientationInputListener listener = new OrientationInputListener() {
					
					@Override
					public void update(double azimuth, double pitch, double roll, double deltaAzimuth,
							double deltaPitch, double deltaRoll, boolean rotation) {
						// Stores only the roll; azimuth, pitch and the deltas are ignored.
						rotationAngle =(float) roll;					
					}
				};			
				// The detector is picked by orientationConfig.providerType. Each one is a lazily
				// created singleton.
				if (!sensorManager.orientationEnabled) {
					// singleton detector matching the configured orientation provider
					OrientationDetector detector = null;
					switch (orientationConfig.providerType) {
						case ACCELEROMETER_COMPASS:
							if (AccelerometerMagnetometerDetector.instance == null) {
								AccelerometerMagnetometerDetector.instance = new AccelerometerMagnetometerDetector();
							}
							detector = AccelerometerMagnetometerDetector.instance;
							break;
						case CALIBRATE_COMPASS:
							if (GyroscopeIntegrationDetector.instance == null) {
								GyroscopeIntegrationDetector.instance = new GyroscopeIntegrationDetector();
							}
							detector = GyroscopeIntegrationDetector.instance;
							break;
						case GRAVITY_COMPASS:
							if (GravityMagnetometerDetector.instance == null) {
								GravityMagnetometerDetector.instance = new GravityMagnetometerDetector();
							}
							detector = GravityMagnetometerDetector.instance;
							break;
						case IMPROVED_ORIENTATION_SENSOR2:
							if (ImprovedOrientationDetector2.instance == null) {
								ImprovedOrientationDetector2.instance = new ImprovedOrientationDetector2();
							}
							detector = ImprovedOrientationDetector2.instance;
							break;
						case ROTATION_VECTOR:
							if (RotationVectorDetector.instance == null) {
								RotationVectorDetector.instance = new RotationVectorDetector();
							}
							detector = RotationVectorDetector.instance;
							break;
						case IMPROVED_ORIENTATION_SENSOR1:
							if (ImprovedOrientationDetector1.instance == null) {
								ImprovedOrientationDetector1.instance = new ImprovedOrientationDetector1();
							}
							detector = ImprovedOrientationDetector1.instance;
							break;
						default:
							break;
					}
					// The listener is attached only when the detector is newly added, so one
					// detector never receives this listener twice.
					if (detector != null && !sensorManager.handlers.contains(detector)) {
						sensorManager.handlers.add(detector);
						sensorManager.orientationEnabled = true;
						detector.addListener(orientationConfig, listener);
					}
				}
				break;
			}
			default:
				break;
		}
		
		// Starts sensors only after all handlers are in place; rotationAngle is then reset so the
		// roll from a previous scene does not tilt the new waves.
		ElioSensorManager.getInstance().start();
		rotationAngle=0;

		
        GLES20.glEnable(GLES20.GL_DEPTH_TEST); 
        GLES20.glDepthFunc(GLES20.GL_LEQUAL); 
        GLES20.glDepthMask(true); 

        GLES20.glEnable(GLES20.GL_BLEND);
        // Standard alpha blending, so transparent parts of the wave textures show the background.
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);


	}

	@Override
	public void onSceneRestore(SharedPreferences prefs,boolean firstTry, boolean userTriggered, boolean landscapeMode) {
		clearScreen();

        // Re-applies the GL state without rebuilding textures, meshes or timers.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST); 
        GLES20.glDepthFunc(GLES20.GL_LEQUAL); 
        GLES20.glDepthMask(true); 
        
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		velocity = 1f;
	}
	@Override
	public void onConfigReset() {
		// Reloads values from the selected color-set pack item, then persists them so preferences
		// match the reset config.
		this.config.readPackItem(config.waveColorSet);
		this.config.writePreferences(argon.preferences);	
	}


	@Override
	public void onPause(Activity activity) {
		ElioSensorManager sensorManager = ElioSensorManager.getInstance();
		// Pauses only a started sensor manager; a stopped or uninitialized one is left alone.
		if(sensorManager.status==ElioSensorManager.StatusType.STARTED)
			ElioSensorManager.getInstance().pause();
		
	}

	@Override
	public void onResume(Activity activity) {
		ElioSensorManager sensorManager = ElioSensorManager.getInstance();
		// Resumes only when the manager reports STARTED, matching the check in onPause.
		if(sensorManager.status==ElioSensorManager.StatusType.STARTED)
			sensorManager.resume();		
	}




}
