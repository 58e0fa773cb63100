/*
 * Mirrors the generated R resource constants into five nested holder classes grouped by resource
 * type: drawables, strings, view IDs, layouts and raw files. Each field copies one R value and
 * keeps the exact name of the resource it points to, so DrawableIds.help holds R.drawable.help.
 * Callers can refer to resources through these names instead of through R directly. There are no
 * methods and no state beyond these final ints, so there is no call order to respect. A nested
 * class's fields are ready once that class is initialized, which happens on its first use and
 * independently of its siblings.
 */
package org.fenrirex.neon;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and touching one nested
 * class does not initialize the outer class or any sibling. Whether a field here is a compile-time
 * constant depends on R. If the matching R field is a constant variable, javac inlines the value
 * into every caller, so later R changes need those callers recompiled. If it is not, the value is
 * read when the nested class is initialized, and the field cannot serve as a switch case label.
 */
public final class ResourceIds {
	/**
	 * Drawable resource IDs, the kind Resources.getDrawable or ImageView.setImageResource accept.
	 * Several names here also appear in other nested classes: the locale_* names in StringIds, and
	 * tab_indicator, privacy_policy and packgallery_item in LayoutIds. The enclosing class decides
	 * which resource type is meant. Because aapt encodes the resource type in each ID, same-named
	 * entries of different types never share a value.
	 */
	public static final class DrawableIds {
	    /**
	     * Each field in this class and its siblings is named exactly like the resource it copies.
	     * A renamed or deleted resource therefore breaks compilation on the matching line here
	     * rather than surfacing later. Adding a drawable means adding both the resource and a line
	     * with the same name.
	     */
	    public static final int no_picture=R.drawable.no_picture; 
    	public static final int location_web_site=R.drawable.location_web_site; 
    	public static final int earth_view=R.drawable.earth_view; 
    	public static final int camera_crop_height=R.drawable.camera_crop_height; 
    	public static final int camera_crop_width=R.drawable.camera_crop_width; 
    	public static final int certificate_ok=R.drawable.certificate_ok; 
    	public static final int certificate_warning=R.drawable.certificate_warning; 
    	public static final int check=R.drawable.check; 
    	public static final int clear_image_cache=R.drawable.clear_image_cache; 
    	public static final int content_discard=R.drawable.content_discard; 
    	public static final int content_picture=R.drawable.content_picture; 
	    public static final int device_access_secure128x128=R.drawable.device_access_secure128x128; 
	    public static final int document_notebook=R.drawable.document_notebook; 
	    public static final int download=R.drawable.download; 
	    public static final int help=R.drawable.help; 
	    public static final int indicator_autocrop=R.drawable.indicator_autocrop; 
	    public static final int information=R.drawable.information; 
	    /**
	     * The locale_* drawables run from da to zh, 22 codes in alphabetical order. StringIds
	     * holds locale_* strings for the same 22 codes in the same order, so a code added to only
	     * one list has no partner in the other.
	     */
	    public static final int locale_da=R.drawable.locale_da; 
	    public static final int locale_de=R.drawable.locale_de; 
	    public static final int locale_el=R.drawable.locale_el; 
	    public static final int locale_en=R.drawable.locale_en; 
	    public static final int locale_es=R.drawable.locale_es; 
	    public static final int locale_fi=R.drawable.locale_fi; 
	    public static final int locale_fr=R.drawable.locale_fr; 
	    public static final int locale_hu=R.drawable.locale_hu; 
	    public static final int locale_it=R.drawable.locale_it; 
	    public static final int locale_ja=R.drawable.locale_ja; 
	    public static final int locale_ko=R.drawable.locale_ko; 
	    public static final int locale_nl=R.drawable.locale_nl; 
	    public static final int locale_no=R.drawable.locale_no; 
	    public static final int locale_pl=R.drawable.locale_pl; 
	    public static final int locale_pt=R.drawable.locale_pt; 
	    public static final int locale_ro=R.drawable.locale_ro; 
	    public static final int locale_ru=R.drawable.locale_ru; 
	    public static final int locale_sk=R.drawable.locale_sk; 
	    public static final int locale_sl=R.drawable.locale_sl; 
	    public static final int locale_sv=R.drawable.locale_sv; 
	    public static final int locale_th=R.drawable.locale_th; 
	    public static final int locale_zh=R.drawable.locale_zh; 
	    public static final int lock=R.drawable.lock; 
	    public static final int lock_market=R.drawable.lock_market; 
	    public static final int mail_write=R.drawable.mail_write; 
	    public static final int managepreferences=R.drawable.managepreferences; 
	    public static final int market=R.drawable.market; 
	    public static final int package_find=R.drawable.package_find; 
	    public static final int packgallery_item=R.drawable.packgallery_item; 
	    public static final int packgallery_label_lower=R.drawable.packgallery_label_lower; 
	    public static final int packgallery_label_upper=R.drawable.packgallery_label_upper; 
	    public static final int preferencesdelete=R.drawable.preferencesdelete; 
	    public static final int preferencesload=R.drawable.preferencesload; 
	    public static final int preferencesrestore=R.drawable.preferencesrestore; 
	    public static final int preferencessave=R.drawable.preferencessave; 
	    public static final int privacy_policy=R.drawable.privacy_policy; 
	    public static final int refresh=R.drawable.refresh; 
	    /**
	     * Six seekbar drawables step by 20 from 0 to 100, with the number as part of each resource
	     * name. A level between steps, such as 50, has no entry of its own.
	     */
	    public static final int seekbar_0=R.drawable.seekbar_0; 
	    public static final int seekbar_20=R.drawable.seekbar_20; 
	    public static final int seekbar_40=R.drawable.seekbar_40; 
	    public static final int seekbar_60=R.drawable.seekbar_60; 
	    public static final int seekbar_80=R.drawable.seekbar_80; 
	    public static final int seekbar_100=R.drawable.seekbar_100; 
	    public static final int star_yellow=R.drawable.star_yellow; 
	    /**
	     * tab_indicator here is a drawable, while LayoutIds.tab_indicator is a layout with the
	     * same name. The two are distinct resources with distinct IDs, so changing the qualifying
	     * class changes which resource a call receives.
	     */
	    public static final int tab_focus=R.drawable.tab_focus; 
	    public static final int tab_indicator=R.drawable.tab_indicator; 
	    public static final int tab_press=R.drawable.tab_press; 
	    public static final int tab_press_bar_right=R.drawable.tab_press_bar_right; 
	    public static final int tab_selected=R.drawable.tab_selected; 
	    public static final int tab_unselected=R.drawable.tab_unselected; 
	    public static final int unchecked=R.drawable.unchecked; 
	    /**
	     * The five ambilwarna_* drawables share their prefix with the many ambilwarna_* view IDs
	     * in ViewIds. Nothing in this class ties the two groups together beyond that shared name
	     * prefix.
	     */
	    public static final int ambilwarna_arrow_down=R.drawable.ambilwarna_arrow_down; 
	    public static final int ambilwarna_arrow_right=R.drawable.ambilwarna_arrow_right; 
	    public static final int ambilwarna_cursor=R.drawable.ambilwarna_cursor; 
	    public static final int ambilwarna_hue=R.drawable.ambilwarna_hue; 
	    public static final int ambilwarna_target=R.drawable.ambilwarna_target; 	    
 	}

	/**
	 * String resource IDs. Reading one through Context.getString yields the text for the current
	 * configuration, so a locale change can return different text for the same ID while the ID
	 * itself stays fixed.
	 */
	public static final class StringIds {
		/**
		 * app_name stands apart from the largely alphabetical block that follows. Field order
		 * inside this class has no effect on behaviour, since each field is resolved by name
		 * alone.
		 */
		public static final int app_name=R.string.app_name; 
		
		public static final int admob_editor_id=R.string.admob_editor_id; 
		public static final int all_images=R.string.all_images; 
		public static final int all_videos=R.string.all_videos; 
		public static final int camera_attach=R.string.camera_attach; 
		public static final int camera_cancel=R.string.camera_cancel; 
		public static final int camera_crop=R.string.camera_crop; 
		public static final int camera_label=R.string.camera_label; 
		public static final int camera_pick_wallpaper=R.string.camera_pick_wallpaper; 
		public static final int camera_play=R.string.camera_play; 
		public static final int camera_set=R.string.camera_set; 
		public static final int camera_setas_wallpaper=R.string.camera_setas_wallpaper; 
		public static final int camera_share=R.string.camera_share; 
		public static final int camera_toss=R.string.camera_toss; 
		public static final int camerasettings=R.string.camerasettings; 
		public static final int capture_picture=R.string.capture_picture; 
		public static final int capture_video=R.string.capture_video; 
		public static final int confirm_delete_message=R.string.confirm_delete_message; 
		public static final int confirm_delete_multiple_message=R.string.confirm_delete_multiple_message; 
		public static final int confirm_delete_title=R.string.confirm_delete_title; 
		public static final int confirm_delete_video_message=R.string.confirm_delete_video_message; 
		public static final int context_menu_header=R.string.context_menu_header; 
		public static final int crop_discard_text=R.string.crop_discard_text; 
		public static final int crop_label=R.string.crop_label; 
		public static final int crop_save_text=R.string.crop_save_text; 
		/**
		 * The four default_value_pref_gallery_* entries are string resources, so even a numeric
		 * default arrives as text from getString and needs parsing before any arithmetic. They
		 * match one-for-one the four pref_gallery_* settings below that also have a dialogtitle
		 * entry: size, slideshow_interval, slideshow_transition and sort.
		 */
		public static final int default_value_pref_gallery_size=R.string.default_value_pref_gallery_size; 
		public static final int default_value_pref_gallery_slideshow_interval=R.string.default_value_pref_gallery_slideshow_interval; 
		public static final int default_value_pref_gallery_slideshow_transition=R.string.default_value_pref_gallery_slideshow_transition; 
		public static final int default_value_pref_gallery_sort=R.string.default_value_pref_gallery_sort; 
		public static final int delete_images_message=R.string.delete_images_message; 
		public static final int details=R.string.details; 
		/**
		 * The details_* group keeps unit texts such as details_kbps, details_mbps, details_ms and
		 * details_fps as entries separate from the field labels, so each unit has its own resource
		 * per locale.
		 */
		public static final int details_bit_rate=R.string.details_bit_rate; 
		public static final int details_codec=R.string.details_codec; 
		public static final int details_date_taken=R.string.details_date_taken; 
		public static final int details_dimension_x=R.string.details_dimension_x; 
		public static final int details_duration=R.string.details_duration; 
		public static final int details_file_size=R.string.details_file_size; 
		public static final int details_format=R.string.details_format; 
		public static final int details_fps=R.string.details_fps; 
		public static final int details_frame_rate=R.string.details_frame_rate; 
		public static final int details_hms=R.string.details_hms; 
		public static final int details_image_latitude=R.string.details_image_latitude; 
		public static final int details_image_location=R.string.details_image_location; 
		public static final int details_image_longitude=R.string.details_image_longitude; 
		public static final int details_image_make=R.string.details_image_make; 
		public static final int details_image_model=R.string.details_image_model; 
		public static final int details_image_resolution=R.string.details_image_resolution; 
		public static final int details_image_whitebalance=R.string.details_image_whitebalance; 
		public static final int details_kbps=R.string.details_kbps; 
		public static final int details_mbps=R.string.details_mbps; 
		public static final int details_ms=R.string.details_ms; 
		public static final int details_ok=R.string.details_ok; 
		public static final int details_panel_title=R.string.details_panel_title; 
		public static final int file_info_title=R.string.file_info_title; 
		public static final int gadget_title=R.string.gadget_title; 
		public static final int gallery_camera_bucket_name=R.string.gallery_camera_bucket_name; 
		public static final int gallery_camera_media_bucket_name=R.string.gallery_camera_media_bucket_name; 
		public static final int gallery_camera_videos_bucket_name=R.string.gallery_camera_videos_bucket_name; 
		public static final int gallery_label=R.string.gallery_label; 
		public static final int gallery_picker_label=R.string.gallery_picker_label; 
		public static final int image_gallery_NoImageView_text=R.string.image_gallery_NoImageView_text; 
		public static final int information_privacy_policy_url=R.string.information_privacy_policy_url; 
		public static final int loading_video=R.string.loading_video; 
		/**
		 * These are locale strings for the same 22 codes, in the same order, as the locale_*
		 * drawables in DrawableIds. Equal names across the two classes point at different
		 * resources, one text and one image.
		 */
		public static final int locale_da=R.string.locale_da; 
		public static final int locale_de=R.string.locale_de; 
		public static final int locale_el=R.string.locale_el; 
		public static final int locale_en=R.string.locale_en; 
		public static final int locale_es=R.string.locale_es; 
		public static final int locale_fi=R.string.locale_fi; 
		public static final int locale_fr=R.string.locale_fr; 
		public static final int locale_hu=R.string.locale_hu; 
		public static final int locale_it=R.string.locale_it; 
		public static final int locale_ja=R.string.locale_ja; 
		public static final int locale_ko=R.string.locale_ko; 
		public static final int locale_nl=R.string.locale_nl; 
		public static final int locale_no=R.string.locale_no; 
		public static final int locale_pl=R.string.locale_pl; 
		public static final int locale_pt=R.string.locale_pt; 
		public static final int locale_ro=R.string.locale_ro; 
		public static final int locale_ru=R.string.locale_ru; 
		public static final int locale_sk=R.string.locale_sk; 
		public static final int locale_sl=R.string.locale_sl; 
		public static final int locale_sv=R.string.locale_sv; 
		public static final int locale_th=R.string.locale_th; 
		public static final int locale_zh=R.string.locale_zh; 
		public static final int movieviewlabel=R.string.movieviewlabel; 
		public static final int multiselect=R.string.multiselect; 
		public static final int multiselect_cancel=R.string.multiselect_cancel; 
		public static final int multiselect_delete=R.string.multiselect_delete; 
		public static final int multiselect_share=R.string.multiselect_share; 
		public static final int no_location_image=R.string.no_location_image; 
		public static final int no_storage=R.string.no_storage; 
		public static final int no_way_to_share=R.string.no_way_to_share; 
		public static final int no_way_to_share_image=R.string.no_way_to_share_image; 
		public static final int no_way_to_share_video=R.string.no_way_to_share_video; 
		public static final int not_enough_space=R.string.not_enough_space; 
		public static final int photos_gallery_title=R.string.photos_gallery_title; 
		public static final int pick_photos_gallery_title=R.string.pick_photos_gallery_title; 
		public static final int pick_videos_gallery_title=R.string.pick_videos_gallery_title; 
		/**
		 * The pref_gallery_* settings come in two shapes. Size, slideshow_interval,
		 * slideshow_transition and sort each have title, summary and dialogtitle entries.
		 * Confirm_delete, slideshow_repeat and slideshow_shuffle have only title and summary.
		 */
		public static final int pref_gallery_category=R.string.pref_gallery_category; 
		public static final int pref_gallery_confirm_delete_summary=R.string.pref_gallery_confirm_delete_summary; 
		public static final int pref_gallery_confirm_delete_title=R.string.pref_gallery_confirm_delete_title; 
		public static final int pref_gallery_size_dialogtitle=R.string.pref_gallery_size_dialogtitle; 
		public static final int pref_gallery_size_summary=R.string.pref_gallery_size_summary; 
		public static final int pref_gallery_size_title=R.string.pref_gallery_size_title; 
		public static final int pref_gallery_slideshow_interval_dialogtitle=R.string.pref_gallery_slideshow_interval_dialogtitle; 
		public static final int pref_gallery_slideshow_interval_summary=R.string.pref_gallery_slideshow_interval_summary; 
		public static final int pref_gallery_slideshow_interval_title=R.string.pref_gallery_slideshow_interval_title; 
		public static final int pref_gallery_slideshow_repeat_summary=R.string.pref_gallery_slideshow_repeat_summary; 
		public static final int pref_gallery_slideshow_repeat_title=R.string.pref_gallery_slideshow_repeat_title; 
		public static final int pref_gallery_slideshow_shuffle_summary=R.string.pref_gallery_slideshow_shuffle_summary; 
		public static final int pref_gallery_slideshow_shuffle_title=R.string.pref_gallery_slideshow_shuffle_title; 
		public static final int pref_gallery_slideshow_transition_dialogtitle=R.string.pref_gallery_slideshow_transition_dialogtitle; 
		public static final int pref_gallery_slideshow_transition_summary=R.string.pref_gallery_slideshow_transition_summary; 
		public static final int pref_gallery_slideshow_transition_title=R.string.pref_gallery_slideshow_transition_title; 
		public static final int pref_gallery_sort_dialogtitle=R.string.pref_gallery_sort_dialogtitle; 
		public static final int pref_gallery_sort_summary=R.string.pref_gallery_sort_summary; 
		public static final int pref_gallery_sort_title=R.string.pref_gallery_sort_title; 
		public static final int pref_slideshow_category=R.string.pref_slideshow_category; 
		public static final int preferences_label=R.string.preferences_label; 
		public static final int preparing_sd=R.string.preparing_sd; 
		public static final int resume_playing_message=R.string.resume_playing_message; 
		public static final int resume_playing_restart=R.string.resume_playing_restart; 
		public static final int resume_playing_resume=R.string.resume_playing_resume; 
		public static final int resume_playing_title=R.string.resume_playing_title; 
		public static final int rotate=R.string.rotate; 
		public static final int rotate_left=R.string.rotate_left; 
		public static final int rotate_right=R.string.rotate_right; 
		public static final int sendImage=R.string.sendImage; 
		public static final int sendVideo=R.string.sendVideo; 
		public static final int send_media_files=R.string.send_media_files; 
		public static final int setImage=R.string.setImage; 
		public static final int show_on_map=R.string.show_on_map; 
		public static final int slide_show=R.string.slide_show; 
		public static final int video_context_menu_header=R.string.video_context_menu_header; 
		public static final int video_exceed_mms_limit=R.string.video_exceed_mms_limit; 
		public static final int video_play=R.string.video_play; 
		public static final int videos_gallery_title=R.string.videos_gallery_title; 
		public static final int view=R.string.view; 
		public static final int view_label=R.string.view_label; 
		public static final int wait=R.string.wait; 

		/**
		 * The block above is largely alphabetical; the entries from here on follow no sorted
		 * order. Placement still has no effect, but a search for a name should cover the whole
		 * class rather than rely on sorting.
		 */
		public static final int information_title=R.string.information_title;
		public static final int information_summary=R.string.information_summary;
		public static final int information_privacy_policy_summary=R.string.information_privacy_policy_summary;
		/**
		 * The six licenseChecker strings form pairs: the base title with licenseCheckerSummary,
		 * and each of the Locked and Unlocked states with its own summary. The three
		 * license_verification_* strings further down (already_verified, failed, success) are
		 * separate entries.
		 */
		public static final int licenseChecker=R.string.licenseChecker;
		public static final int licenseCheckerLockedSummary=R.string.licenseCheckerLockedSummary;
		public static final int licenseCheckerUnlocked=R.string.licenseCheckerUnlocked;
		public static final int licenseCheckerSummary=R.string.licenseCheckerSummary;
		public static final int licenseCheckerLocked=R.string.licenseCheckerLocked;
		public static final int licenseCheckerUnlockedSummary=R.string.licenseCheckerUnlockedSummary;
		public static final int locale_title=R.string.locale_title;
		public static final int locale_summary=R.string.locale_summary;
		/**
		 * Most ps_information_* topics pair a title with a summary. application_title,
		 * version_title and code_title have no summary entry, and clearImageCache adds a third
		 * entry, a message.
		 */
		public static final int ps_information_application_title=R.string.ps_information_application_title;
		public static final int ps_information_version_title=R.string.ps_information_version_title;
		public static final int ps_information_publisher_title=R.string.ps_information_publisher_title;
		public static final int ps_information_publisher_summary=R.string.ps_information_publisher_summary;
		public static final int ps_information_code_title=R.string.ps_information_code_title;
		public static final int ps_information_market_title=R.string.ps_information_market_title;
		public static final int ps_information_market_summary=R.string.ps_information_market_summary;
		/**
		 * preferencesmanager_title has no ps_ prefix, while its summary and the
		 * ps_preferencesmanager entry further down do. Each name must be written exactly as it
		 * stands.
		 */
		public static final int preferencesmanager_title=R.string.preferencesmanager_title;
		public static final int ps_preferencesmanager_summary=R.string.ps_preferencesmanager_summary;
		public static final int imagePicker_file_not_loaded=R.string.imagePicker_file_not_loaded;
		public static final int ps_information_clearImageCache_title=R.string.ps_information_clearImageCache_title;
		public static final int ps_information_clearImageCache_summary=R.string.ps_information_clearImageCache_summary;
		public static final int ps_information_clearImageCache_message=R.string.ps_information_clearImageCache_message;
		public static final int ps_information_releaseNotes_title=R.string.ps_information_releaseNotes_title;
		public static final int ps_information_releaseNotes_summary=R.string.ps_information_releaseNotes_summary;
		public static final int ps_information_send_email_title=R.string.ps_information_send_email_title;
		public static final int ps_information_send_email_summary=R.string.ps_information_send_email_summary;
		public static final int runningFaceDetection=R.string.runningFaceDetection;
		public static final int savingImage=R.string.savingImage;
		public static final int wallpaper=R.string.wallpaper;
		public static final int packCategory=R.string.packCategory;
		public static final int packRefresh=R.string.packRefresh;
		public static final int packRefreshSummary=R.string.packRefreshSummary;
		/**
		 * The ps_preferences* strings cover four actions. Save, load and delete each have a label,
		 * summary, message, message_ok and message_error. Restore has a label, summary,
		 * dialog_label and message_ok, but neither a plain message nor a message_error, so this
		 * group holds no failure text for restore.
		 */
		public static final int ps_preferencesrestore_dialog_label=R.string.ps_preferencesrestore_dialog_label;
		public static final int ps_preferencessave_message=R.string.ps_preferencessave_message;
		public static final int ps_preferencesdelete_message=R.string.ps_preferencesdelete_message;
		public static final int ps_preferencesdelete_summary=R.string.ps_preferencesdelete_summary;
		public static final int ps_preferencesload_message=R.string.ps_preferencesload_message;
		public static final int ps_preferencesload_summary=R.string.ps_preferencesload_summary;
		public static final int ps_preferencesrestore_summary=R.string.ps_preferencesrestore_summary;
		public static final int ps_preferencessave_summary=R.string.ps_preferencessave_summary;
		public static final int ps_preferencesdelete=R.string.ps_preferencesdelete;
		public static final int ps_preferencesrestore=R.string.ps_preferencesrestore;
		public static final int ps_preferencessave=R.string.ps_preferencessave;
		public static final int ps_preferencesload=R.string.ps_preferencesload;
		public static final int packStatuGallery_already_downloaded=R.string.packStatuGallery_already_downloaded;
		public static final int packStatusSummary=R.string.packStatusSummary;
		public static final int packStatus=R.string.packStatus;
		public static final int information_privacy_policy=R.string.information_privacy_policy;
		public static final int multiface_crop_help=R.string.multiface_crop_help;
		public static final int packGallery_item_locked=R.string.packGallery_item_locked;
		public static final int ps_preferencesmanager=R.string.ps_preferencesmanager;
		public static final int license_verification_already_verified=R.string.license_verification_already_verified;
		public static final int license_verification_failed=R.string.license_verification_failed;
		public static final int license_verification_success=R.string.license_verification_success;
		/**
		 * The _ok and _error variants are separate resources from the plain
		 * ps_preferences*_message entries above. Editing a plain message's text leaves these
		 * outcome texts unchanged.
		 */
		public static final int ps_preferencesload_message_error = R.string.ps_preferencesload_message_error;
		public static final int ps_preferencesload_message_ok = R.string.ps_preferencesload_message_ok;
		public static final int ps_preferencessave_message_error = R.string.ps_preferencessave_message_error;
		public static final int ps_preferencessave_message_ok = R.string.ps_preferencessave_message_ok;
		public static final int ps_preferencesrestore_message_ok = R.string.ps_preferencesrestore_message_ok;
		public static final int ps_preferencesdelete_message_error = R.string.ps_preferencesdelete_message_error;
		public static final int ps_preferencesdelete_message_ok = R.string.ps_preferencesdelete_message_ok;
		
	}
	
	/**
	 * View IDs from R.id, looked up inside an inflated hierarchy. View.findViewById returns null
	 * when the hierarchy holds no view with the given ID. An ID that exists but belongs to a
	 * different layout therefore compiles, yet yields null at run time.
	 */
	public static final class ViewIds {
		/**
		 * The *_pref_widget_kotak IDs share one suffix across ten preference kinds: event, locale,
		 * licensechecker, imagelist, multipackgallery, imagepicker, packgallery, ambilwarna,
		 * neondialog and managepreferences. The managepreferences one sits further down, apart
		 * from the rest.
		 */
		public static final int event_pref_widget_kotak=R.id.event_pref_widget_kotak;
		public static final int locale_pref_widget_kotak=R.id.locale_pref_widget_kotak;
		public static final int licensechecker_pref_widget_kotak=R.id.licensechecker_pref_widget_kotak;
		public static final int imagelist_pref_widget_kotak=R.id.imagelist_pref_widget_kotak;
		public static final int multipackgallery_pref_widget_kotak=R.id.multipackgallery_pref_widget_kotak;
		/**
		 * multipackgallery_pref_widget_num is the only ID in this run with a _num suffix. It is
		 * distinct from the multipackgallery kotak ID above it, so both can exist in one layout.
		 */
		public static final int multipackgallery_pref_widget_num=R.id.multipackgallery_pref_widget_num;
		public static final int imagepicker_pref_widget_kotak=R.id.imagepicker_pref_widget_kotak;
		public static final int packgallery_pref_widget_kotak=R.id.packgallery_pref_widget_kotak;
		public static final int ambilwarna_pref_widget_kotak=R.id.ambilwarna_pref_widget_kotak;
		public static final int neondialog_pref_widget_kotak=R.id.neondialog_pref_widget_kotak;
		/**
		 * The imagePicker_* IDs are spread across this class: imageView here, and imageFrame,
		 * imageInfo, button_discard, imageName and button_select further down. A search for every
		 * view of that picker needs to cover all of them.
		 */
		public static final int imagePicker_imageView=R.id.imagePicker_imageView;
		/**
		 * tab_icon and tab_title are view IDs, distinct from the tab_* drawables and the
		 * tab_indicator layout that share the same stem.
		 */
		public static final int tab_icon=R.id.tab_icon;
		public static final int tab_title=R.id.tab_title;
		/**
		 * seekbar_preference_* and seekbar_dialog_* are separate ID groups. The preference has
		 * value and image, while the dialog has seekbar, value, minValueImage and maxValueImage.
		 * As a result, seekbar_preference_value and seekbar_dialog_value are different IDs.
		 */
		public static final int seekbar_preference_value=R.id.seekbar_preference_value;
		public static final int seekbar_preference_image=R.id.seekbar_preference_image;
		public static final int managepreferences_pref_widget_kotak=R.id.managepreferences_pref_widget_kotak;
		public static final int ambilwarna_dialogView=R.id.ambilwarna_dialogView;
		/**
		 * ambilwarna_tab1 to ambilwarna_tab3 each have a matching _content ID further down.
		 * LayoutIds holds three colorpicker_dialog_tab* layouts (tabhsv, tabwheel, tabrgb), but
		 * this class does not fix which tab number goes with which layout.
		 */
		public static final int ambilwarna_tab1=R.id.ambilwarna_tab1;
		public static final int ambilwarna_tab2=R.id.ambilwarna_tab2;
		public static final int ambilwarna_tab3=R.id.ambilwarna_tab3;
		public static final int ambilwarna_state=R.id.ambilwarna_state;
		public static final int ambilwarna_hex=R.id.ambilwarna_hex;
		public static final int ambilwarna_warnaLama=R.id.ambilwarna_warnaLama;
		public static final int ambilwarna_warnaBaru=R.id.ambilwarna_warnaBaru;
		/**
		 * Six groups follow in the order H, S, V, G, R, B, each with four IDs built around its
		 * letter, for example llH, btnHMinus, evH and btnHAdd. A new group in this pattern would
		 * need four new IDs.
		 */
		public static final int ambilwarna_llH=R.id.ambilwarna_llH;
		public static final int ambilwarna_btnHMinus=R.id.ambilwarna_btnHMinus;
		public static final int ambilwarna_evH=R.id.ambilwarna_evH;
		public static final int ambilwarna_btnHAdd=R.id.ambilwarna_btnHAdd;
		public static final int ambilwarna_llS=R.id.ambilwarna_llS;
		public static final int ambilwarna_btnSMinus=R.id.ambilwarna_btnSMinus;
		public static final int ambilwarna_evS=R.id.ambilwarna_evS;
		public static final int ambilwarna_btnSAdd=R.id.ambilwarna_btnSAdd;
		public static final int ambilwarna_llV=R.id.ambilwarna_llV;
		public static final int ambilwarna_btnVMinus=R.id.ambilwarna_btnVMinus;
		public static final int ambilwarna_evV=R.id.ambilwarna_evV;
		public static final int ambilwarna_btnVAdd=R.id.ambilwarna_btnVAdd;
		public static final int ambilwarna_llG=R.id.ambilwarna_llG;
		public static final int ambilwarna_btnGMinus=R.id.ambilwarna_btnGMinus;
		public static final int ambilwarna_evG=R.id.ambilwarna_evG;
		public static final int ambilwarna_btnGAdd=R.id.ambilwarna_btnGAdd;
		public static final int ambilwarna_llR=R.id.ambilwarna_llR;
		public static final int ambilwarna_btnRMinus=R.id.ambilwarna_btnRMinus;
		public static final int ambilwarna_evR=R.id.ambilwarna_evR;
		public static final int ambilwarna_btnRAdd=R.id.ambilwarna_btnRAdd;
		public static final int ambilwarna_llB=R.id.ambilwarna_llB;
		public static final int ambilwarna_btnBMinus=R.id.ambilwarna_btnBMinus;
		public static final int ambilwarna_evB=R.id.ambilwarna_evB;
		public static final int ambilwarna_btnBAdd=R.id.ambilwarna_btnBAdd;
		/**
		 * ambilwarna_tvB is the only tv-prefixed ID among these groups; there is no tvH, tvS, tvV,
		 * tvG or tvR entry here.
		 */
		public static final int ambilwarna_tvB=R.id.ambilwarna_tvB;
		public static final int ambilwarna_tab1_content=R.id.ambilwarna_tab1_content;
		public static final int ambilwarna_tab2_content=R.id.ambilwarna_tab2_content;
		public static final int ambilwarna_tab3_content=R.id.ambilwarna_tab3_content;
		public static final int ambilwarna_viewSatBri=R.id.ambilwarna_viewSatBri;
		public static final int ambilwarna_viewHue=R.id.ambilwarna_viewHue;
		/**
		 * The packGallery_* IDs use a capital G, unlike the packgallery_* layout and drawable
		 * names. Java names are case-sensitive, so each spelling must match R exactly.
		 */
		public static final int packGallery_item_image=R.id.packGallery_item_image;
		public static final int imagePicker_imageFrame=R.id.imagePicker_imageFrame;
		public static final int imagePicker_imageInfo=R.id.imagePicker_imageInfo;
		public static final int imagelist_item_check=R.id.imagelist_item_check;
		public static final int textViewItem=R.id.textViewItem;
		/**
		 * The delete and load list views have their own IDs, ps_preferencesdelete_listview and
		 * ps_preferencesload_listview, named after the separate preferencesdelete_dialog and
		 * preferencesload_dialog layouts.
		 */
		public static final int ps_preferencesdelete_listview=R.id.ps_preferencesdelete_listview;
		public static final int imagelist_item_image=R.id.imagelist_item_image;
		/**
		 * discard, image and save carry no feature prefix. R.id values are shared app-wide, so any
		 * layout may declare a view with one of these IDs.
		 */
		public static final int discard=R.id.discard;
		public static final int seekbar_dialog_seekbar=R.id.seekbar_dialog_seekbar;
		public static final int imagePicker_button_discard=R.id.imagePicker_button_discard;
		public static final int image=R.id.image;
		public static final int save=R.id.save;
		public static final int seekbar_dialog_minValueImage=R.id.seekbar_dialog_minValueImage;
		public static final int seekbar_dialog_value=R.id.seekbar_dialog_value;
		public static final int seekbar_dialog_maxValueImage=R.id.seekbar_dialog_maxValueImage;
		public static final int packGallery_gridView=R.id.packGallery_gridView;
		public static final int imagePicker_imageName=R.id.imagePicker_imageName;
		public static final int imagePicker_button_select=R.id.imagePicker_button_select;
		public static final int packGallery_item_label=R.id.packGallery_item_label;
		public static final int packGallery_item_left_upper_image=R.id.packGallery_item_left_upper_image;
		public static final int ps_preferencesload_listview=R.id.ps_preferencesload_listview;
		public static final int packGallery_item_captionLayout=R.id.packGallery_item_captionLayout;
		public static final int preferencessave_dialog_text=R.id.preferencessave_dialog_text;
		public static final int packGallery_item_checkImage=R.id.packGallery_item_checkImage;
		public static final int packGallery_item_packlabel=R.id.packGallery_item_packlabel;
		/**
		 * releaseNotes_webView uses camel case, while the releasenotes_dialog layout and the
		 * releasenotes raw entry are lower case. Each must be written as it stands in its own
		 * class.
		 */
		public static final int releaseNotes_webView=R.id.releaseNotes_webView;
	}
	
	/**
	 * Layout resource IDs, the kind LayoutInflater.inflate and Activity.setContentView accept.
	 * Each inflation builds new views, and IDs from ViewIds are found only inside a hierarchy that
	 * actually contains them.
	 */
	public static final class LayoutIds {
		public static final int neondialog_preference=R.layout.neondialog_preference; 
		public static final int event_preference = R.layout.event_preference;  
		public static final int tab_indicator=R.layout.tab_indicator; 
		public static final int preference_elio=R.layout.preference_elio; 
		public static final int subscreen_preference=R.layout.subscreen_preference; 
		public static final int imagepicker_dialog=R.layout.imagepicker_dialog;
		public static final int imagelist_item=R.layout.imagelist_item;
		/**
		 * The two list-item layouts, preferencesload_dialog_listview_item and
		 * preferencesdelete_dialog_listview_item, are separate from their dialogs' layouts, so a
		 * dialog frame and its rows are distinct resources.
		 */
		public static final int preferencesload_dialog_listview_item=R.layout.preferencesload_dialog_listview_item;
		public static final int locale_preference=R.layout.locale_preference;
		public static final int cropimage=R.layout.cropimage;
		public static final int imagepicker_preference=R.layout.imagepicker_preference;
		public static final int information_preference=R.layout.information_preference;
		public static final int preferencessave_dialog=R.layout.preferencessave_dialog;
		public static final int releasenotes_dialog=R.layout.releasenotes_dialog;
		public static final int multipackgallery_preference=R.layout.multipackgallery_preference;
		public static final int preferencesdelete_dialog=R.layout.preferencesdelete_dialog;
		public static final int preferencesdelete_dialog_listview_item=R.layout.preferencesdelete_dialog_listview_item;
		/**
		 * Three tab layouts sit beside the colorpicker_dialog frame and colorpicker_preference,
		 * named hsv, wheel and rgb. The view IDs inside this feature use the ambilwarna_ prefix
		 * rather than colorpicker_.
		 */
		public static final int colorpicker_dialog_tabhsv=R.layout.colorpicker_dialog_tabhsv;
		public static final int colorpicker_dialog_tabwheel=R.layout.colorpicker_dialog_tabwheel;
		public static final int colorpicker_dialog_tabrgb=R.layout.colorpicker_dialog_tabrgb;
		public static final int colorpicker_dialog=R.layout.colorpicker_dialog;
		public static final int packgallery_item=R.layout.packgallery_item;
		public static final int packgallery_dialog=R.layout.packgallery_dialog;
		public static final int seekbar_preference=R.layout.seekbar_preference;
		public static final int managepreferences_preference=R.layout.managepreferences_preference;
		public static final int packgallery_preference=R.layout.packgallery_preference;
		public static final int preferencesrestore_dialog=R.layout.preferencesrestore_dialog;
		public static final int preferencesload_dialog=R.layout.preferencesload_dialog;
		public static final int imagelist_preference=R.layout.imagelist_preference;
		public static final int seekbar_dialog=R.layout.seekbar_dialog;
		public static final int colorpicker_preference=R.layout.colorpicker_preference;
		public static final int licensechecker_preference=R.layout.licensechecker_preference;
		/**
		 * privacy_policy here is a layout, while DrawableIds.privacy_policy is an image and the
		 * string IDs use information_privacy_policy*. The bare name alone does not say which
		 * resource is meant; the enclosing class does.
		 */
		public static final int privacy_policy=R.layout.privacy_policy;
	}

	/**
	 * Raw resources are packaged unprocessed. Resources.openRawResource returns an InputStream
	 * over the file's bytes, which the caller must close.
	 */
	public static final class RawIds {
		/**
		 * releasenotes is the only raw resource listed in this class.
		 */
		public static final int releasenotes=R.raw.releasenotes; 
	}
	
}
