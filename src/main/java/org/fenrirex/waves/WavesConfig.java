/*
 * Holds the wallpaper's settings as annotated fields that ConfigBase reads from and writes to
 * preferences. WavesApplication reads them when it builds the scene and in each frame.
 */
package org.fenrirex.waves;

import android.graphics.Color;

import org.fenrirex.elio.config.ConfigBase;
import org.fenrirex.elio.config.ConfigProperty;
import org.fenrirex.elio.config.PercentageConverter;
import org.fenrirex.elio.config.PreferenceType;
import org.fenrirex.elio.pack.PackItem;
import org.fenrirex.elio.pack.PackRegistry;
import org.fenrirex.waves.internal.RollEffectType;
import org.fenrirex.waves.internal.ShakeEffectType;
import org.fenrirex.waves.internal.TouchEffectType;
import org.fenrirex.waves.internal.WaveMovementType;

public class WavesConfig extends ConfigBase {

	@ConfigProperty
	public PackItem mask = PackRegistry.getInstance().findFirstItem("masks");

	/**
	 * Fractions stored through PercentageConverter as INT preferences; 1.0 gives the full 128
	 * spacing between waves.
	 */
	@ConfigProperty(converter=PercentageConverter.class,type=PreferenceType.INT)
	public float waveDistancePercentage = 1.0f;
	
	/**
	 * Scales the 512 base size of the wave square.
	 */
	@ConfigProperty(converter=PercentageConverter.class,type=PreferenceType.INT)
	public float waveSizePercentage = 0.5f;
	
	/**
	 * Base wave velocity before any shake impulse is added.
	 */
	@ConfigProperty(converter=PercentageConverter.class,type=PreferenceType.INT)
	public float waveSpeedPercentage = 0.5f;
	
	/**
	 * Scales the 120-second rotation period used by OSCILLATION and ROTATE.
	 */
	@ConfigProperty(converter=PercentageConverter.class,type=PreferenceType.INT)
	public float waveMovementTimePercentage = 0.5f;
	
	/**
	 * onConfigReset reloads the config from this pack item.
	 */
	@ConfigProperty
	public PackItem waveColorSet = PackRegistry.getInstance().findFirstItem("waveColorSets");
	@ConfigProperty
	public WaveMovementType waveMovement = WaveMovementType.HORIZONTAL;

	@ConfigProperty(type=PreferenceType.BOOL)
	public boolean customizeWaveColorSet = false;
	@ConfigProperty(type=PreferenceType.BOOL)
	public boolean invertWaveColorSet = false;
	
	/**
	 * Eight wave colors; only the first numberOfWaves are used, all defaulting to the same blue.
	 */
	@ConfigProperty(type=PreferenceType.INT)
	public int waveColor0 = Color.parseColor("#0066FF");
	@ConfigProperty(type=PreferenceType.INT)
	public int waveColor1 = Color.parseColor("#0066FF");
	@ConfigProperty(type=PreferenceType.INT)
	public int waveColor2 = Color.parseColor("#0066FF");
	@ConfigProperty(type=PreferenceType.INT)
	public int waveColor3 = Color.parseColor("#0066FF");
	@ConfigProperty(type=PreferenceType.INT)
	public int waveColor4 = Color.parseColor("#0066FF");
	@ConfigProperty(type=PreferenceType.INT)
	public int waveColor5 = Color.parseColor("#0066FF");
	@ConfigProperty(type=PreferenceType.INT)
	public int waveColor6 = Color.parseColor("#0066FF");
	@ConfigProperty(type=PreferenceType.INT)
	public int waveColor7 = Color.parseColor("#0066FF");
	
	/**
	 * Background gradient end colors, passed to GradientModifier.
	 */
	@ConfigProperty(type=PreferenceType.INT)
	public int color1 = Color.parseColor("#000000");
	@ConfigProperty(type=PreferenceType.INT)
	public int color2 = Color.parseColor("#0066FF");
	

	@ConfigProperty
	public RollEffectType rollEffect = RollEffectType.NONE;
	@ConfigProperty
	public ShakeEffectType shakeEffect = ShakeEffectType.NONE;
	@ConfigProperty
	public TouchEffectType touchEffect = TouchEffectType.IMPULSE;
	
	/**
	 * Must stay from 0 to 8, because only eight waveColor fields exist.
	 */
	@ConfigProperty
	public int numberOfWaves = 8;
	
}
