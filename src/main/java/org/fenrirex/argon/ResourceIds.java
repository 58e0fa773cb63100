/*
 * Re-exports the library's generated R identifiers as public constants grouped by resource kind:
 * view ids, layouts, XML preference files, strings, raw files and the menu. Each field is a static
 * final int initialized from the R field of the same or a close name, so it holds whatever id that
 * generated class assigns. Other classes, such as ArgonActivity4OpenGL, ArgonSettingsActivity and
 * ScreenInfo, read these constants and never touch R themselves.
 */
package org.fenrirex.argon;

/**
 * Resource identifiers used by the library.
 *
 */
public final class ResourceIds
{
	
	/**
	 * View and item identifiers taken from R.id.
	 */
	public static final class IdResources
	{
		
		public static final int multisample = org.fenrirex.argon.R.id.multisample;
		
		public static final int coverage = org.fenrirex.argon.R.id.coverage;
		
		/**
		 * RENDER_CONTINUOUS and RENDER_WHEN_DIRTY are ids of the same names in R.id, kept here as
		 * plain ints.
		 */
		public static final int RENDER_CONTINUOUS = org.fenrirex.argon.R.id.RENDER_CONTINUOUS;
		
		public static final int RENDER_WHEN_DIRTY = org.fenrirex.argon.R.id.RENDER_WHEN_DIRTY;
		
		public static final int fenrirex_splash_image = org.fenrirex.argon.R.id.fenrirex_splash_image;
		
		public static final int argon_splash_application = org.fenrirex.argon.R.id.argon_splash_application;
		
		public static final int argon_splash_version = org.fenrirex.argon.R.id.argon_splash_version;
		
		/**
		 * ArgonActivity4OpenGL.onOptionsItemSelected compares the selected item's id with this
		 * value to open ArgonSettingsActivity; it shares its name with
		 * StringResources.menu_settings, but the two are different resource types.
		 */
		public static final int menu_settings = org.fenrirex.argon.R.id.menu_settings;
		
	}

	/**
	 * Layout identifiers taken from R.layout.
	 */
	public static final class LayoutResources
	{
		
		public static final int argon_splash_layout = org.fenrirex.argon.R.layout.argon_splash_layout;
		
		public static final int preference_elio = org.fenrirex.argon.R.layout.preference_elio;
		
	}

	/**
	 * XML resources taken from R.xml.
	 */
	public static final class PreferenceResources
	{
				
		/**
		 * ArgonSettingsActivity.onCreate passes this id to addPreferencesFromResource to build its
		 * screen.
		 */
		public static final int preference_main = org.fenrirex.argon.R.xml.preference_main;
		
		public static final int wallpaper_service = org.fenrirex.argon.R.xml.wallpaper_service;

	}


	/**
	 * String identifiers taken from R.string.
	 */
	public static final class StringResources
	{
		
		/**
		 * ScreenInfo.populate reads this string and passes it to ScreenDensityClassType.valueOf,
		 * so its text must exactly match one of that enum's constant names, or valueOf throws
		 * IllegalArgumentException.
		 */
		public static final int argon_checkdensity = org.fenrirex.argon.R.string.argon_checkdensity;
		
		public static final int app_name = org.fenrirex.argon.R.string.app_name;
		
		public static final int menu_settings = org.fenrirex.argon.R.string.menu_settings;
		
		public static final int argon_version = org.fenrirex.argon.R.string.argon_version;
		

	}

	/**
	 * Raw file identifiers taken from R.raw; shader sources come in fragment and vertex pairs that
	 * share a prefix.
	 */
	public static final class RawResources 
	{

		public static final int shader_color_fragment = org.fenrirex.argon.R.raw.shader_color_fragment;
		
		public static final int shader_color_vertex = org.fenrirex.argon.R.raw.shader_color_vertex;
		
		public static final int shader_line_fragment = org.fenrirex.argon.R.raw.shader_line_fragment;
		
		public static final int shader_line_vertex = org.fenrirex.argon.R.raw.shader_line_vertex;
		
		public static final int shader_texture_fragment = org.fenrirex.argon.R.raw.shader_texture_fragment;
		
		public static final int shader_texture_vertex = org.fenrirex.argon.R.raw.shader_texture_vertex;
		
		public static final int shader_video_fragment = org.fenrirex.argon.R.raw.shader_video_fragment;
		
		public static final int shader_video_vertex = org.fenrirex.argon.R.raw.shader_video_vertex;
		
		public static final int shader_tiledmap_fragment = org.fenrirex.argon.R.raw.shader_tiledmap_fragment;
		
		public static final int shader_tiledmap_vertex = org.fenrirex.argon.R.raw.shader_tiledmap_vertex;
	
		/**
		 * argon_settings is a raw file listed among the shaders but is not part of any fragment
		 * and vertex pair.
		 */
		public static final int argon_settings = org.fenrirex.argon.R.raw.argon_settings;
		
		/**
		 * Effects.
		 */
		
		public static final int effect_blur_horizontal_fragment = org.fenrirex.argon.R.raw.effect_blur_horizontal_fragment;
		
		/**
		 * Each effect has a fragment and a vertex constant with the same prefix, so adding an
		 * effect means adding both.
		 */
		public static final int effect_blur_horizontal_vertex = org.fenrirex.argon.R.raw.effect_blur_horizontal_vertex;
		
		public static final int effect_blur_vertical_fragment = org.fenrirex.argon.R.raw.effect_blur_vertical_fragment;
		
		public static final int effect_blur_vertical_vertex = org.fenrirex.argon.R.raw.effect_blur_vertical_vertex;
		
		public static final int effect_edge_detect2_fragment = org.fenrirex.argon.R.raw.effect_edge_detect2_fragment;
		
		public static final int effect_edge_detect2_vertex = org.fenrirex.argon.R.raw.effect_edge_detect2_vertex;

		public static final int effect_edge_detect_fragment = org.fenrirex.argon.R.raw.effect_edge_detect_fragment;
		
		public static final int effect_edge_detect_vertex = org.fenrirex.argon.R.raw.effect_edge_detect_vertex;
		
		public static final int effect_greyscale_fragment = org.fenrirex.argon.R.raw.effect_greyscale_fragment;
		
		public static final int effect_greyscale_vertex = org.fenrirex.argon.R.raw.effect_greyscale_vertex;
		
		public static final int effect_led_fragment = org.fenrirex.argon.R.raw.effect_led_fragment;
		
		public static final int effect_led_vertex = org.fenrirex.argon.R.raw.effect_led_vertex;
		
		public static final int effect_pixelate_fragment = org.fenrirex.argon.R.raw.effect_pixelate_fragment;
		
		public static final int effect_pixelate_vertex = org.fenrirex.argon.R.raw.effect_pixelate_vertex;
		
		public static final int effect_ripple_fragment = org.fenrirex.argon.R.raw.effect_ripple_fragment;
		
		public static final int effect_ripple_vertex = org.fenrirex.argon.R.raw.effect_ripple_vertex;
		
		public static final int effect_scanlines_fragment = org.fenrirex.argon.R.raw.effect_scanlines_fragment;
		
		public static final int effect_scanlines_vertex = org.fenrirex.argon.R.raw.effect_scanlines_vertex;
		
		public static final int effect_toon_fragment = org.fenrirex.argon.R.raw.effect_toon_fragment;
		
		public static final int effect_toon_vertex = org.fenrirex.argon.R.raw.effect_toon_vertex;
		
		public static final int effect_wave_fragment = org.fenrirex.argon.R.raw.effect_wave_fragment;
		
		public static final int effect_wave_vertex = org.fenrirex.argon.R.raw.effect_wave_vertex;

		
		// Tiledmap images
		public static final int tiledmap_mask_diamond_image = org.fenrirex.argon.R.raw.tiledmap_mask_diamond;
		/**
		 * The image constant points at R.raw.tiledmap_mask_diamond, whose name has no _image
		 * suffix, while the mesh constant keeps the raw name unchanged.
		 */
		public static final int tiledmap_mask_diamond_mesh = org.fenrirex.argon.R.raw.tiledmap_mask_diamond_mesh;
	}

	
	/**
	 * Menu identifiers; argon_activity is inflated by ArgonActivity4OpenGL.onCreateOptionsMenu.
	 */
	public static final class MenuResources
	{
		public static final int argon_activity = org.fenrirex.argon.R.menu.argon_activity;
	}
	
	
}
