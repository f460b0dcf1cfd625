/*
 * Holds the IDs of integer resources, with type byte 0x0B, starting at 2131427328 (0x7F0B0000).
 * Each value says where an integer is stored, not what the integer is. For example,
 * show_password_duration is 2131427353, which is an ID; the duration itself has to be read through
 * the resource APIs.
 */
package com.meldarex.esaver;

public final class R$integer {

	public static final int app_bar_elevation_anim_duration = 2131427330;
	public static final int cancel_button_image_alpha = 2131427332;
	public static final int default_background_color = 2131427334;
	public static final int default_color = 2131427335;
	public static final int default_contour_color = 2131427336;
	public static final int default_contour_width = 2131427337;
	public static final int default_corner_radius = 2131427338;
	public static final int default_padding = 2131427339;
	public static final int default_size = 2131427340;
	public static final int design_tab_indicator_anim_duration_ms = 2131427342;
	public static final int home_Screen_Arrow_Button_Size = 2131427345;
	public static final int home_Screen_Location_Button_Padding = 2131427346;
	public static final int home_Screen_Location_Button_Size = 2131427347;
	public static final int mtrl_btn_anim_delay_ms = 2131427348;
	public static final int mtrl_btn_anim_duration_ms = 2131427349;
	public static final int mtrl_chip_anim_duration = 2131427350;
	public static final int result_Screen_Dial_Thickness = 2131427352;
	public static final int show_password_duration = 2131427353;



    /**
     * This second block supplies the entries the first one leaves out: 0x00, 0x01, 0x03, 0x05,
     * 0x0D, 0x0F, 0x10, 0x17 and 0x1A. Together the two blocks cover 0x00 to 0x1A once each.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;
    public static final int abc_config_activityShortDur = 2131427329;
    public static final int bottom_sheet_slide_duration = 2131427331;
    public static final int config_tooltipAnimTime = 2131427333;
    public static final int design_snackbar_text_max_lines = 2131427341;
    public static final int google_play_services_version = 2131427343;
    public static final int hide_password_duration = 2131427344;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427351;
    public static final int status_bar_notification_info_maxnum = 2131427354;
}
