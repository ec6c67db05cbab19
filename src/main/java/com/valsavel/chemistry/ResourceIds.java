/*
 * Gives names to integer identifiers, grouped into static nested classes by kind: animations,
 * attributes, colors, dimensions, drawables, view ids, integers, layouts, strings, styles and
 * attribute index tables. Every int field has a literal initializer, so each is a compile-time
 * constant. Java copies such values into any class that reads them, so a changed number here only
 * reaches classes that are recompiled. The Styleable int arrays are different: they are built when
 * Styleable is initialized and repeat Attr values as literals. The Styleable index constants point
 * into those arrays, so Attr, the arrays and the indexes must be changed together. The same simple
 * name can appear in several nested classes with different values, so a reader must always go
 * through the nested class.
 */
package com.valsavel.chemistry;

/**
 * A final holder class with no instance fields. It declares no constructor, so Java gives it a
 * public no-argument one, but an instance would carry nothing. Every nested class is static, so a
 * caller reaches a value as ResourceIds.Anim.shake without ever creating a ResourceIds.
 */
public final class ResourceIds {
	/**
	 * Its 27 values rise by exactly one in declaration order, from bottom_in at 2130968576 to
	 * welcome at 2130968602, and the names are also declared alphabetically. A new entry inserted
	 * by name would therefore shift every later value by one unless it is given a number outside
	 * this run, and any class holding an inlined old value would keep the stale number until
	 * recompiled.
	 */
	public static final class Anim {
		/**
		 * Lowest Anim value. bottom_out follows it at 2130968577. The two are distinct constants,
		 * so code that pairs an "in" with an "out" must name both explicitly; nothing here links
		 * them.
		 */
		public static final int bottom_in = 2130968576;
		public static final int bottom_out = 2130968577;
		public static final int card_item_more_dmiss_anim = 2130968578;
		public static final int card_item_more_show_anim = 2130968579;
		public static final int com_zoomin = 2130968580;
		public static final int com_zoomout = 2130968581;
		/**
		 * cycle_4 keeps its digit as part of the name. The digit is not an index or count: the
		 * value 2130968582 is simply this entry's place in the alphabetical run, the seventh after
		 * bottom_in at 2130968576.
		 */
		public static final int cycle_4 = 2130968582;
		public static final int left_in = 2130968583;
		public static final int push_alpha_in = 2130968584;
		public static final int push_alpha_out = 2130968585;
		public static final int push_left_in = 2130968586;
		public static final int push_left_out = 2130968587;
		public static final int push_right_in = 2130968588;
		public static final int push_right_out = 2130968589;
		/**
		 * reverse_anim at 2130968590 sits between push_right_out at 2130968589 and right_out at
		 * 2130968591. This shows that the numbers follow the spelling of the names and not any
		 * pairing of related animations.
		 */
		public static final int reverse_anim = 2130968590;
		public static final int right_out = 2130968591;
		public static final int rotating = 2130968592;
		public static final int shake = 2130968593;
		public static final int timepicker_anim_enter_bottom = 2130968594;
		public static final int timepicker_anim_exit_bottom = 2130968595;
		/**
		 * Six umeng_socialize_ entries hold the consecutive values 2130968596 through 2130968601.
		 * They share a prefix, but nothing in this class groups them, so code that wants all six
		 * must list them itself.
		 */
		public static final int umeng_socialize_fade_in = 2130968596;
		public static final int umeng_socialize_fade_out = 2130968597;
		public static final int umeng_socialize_shareboard_animation_in = 2130968598;
		public static final int umeng_socialize_shareboard_animation_out = 2130968599;
		public static final int umeng_socialize_slide_in_from_bottom = 2130968600;
		public static final int umeng_socialize_slide_out_from_bottom = 2130968601;
		/**
		 * Highest Anim value, 2130968602. The similar names welcome_1 and welcome_2 in Drawable
		 * and activity_welcome_layout in Layout are separate constants with their own numbers, so
		 * passing Anim.welcome where a drawable or layout number is expected gives an unrelated
		 * integer.
		 */
		public static final int welcome = 2130968602;

		/**
		 * Empty public constructor. With every member static, an Anim instance holds no state;
		 * Anim.shake, for example, reads 2130968593 with no object at all.
		 */
		public Anim() {
		}
	}

	/**
	 * Holds only two members, at 2131296256 and 2131296257, in a number band separate from ViewId.
	 * Neither name occurs in ViewId, so a lookup of bottom_bar_labels or cate_list must go through
	 * this class.
	 */
	public static final class Id {
		/**
		 * bottom_bar_labels is not the same constant as Attr.bottom_labels (2130771984) or
		 * Styleable.TabWidget_bottom_labels (0). The three names are similar, but their values and
		 * roles differ.
		 */
		public static final int bottom_bar_labels = 2131296256;
		public static final int cate_list = 2131296257;

		/**
		 * Empty constructor; Id.cate_list is read statically as 2131296257.
		 */
		public Id() {
		}
	}

	/**
	 * Its 28 members cover 2130771968 through 2130771995, each value used once, but they are
	 * declared alphabetically, so declaration order is not value order. borderRadius, declared
	 * first, is 2130771986, while the lowest value, 2130771968, belongs to
	 * com_facebook_confirm_logout further down. Every value here also appears as a literal inside
	 * exactly one Styleable array.
	 */
	public static final class Attr {
		/**
		 * 2130771986 is the first element of Styleable.ArticleImageView, which is why
		 * Styleable.ArticleImageView_borderRadius is 0. Changing this number without editing that
		 * array would leave the array holding the old one.
		 */
		public static final int borderRadius = 2130771986;
		public static final int bottom_labels = 2130771984;
		/**
		 * The four civ_ values are not declared in value order. civ_border_width is 2130771980,
		 * civ_border_color is 2130771981, civ_border_overlay is 2130771982 and civ_fill_color is
		 * 2130771983. Styleable.CircleImageView lists them in that numeric order, giving indexes
		 * 0, 1, 2 and 3 respectively.
		 */
		public static final int civ_border_color = 2130771981;
		public static final int civ_border_overlay = 2130771982;
		public static final int civ_border_width = 2130771980;
		public static final int civ_fill_color = 2130771983;
		/**
		 * The twelve com_facebook_ attributes fall into three runs, one for each Styleable array.
		 * The run 2130771968–2130771971 belongs to com_facebook_login_view, 2130771972–2130771973
		 * to com_facebook_profile_picture_view, and 2130771974–2130771979 to
		 * com_facebook_like_view. This one, 2130771978, is element 4 of the like_view array.
		 */
		public static final int com_facebook_auxiliary_view_position = 2130771978;
		/**
		 * Lowest Attr value, 2130771968, and element 0 of Styleable.com_facebook_login_view, which
		 * matches com_facebook_login_view_com_facebook_confirm_logout = 0.
		 */
		public static final int com_facebook_confirm_logout = 2130771968;
		public static final int com_facebook_foreground_color = 2130771974;
		public static final int com_facebook_horizontal_alignment = 2130771979;
		public static final int com_facebook_is_cropped = 2130771973;
		public static final int com_facebook_login_text = 2130771969;
		public static final int com_facebook_logout_text = 2130771970;
		public static final int com_facebook_object_id = 2130771975;
		public static final int com_facebook_object_type = 2130771976;
		/**
		 * 2130771972 starts the two-element Styleable.com_facebook_profile_picture_view.
		 * com_facebook_is_cropped, at 2130771973, follows it at index 1.
		 */
		public static final int com_facebook_preset_size = 2130771972;
		public static final int com_facebook_style = 2130771977;
		public static final int com_facebook_tooltip_mode = 2130771971;
		/**
		 * debugDraw, at 2130771992, is the last of the four HorizontalFlowLayout values
		 * (2130771989–2130771992), so Styleable.HorizontalFlowLayout_debugDraw is 3.
		 */
		public static final int debugDraw = 2130771992;
		/**
		 * horizontalSpacing (2130771989) and layout_horizontalSpacing (2130771994) are separate
		 * attributes in separate Styleable arrays. The first is index 0 of HorizontalFlowLayout;
		 * the second is index 1 of HorizontalFlowLayout_LayoutParams.
		 */
		public static final int horizontalSpacing = 2130771989;
		public static final int iconPadding = 2130771985;
		public static final int layout_horizontalSpacing = 2130771994;
		/**
		 * layout_newLine is the lowest of the three layout_ values at 2130771993, so it takes
		 * index 0 in Styleable.HorizontalFlowLayout_LayoutParams even though it is declared
		 * between the two spacing entries.
		 */
		public static final int layout_newLine = 2130771993;
		public static final int layout_verticalSpacing = 2130771995;
		/**
		 * orientation is 2130771991, index 2 of Styleable.HorizontalFlowLayout. The ViewId entries
		 * named horizontal and vertical are unrelated numbers in another band.
		 */
		public static final int orientation = 2130771991;
		/**
		 * src is declared before type, but its value 2130771988 is one above type's 2130771987. In
		 * the ArticleImageView array type therefore sits at index 1 and src at index 2.
		 */
		public static final int src = 2130771988;
		public static final int type = 2130771987;
		public static final int verticalSpacing = 2130771990;

		/**
		 * Empty constructor; Attr.src is read statically as 2130771988.
		 */
		public Attr() {
		}
	}

	/**
	 * Its 65 members fill 2130099648 through 2131099712 with no gap and no repeat. They are
	 * declared alphabetically, so the value of a new or renamed entry cannot be inferred from its
	 * neighbours in the listing.
	 */
	public static final class Color {
		public static final int app_bg = 2131099683;
		public static final int app_hint_color = 2131099697;
		public static final int background_color = 2131099681;
		/**
		 * The numeric suffixes of bg_ names do not track their values. bg_5 is 2131099702 while
		 * bg_6 is 2131099701, and btn_sx at 2131099708 falls between bg_11 at 2131099707 and bg_12
		 * at 2131099709. Look a value up by name; never compute it from the suffix.
		 */
		public static final int bg_10 = 2131099706;
		public static final int bg_11 = 2131099707;
		public static final int bg_12 = 2131099709;
		public static final int bg_5 = 2131099702;
		public static final int bg_6 = 2131099701;
		public static final int bg_7 = 2131099703;
		public static final int bg_8 = 2131099704;
		public static final int bg_9 = 2131099705;
		/**
		 * black (2131099675) and white (2131099676) are adjacent in value although far apart in
		 * the listing, because their place in the number run does not come from alphabetical
		 * order.
		 */
		public static final int black = 2131099675;
		public static final int btn_sx = 2131099708;
		public static final int color28 = 2131099694;
		public static final int color_ifcore_sel = 2131099696;
		public static final int color_light = 2131099693;
		public static final int color_tab_btn_font = 2131099695;
		/**
		 * The thirteen com_facebook_ colors hold the lowest values, 2131099648 through 2131099660.
		 * com_facebook_blue is the first of them.
		 */
		public static final int com_facebook_blue = 2131099648;
		public static final int com_facebook_button_background_color = 2131099653;
		public static final int com_facebook_button_background_color_disabled = 2131099654;
		public static final int com_facebook_button_background_color_pressed = 2131099655;
		public static final int com_facebook_button_like_background_color_selected = 2131099656;
		public static final int com_facebook_button_login_silver_background_color = 2131099657;
		public static final int com_facebook_button_login_silver_background_color_pressed = 2131099658;
		public static final int com_facebook_button_send_background_color = 2131099659;
		public static final int com_facebook_button_send_background_color_pressed = 2131099660;
		public static final int com_facebook_likeboxcountview_border_color = 2131099650;
		public static final int com_facebook_likeboxcountview_text_color = 2131099651;
		public static final int com_facebook_likeview_text_color = 2131099649;
		public static final int com_facebook_share_button_text_color = 2131099652;
		public static final int common_hint_color = 2131099691;
		/**
		 * daily_focus_green (2131099711) and daily_focus_red (2131099712) are the two highest
		 * Color values.
		 */
		public static final int daily_focus_green = 2131099711;
		public static final int daily_focus_red = 2131099712;
		/**
		 * fuxk_base_divide_line_color (2131099688) sits one above fuxk_settle_black_mark
		 * (2131099687), even though it is declared first. The pair sorts differently by name than
		 * by number.
		 */
		public static final int fuxk_base_divide_line_color = 2131099688;
		public static final int fuxk_settle_black_mark = 2131099687;
		public static final int main_page_bg = 2131099684;
		public static final int normal_app_grey = 2131099698;
		public static final int normal_btn_bg = 2131099692;
		public static final int other_edittext_color = 2131099690;
		public static final int person_bottom_text = 2131099689;
		public static final int person_line_bg = 2131099686;
		public static final int person_local_bg = 2131099685;
		public static final int small_title_text_color = 2131099700;
		public static final int tab_item_default = 2131099677;
		public static final int tab_item_selected = 2131099678;
		public static final int tab_text_default = 2131099680;
		public static final int tab_text_selected = 2131099679;
		/**
		 * tb_munion_item_force is 2131099674. The Drawable entries tb_munion_icon and
		 * tb_munion_item_selector share its prefix but are numbers in another class.
		 */
		public static final int tb_munion_item_force = 2131099674;
		/**
		 * Three title colors are separate values: title at 2131099710, title_text_color at
		 * 2131099682 and title_bar_text_color at 2131099699. Choosing the wrong one still
		 * compiles, since all are plain ints.
		 */
		public static final int title = 2131099710;
		public static final int title_bar_text_color = 2131099699;
		public static final int title_text_color = 2131099682;
		/**
		 * The umeng_socialize_ colors take 2131099661 through 2131099673. Two of their names recur
		 * elsewhere with other numbers. umeng_socialize_divider is also
		 * Style.umeng_socialize_divider (2131230753), and umeng_socialize_text_ucenter is also
		 * StringRes.umeng_socialize_text_ucenter (2131034182).
		 */
		public static final int umeng_socialize_color_group = 2131099662;
		public static final int umeng_socialize_comments_bg = 2131099661;
		public static final int umeng_socialize_divider = 2131099665;
		public static final int umeng_socialize_edit_bg = 2131099672;
		public static final int umeng_socialize_grid_divider_line = 2131099673;
		public static final int umeng_socialize_list_item_bgcolor = 2131099664;
		public static final int umeng_socialize_list_item_textcolor = 2131099663;
		public static final int umeng_socialize_text_friends_list = 2131099668;
		public static final int umeng_socialize_text_share_content = 2131099669;
		public static final int umeng_socialize_text_time = 2131099666;
		public static final int umeng_socialize_text_title = 2131099667;
		public static final int umeng_socialize_text_ucenter = 2131099671;
		public static final int umeng_socialize_ucenter_bg = 2131099670;
		public static final int white = 2131099676;

		/**
		 * Empty constructor; Color.white is read statically as 2131099676.
		 */
		public Color() {
		}
	}

	/**
	 * The dimen_NNpx and font_NN names carry numbers that have nothing to do with the stored
	 * value. The entries are sorted as text, so dimen_100px (2131165210) is declared before
	 * dimen_10px (2131165229), because the character '0' sorts before 'p'. The lowest value is
	 * com_facebook_likeview_text_size at 2131165184 and the highest is font_24px at 2131165268.
	 */
	public static final class Dimen {
		public static final int activity_horizontal_margin = 2131165206;
		public static final int activity_vertical_margin = 2131165207;
		public static final int alphabet_size = 2131165203;
		/**
		 * The com_facebook_ dimensions hold 2131165184 through 2131165202, the bottom of the Dimen
		 * range. This entry, the likeboxcountview border radius, is 2131165189.
		 */
		public static final int com_facebook_likeboxcountview_border_radius = 2131165189;
		public static final int com_facebook_likeboxcountview_border_width = 2131165190;
		public static final int com_facebook_likeboxcountview_caret_height = 2131165188;
		public static final int com_facebook_likeboxcountview_caret_width = 2131165187;
		public static final int com_facebook_likeboxcountview_text_padding = 2131165192;
		public static final int com_facebook_likeboxcountview_text_size = 2131165191;
		public static final int com_facebook_likeview_edge_padding = 2131165185;
		public static final int com_facebook_likeview_internal_padding = 2131165186;
		public static final int com_facebook_likeview_text_size = 2131165184;
		/**
		 * The three profile picture sizes are declared large, normal, small by name, but their
		 * values run small 2131165193, normal 2131165194, large 2131165195.
		 */
		public static final int com_facebook_profilepictureview_preset_size_large = 2131165195;
		public static final int com_facebook_profilepictureview_preset_size_normal = 2131165194;
		public static final int com_facebook_profilepictureview_preset_size_small = 2131165193;
		public static final int com_facebook_share_button_compound_drawable_padding = 2131165196;
		public static final int com_facebook_share_button_padding_bottom = 2131165197;
		public static final int com_facebook_share_button_padding_left = 2131165198;
		public static final int com_facebook_share_button_padding_right = 2131165199;
		public static final int com_facebook_share_button_padding_top = 2131165200;
		public static final int com_facebook_share_button_text_size = 2131165201;
		public static final int com_facebook_tooltip_horizontal_padding = 2131165202;
		/**
		 * The 100 in this name is not the value: dimen_100px is 2131165210. The text sort that
		 * puts it before dimen_10px is the same reason dimen_9px appears last among the dimen_
		 * entries.
		 */
		public static final int dimen_100px = 2131165210;
		public static final int dimen_10px = 2131165229;
		public static final int dimen_118px = 2131165250;
		public static final int dimen_120px = 2131165211;
		public static final int dimen_126px = 2131165224;
		public static final int dimen_13px = 2131165235;
		public static final int dimen_14px = 2131165234;
		public static final int dimen_150px = 2131165221;
		public static final int dimen_15px = 2131165247;
		public static final int dimen_160px = 2131165220;
		public static final int dimen_169px = 2131165219;
		public static final int dimen_18px = 2131165249;
		public static final int dimen_20px = 2131165240;
		public static final int dimen_213px = 2131165236;
		public static final int dimen_217px = 2131165239;
		public static final int dimen_225px = 2131165231;
		public static final int dimen_250px = 2131165209;
		public static final int dimen_25px = 2131165248;
		public static final int dimen_278px = 2131165237;
		public static final int dimen_28px = 2131165241;
		public static final int dimen_30px = 2131165212;
		public static final int dimen_328px = 2131165226;
		public static final int dimen_32px = 2131165215;
		public static final int dimen_342px = 2131165217;
		public static final int dimen_36px = 2131165216;
		public static final int dimen_42px = 2131165218;
		public static final int dimen_48px = 2131165233;
		public static final int dimen_516px = 2131165238;
		public static final int dimen_52px = 2131165225;
		public static final int dimen_53px = 2131165246;
		public static final int dimen_54px = 2131165214;
		public static final int dimen_56px = 2131165223;
		public static final int dimen_58px = 2131165222;
		public static final int dimen_60px = 2131165227;
		public static final int dimen_62px = 2131165245;
		public static final int dimen_64px = 2131165242;
		public static final int dimen_674px = 2131165232;
		public static final int dimen_67px = 2131165244;
		public static final int dimen_69px = 2131165243;
		public static final int dimen_70px = 2131165228;
		public static final int dimen_77px = 2131165253;
		public static final int dimen_80px = 2131165252;
		public static final int dimen_84px = 2131165254;
		public static final int dimen_90px = 2131165230;
		public static final int dimen_96px = 2131165213;
		/**
		 * Declared last among the dimen_NNpx entries because "dimen_96px" sorts before "dimen_9px"
		 * ('6' precedes 'p'). Its value 2131165251 is lower than that of dimen_84px (2131165254),
		 * which is declared earlier.
		 */
		public static final int dimen_9px = 2131165251;
		public static final int dimen_my_line_left = 2131165255;
		/**
		 * font_10_33sp comes first among the font_ entries because '_' sorts before 's' in
		 * "font_10s". Its value 2131165266 is still near the top of the range.
		 */
		public static final int font_10_33sp = 2131165266;
		public static final int font_10sp = 2131165260;
		public static final int font_12sp = 2131165259;
		public static final int font_13sp = 2131165261;
		public static final int font_14sp = 2131165256;
		public static final int font_15sp = 2131165262;
		public static final int font_18sp = 2131165258;
		public static final int font_20sp = 2131165265;
		/**
		 * font_24px (2131165268) and font_24sp (2131165257) are two distinct entries that differ
		 * only in their suffix. So do font_30px and font_36px compared with the sp entries.
		 * Changing the suffix in a caller silently selects another value.
		 */
		public static final int font_24px = 2131165268;
		public static final int font_24sp = 2131165257;
		public static final int font_30px = 2131165267;
		public static final int font_36px = 2131165264;
		public static final int font_9sp = 2131165263;
		/**
		 * light_size is 2131165208, just above the two activity margins at 2131165206 and
		 * 2131165207.
		 */
		public static final int light_size = 2131165208;
		/**
		 * The two umeng_socialize_pad_window entries are 2131165204 for the height and 2131165205
		 * for the width.
		 */
		public static final int umeng_socialize_pad_window_height = 2131165204;
		public static final int umeng_socialize_pad_window_width = 2131165205;

		/**
		 * Empty constructor; Dimen.dimen_10px is read statically as 2131165229.
		 */
		public Dimen() {
		}
	}

	/**
	 * Its 314 members run from about_us_logo at 2130837504 to xinlang_weibo at 2130837817, 313
	 * steps later. Values follow the alphabetical listing one by one, so inserting a name in the
	 * middle renumbers everything after it. Code compiled against the old numbers would then point
	 * at neighbouring entries.
	 */
	public static final class Drawable {
		public static final int about_us_logo = 2130837504;
		public static final int activity_logo = 2130837505;
		public static final int add_en = 2130837506;
		/**
		 * anim_loading is a Drawable entry, 2130837507, and is not part of the Anim class. Passing
		 * it where an Anim value is expected gives an unrelated number, because both are plain
		 * ints.
		 */
		public static final int anim_loading = 2130837507;
		public static final int app_1 = 2130837508;
		public static final int app_2 = 2130837509;
		public static final int app_3 = 2130837510;
		public static final int arrow_x = 2130837511;
		public static final int back_btn = 2130837512;
		public static final int banner = 2130837513;
		public static final int bg_above_timepicker = 2130837514;
		public static final int bg_line_timepicker = 2130837515;
		public static final int category_sub_item_shadow = 2130837516;
		public static final int category_tab_select_indicator = 2130837517;
		public static final int category_tabs_ly = 2130837518;
		public static final int change_password_logo = 2130837519;
		public static final int checkbox_normal = 2130837520;
		public static final int checkbox_on = 2130837521;
		public static final int clean_search = 2130837522;
		public static final int com_facebook_button_background = 2130837523;
		public static final int com_facebook_button_icon = 2130837524;
		public static final int com_facebook_button_like_background = 2130837525;
		public static final int com_facebook_button_like_icon_selected = 2130837526;
		public static final int com_facebook_button_login_silver_background = 2130837527;
		public static final int com_facebook_button_send_background = 2130837528;
		public static final int com_facebook_button_send_icon = 2130837529;
		public static final int com_facebook_close = 2130837530;
		public static final int com_facebook_profile_picture_blank_portrait = 2130837531;
		public static final int com_facebook_profile_picture_blank_square = 2130837532;
		public static final int com_facebook_tooltip_black_background = 2130837533;
		public static final int com_facebook_tooltip_black_bottomnub = 2130837534;
		public static final int com_facebook_tooltip_black_topnub = 2130837535;
		public static final int com_facebook_tooltip_black_xout = 2130837536;
		public static final int com_facebook_tooltip_blue_background = 2130837537;
		public static final int com_facebook_tooltip_blue_bottomnub = 2130837538;
		public static final int com_facebook_tooltip_blue_topnub = 2130837539;
		public static final int com_facebook_tooltip_blue_xout = 2130837540;
		public static final int common_net_iv = 2130837541;
		public static final int comply_logo = 2130837542;
		public static final int default_avatar = 2130837543;
		public static final int delete = 2130837544;
		public static final int dialogbg = 2130837545;
		public static final int dialogshape = 2130837546;
		public static final int down_focus = 2130837547;
		/**
		 * drawable_defalut is used exactly as spelled. Correcting the spelling would change the
		 * field name and break every reference to it, even though the value 2130837548 would stay
		 * the same.
		 */
		public static final int drawable_defalut = 2130837548;
		public static final int drawable_rectangle_home_cb_nol = 2130837549;
		public static final int drawable_rectangle_home_cb_sel = 2130837550;
		public static final int edition_update_logo = 2130837551;
		public static final int empty = 2130837552;
		public static final int entrusted = 2130837553;
		public static final int feedback_logo = 2130837554;
		public static final int fillet_button_bg = 2130837555;
		public static final int fillet_button_bg_sel = 2130837556;
		public static final int fillet_layout_bg = 2130837557;
		public static final int fuxk_cancel = 2130837558;
		public static final int hint_my = 2130837559;
		public static final int hint_num = 2130837560;
		public static final int home_purchase = 2130837561;
		public static final int home_supply = 2130837562;
		public static final int ic_launcher = 2130837563;
		public static final int image_layout_shape = 2130837564;
		public static final int index_bottom_bar = 2130837565;
		public static final int info_cur = 2130837566;
		public static final int info_default = 2130837567;
		public static final int invalid = 2130837568;
		public static final int light_blue_frame = 2130837569;
		public static final int light_maincolor_frame = 2130837570;
		public static final int light_rectangle_bg11_bg1_left = 2130837571;
		public static final int light_rectangle_bg11_bg1_right = 2130837572;
		public static final int light_rectangle_bg12_left = 2130837573;
		public static final int light_rectangle_bg12_right = 2130837574;
		public static final int light_rectangle_btn = 2130837575;
		public static final int light_rectangle_while = 2130837576;
		public static final int list_item_constitution = 2130837577;
		public static final int load_failed = 2130837578;
		public static final int load_succeed = 2130837579;
		/**
		 * loading is 2130837580 and loading_1 through loading_8 continue at 2130837581 through
		 * 2130837588. These are nine separate constants; the class provides no array or count for
		 * the numbered ones.
		 */
		public static final int loading = 2130837580;
		public static final int loading_1 = 2130837581;
		public static final int loading_2 = 2130837582;
		public static final int loading_3 = 2130837583;
		public static final int loading_4 = 2130837584;
		public static final int loading_5 = 2130837585;
		public static final int loading_6 = 2130837586;
		public static final int loading_7 = 2130837587;
		public static final int loading_8 = 2130837588;
		public static final int local_btn = 2130837589;
		public static final int logo = 2130837590;
		/**
		 * main_page__supply, with a double underscore, is 2130837591, one below main_page_purchase
		 * at 2130837592. The second '_' sorts before 'p', which places it first.
		 */
		public static final int main_page__supply = 2130837591;
		public static final int main_page_purchase = 2130837592;
		public static final int main_test_image = 2130837593;
		public static final int mainpage_btn_normal = 2130837594;
		public static final int mainpage_btn_on = 2130837595;
		public static final int messenger_bubble_large_blue = 2130837596;
		public static final int messenger_bubble_large_white = 2130837597;
		public static final int messenger_bubble_small_blue = 2130837598;
		public static final int messenger_bubble_small_white = 2130837599;
		public static final int messenger_button_blue_bg_round = 2130837600;
		public static final int messenger_button_blue_bg_selector = 2130837601;
		public static final int messenger_button_send_round_shadow = 2130837602;
		public static final int messenger_button_white_bg_round = 2130837603;
		public static final int messenger_button_white_bg_selector = 2130837604;
		public static final int mobile_verify_btn_fillet_right = 2130837605;
		public static final int mobile_verify_layout_fillet_left = 2130837606;
		public static final int mobile_verify_layout_fillet_right = 2130837607;
		public static final int more_message = 2130837608;
		public static final int no_corner_without_bottom = 2130837609;
		public static final int person_btn_normal = 2130837610;
		public static final int person_btn_on = 2130837611;
		public static final int person_mypurchase_logo = 2130837612;
		public static final int person_mysupply_logo = 2130837613;
		public static final int person_purchase_logo = 2130837614;
		public static final int person_supply_logo = 2130837615;
		public static final int progress_bar_states = 2130837616;
		public static final int publish_input_bg = 2130837617;
		/**
		 * Underscores sort before letters, so pull_down_arrow (2130837618) and pull_icon_big
		 * (2130837619) come before pulldown (2130837620), and pullup_icon_big follows at
		 * 2130837621.
		 */
		public static final int pull_down_arrow = 2130837618;
		public static final int pull_icon_big = 2130837619;
		public static final int pulldown = 2130837620;
		public static final int pullup_icon_big = 2130837621;
		public static final int purchase_btn_normal = 2130837622;
		public static final int purchase_btn_on = 2130837623;
		public static final int qq_weibo = 2130837624;
		public static final int rectangle_btn_hint_right = 2130837625;
		public static final int rectangle_btn_nor_right = 2130837626;
		public static final int rectangle_color_1 = 2130837627;
		public static final int rectangle_color_sx = 2130837628;
		public static final int rectangle_sel_bg = 2130837629;
		public static final int rectangle_while = 2130837630;
		public static final int rectangle_while_0 = 2130837631;
		public static final int rectangle_while_4 = 2130837632;
		public static final int rectangle_while_left = 2130837633;
		public static final int refresh_failed = 2130837634;
		public static final int refresh_succeed = 2130837635;
		public static final int refreshing = 2130837636;
		/**
		 * regiters_checkbox is kept exactly as spelled; its value is 2130837637.
		 */
		public static final int regiters_checkbox = 2130837637;
		public static final int rotate_filter_nor = 2130837638;
		public static final int rotate_filter_select = 2130837639;
		public static final int search = 2130837640;
		public static final int selector_cb_left = 2130837641;
		public static final int selector_cb_right = 2130837642;
		public static final int selector_color_main_tab = 2130837643;
		public static final int selector_common_button = 2130837644;
		public static final int selector_filter_rotate = 2130837645;
		public static final int selector_home_bg = 2130837646;
		public static final int selector_home_btn = 2130837647;
		public static final int selector_order_item_bg = 2130837648;
		public static final int selector_person_bg = 2130837649;
		public static final int selector_purchase_bg = 2130837650;
		public static final int selector_supply_bg = 2130837651;
		public static final int setting_arrow = 2130837652;
		public static final int setting_bg = 2130837653;
		public static final int setting_logo = 2130837654;
		/**
		 * share is also a StringRes name, where StringRes.share is 2131034368. This one,
		 * 2130837655, is a different number, so the enclosing class decides which is meant.
		 */
		public static final int share = 2130837655;
		public static final int share_logo = 2130837656;
		public static final int sina_logo = 2130837657;
		public static final int slash_bg = 2130837658;
		public static final int slash_line = 2130837659;
		/**
		 * small_divider is 2130837660 here and 2131230762 as Style.small_divider. The two names
		 * are the same and the values differ.
		 */
		public static final int small_divider = 2130837660;
		public static final int supply_btn_normal = 2130837661;
		public static final int supply_btn_on = 2130837662;
		public static final int talk_about_price = 2130837663;
		/**
		 * tb_munion_icon (2130837664) and tb_munion_item_selector (2130837665) sit next to each
		 * other. They share a prefix with Color.tb_munion_item_force but not a number band.
		 */
		public static final int tb_munion_icon = 2130837664;
		public static final int tb_munion_item_selector = 2130837665;
		public static final int title_icon_ok = 2130837666;
		public static final int title_icon_ok_d = 2130837667;
		public static final int trash = 2130837668;
		public static final int tu = 2130837669;
		public static final int umeng_common_gradient_green = 2130837670;
		public static final int umeng_common_gradient_orange = 2130837671;
		public static final int umeng_common_gradient_red = 2130837672;
		public static final int umeng_socialize_action_back = 2130837673;
		public static final int umeng_socialize_action_back_normal = 2130837674;
		public static final int umeng_socialize_action_back_selected = 2130837675;
		public static final int umeng_socialize_alipay = 2130837676;
		public static final int umeng_socialize_at_button = 2130837677;
		public static final int umeng_socialize_at_normal = 2130837678;
		public static final int umeng_socialize_at_selected = 2130837679;
		public static final int umeng_socialize_bind_bg = 2130837680;
		public static final int umeng_socialize_button_blue = 2130837681;
		public static final int umeng_socialize_button_grey = 2130837682;
		public static final int umeng_socialize_button_grey_blue = 2130837683;
		public static final int umeng_socialize_button_login = 2130837684;
		public static final int umeng_socialize_button_login_normal = 2130837685;
		public static final int umeng_socialize_button_login_pressed = 2130837686;
		public static final int umeng_socialize_button_red = 2130837687;
		public static final int umeng_socialize_button_red_blue = 2130837688;
		public static final int umeng_socialize_button_white = 2130837689;
		public static final int umeng_socialize_button_white_blue = 2130837690;
		public static final int umeng_socialize_default_avatar = 2130837691;
		public static final int umeng_socialize_douban_off = 2130837692;
		public static final int umeng_socialize_douban_on = 2130837693;
		public static final int umeng_socialize_evernote = 2130837694;
		public static final int umeng_socialize_evernote_gray = 2130837695;
		public static final int umeng_socialize_facebook = 2130837696;
		public static final int umeng_socialize_facebook_close = 2130837697;
		public static final int umeng_socialize_facebook_off = 2130837698;
		public static final int umeng_socialize_fetch_image = 2130837699;
		public static final int umeng_socialize_flickr = 2130837700;
		public static final int umeng_socialize_flickr_gray = 2130837701;
		public static final int umeng_socialize_follow_check = 2130837702;
		public static final int umeng_socialize_follow_off = 2130837703;
		public static final int umeng_socialize_follow_on = 2130837704;
		public static final int umeng_socialize_foursquare = 2130837705;
		public static final int umeng_socialize_foursquare_gray = 2130837706;
		public static final int umeng_socialize_gmail_off = 2130837707;
		public static final int umeng_socialize_gmail_on = 2130837708;
		public static final int umeng_socialize_google = 2130837709;
		public static final int umeng_socialize_instagram_off = 2130837710;
		public static final int umeng_socialize_instagram_on = 2130837711;
		public static final int umeng_socialize_kakao = 2130837712;
		public static final int umeng_socialize_kakao_gray = 2130837713;
		public static final int umeng_socialize_laiwang = 2130837714;
		public static final int umeng_socialize_laiwang_dynamic = 2130837715;
		public static final int umeng_socialize_laiwang_dynamic_gray = 2130837716;
		public static final int umeng_socialize_laiwang_gray = 2130837717;
		public static final int umeng_socialize_light_bar_bg = 2130837718;
		public static final int umeng_socialize_light_bar_bg_pad = 2130837719;
		public static final int umeng_socialize_line = 2130837720;
		public static final int umeng_socialize_line_gray = 2130837721;
		public static final int umeng_socialize_linkedin = 2130837722;
		public static final int umeng_socialize_linkedin_gray = 2130837723;
		/**
		 * umeng_socialize_location_ic here is 2130837724, while ViewId has its own
		 * umeng_socialize_location_ic at 2131427657. umeng_socialize_follow_check (2130837702)
		 * also has a ViewId twin at 2131427649.
		 */
		public static final int umeng_socialize_location_ic = 2130837724;
		public static final int umeng_socialize_location_off = 2130837725;
		public static final int umeng_socialize_location_on = 2130837726;
		public static final int umeng_socialize_nav_bar_bg = 2130837727;
		public static final int umeng_socialize_nav_bar_bg_pad = 2130837728;
		public static final int umeng_socialize_oauth_check = 2130837729;
		public static final int umeng_socialize_oauth_check_off = 2130837730;
		public static final int umeng_socialize_oauth_check_on = 2130837731;
		public static final int umeng_socialize_pinterest = 2130837732;
		public static final int umeng_socialize_pinterest_gray = 2130837733;
		public static final int umeng_socialize_pocket = 2130837734;
		public static final int umeng_socialize_pocket_gray = 2130837735;
		public static final int umeng_socialize_qq_off = 2130837736;
		public static final int umeng_socialize_qq_on = 2130837737;
		public static final int umeng_socialize_qzone_off = 2130837738;
		public static final int umeng_socialize_qzone_on = 2130837739;
		public static final int umeng_socialize_refersh = 2130837740;
		public static final int umeng_socialize_renren_off = 2130837741;
		public static final int umeng_socialize_renren_on = 2130837742;
		public static final int umeng_socialize_search_icon = 2130837743;
		public static final int umeng_socialize_shape_solid_black = 2130837744;
		public static final int umeng_socialize_shape_solid_grey = 2130837745;
		public static final int umeng_socialize_share_music = 2130837746;
		public static final int umeng_socialize_share_pic = 2130837747;
		public static final int umeng_socialize_share_to_button = 2130837748;
		public static final int umeng_socialize_share_transparent_corner = 2130837749;
		public static final int umeng_socialize_share_video = 2130837750;
		public static final int umeng_socialize_shareboard_item_background = 2130837751;
		public static final int umeng_socialize_sidebar_normal = 2130837752;
		public static final int umeng_socialize_sidebar_selected = 2130837753;
		public static final int umeng_socialize_sidebar_selector = 2130837754;
		public static final int umeng_socialize_sina_off = 2130837755;
		public static final int umeng_socialize_sina_on = 2130837756;
		public static final int umeng_socialize_sms_off = 2130837757;
		public static final int umeng_socialize_sms_on = 2130837758;
		public static final int umeng_socialize_title_back_bt = 2130837759;
		public static final int umeng_socialize_title_back_bt_normal = 2130837760;
		public static final int umeng_socialize_title_back_bt_selected = 2130837761;
		public static final int umeng_socialize_title_right_bt = 2130837762;
		public static final int umeng_socialize_title_right_bt_normal = 2130837763;
		public static final int umeng_socialize_title_right_bt_selected = 2130837764;
		public static final int umeng_socialize_title_tab_button_left = 2130837765;
		public static final int umeng_socialize_title_tab_button_right = 2130837766;
		public static final int umeng_socialize_title_tab_left_normal = 2130837767;
		public static final int umeng_socialize_title_tab_left_pressed = 2130837768;
		public static final int umeng_socialize_title_tab_right_normal = 2130837769;
		public static final int umeng_socialize_title_tab_right_pressed = 2130837770;
		public static final int umeng_socialize_tumblr = 2130837771;
		public static final int umeng_socialize_tumblr_gray = 2130837772;
		public static final int umeng_socialize_twitter = 2130837773;
		public static final int umeng_socialize_tx_off = 2130837774;
		public static final int umeng_socialize_tx_on = 2130837775;
		public static final int umeng_socialize_wechat = 2130837776;
		public static final int umeng_socialize_wechat_gray = 2130837777;
		public static final int umeng_socialize_whatsapp = 2130837778;
		public static final int umeng_socialize_whatsapp_gray = 2130837779;
		public static final int umeng_socialize_window_shadow_pad = 2130837780;
		public static final int umeng_socialize_wxcircle = 2130837781;
		public static final int umeng_socialize_wxcircle_gray = 2130837782;
		public static final int umeng_socialize_x_button = 2130837783;
		public static final int umeng_socialize_yixin = 2130837784;
		public static final int umeng_socialize_yixin_circle = 2130837785;
		public static final int umeng_socialize_yixin_circle_gray = 2130837786;
		public static final int umeng_socialize_yixin_gray = 2130837787;
		public static final int umeng_socialize_ynote = 2130837788;
		public static final int umeng_socialize_ynote_gray = 2130837789;
		/**
		 * The umeng_update_ drawables take 2130837790 through 2130837810. They are followed by
		 * update_hint at 2130837811, which lacks the prefix.
		 */
		public static final int umeng_update_btn_check_off_focused_holo_light = 2130837790;
		public static final int umeng_update_btn_check_off_holo_light = 2130837791;
		public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837792;
		public static final int umeng_update_btn_check_on_focused_holo_light = 2130837793;
		public static final int umeng_update_btn_check_on_holo_light = 2130837794;
		public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837795;
		public static final int umeng_update_button_cancel_bg_focused = 2130837796;
		public static final int umeng_update_button_cancel_bg_normal = 2130837797;
		public static final int umeng_update_button_cancel_bg_selector = 2130837798;
		public static final int umeng_update_button_cancel_bg_tap = 2130837799;
		public static final int umeng_update_button_check_selector = 2130837800;
		public static final int umeng_update_button_close_bg_selector = 2130837801;
		public static final int umeng_update_button_ok_bg_focused = 2130837802;
		public static final int umeng_update_button_ok_bg_normal = 2130837803;
		public static final int umeng_update_button_ok_bg_selector = 2130837804;
		public static final int umeng_update_button_ok_bg_tap = 2130837805;
		public static final int umeng_update_close_bg_normal = 2130837806;
		public static final int umeng_update_close_bg_tap = 2130837807;
		public static final int umeng_update_dialog_bg = 2130837808;
		public static final int umeng_update_title_bg = 2130837809;
		public static final int umeng_update_wifi_disable = 2130837810;
		public static final int update_hint = 2130837811;
		public static final int weixin = 2130837812;
		public static final int weixin_pyx = 2130837813;
		public static final int welcome_1 = 2130837814;
		public static final int welcome_2 = 2130837815;
		public static final int wheel_val = 2130837816;
		/**
		 * Highest Drawable value, 2130837817, closing the run that starts at about_us_logo.
		 */
		public static final int xinlang_weibo = 2130837817;

		/**
		 * Empty constructor; Drawable.logo is read statically as 2130837590.
		 */
		public Drawable() {
		}
	}

	/**
	 * Its 357 members are declared alphabetically, but their values are not in that order. The
	 * lowest is automatic at 2131427328 and the highest is umeng_update_id_ignore at 2131427684.
	 * Several names here differ only by case or by an underscore from other names in this class,
	 * and each such spelling is a separate constant with its own value.
	 */
	public static final class ViewId {
		public static final int ad_image = 2131427607;
		/**
		 * automatic, display_always and never_display hold 2131427328, 2131427329 and 2131427330,
		 * the three lowest ViewId values, although they are declared far apart.
		 */
		public static final int automatic = 2131427328;
		public static final int bottom = 2131427340;
		public static final int box_count = 2131427337;
		/**
		 * btn (2131427464) and button (2131427338) are separate identifiers. So are btnCancel
		 * (2131427596) and btn_cancel (2131427569). Camel-case names such as btnCancel sort before
		 * btn_ names because 'C' precedes '_'.
		 */
		public static final int btn = 2131427464;
		public static final int btnCancel = 2131427596;
		public static final int btnSubmit = 2131427597;
		public static final int btn_cancel = 2131427569;
		public static final int btn_confirm = 2131427422;
		public static final int btn_current_search_content = 2131427476;
		public static final int btn_dialog_cancel = 2131427468;
		public static final int btn_dialog_ok = 2131427467;
		public static final int btn_exit_login = 2131427521;
		public static final int btn_feeback_submit = 2131427482;
		/**
		 * The filter buttons and views interleave in value. view_filter_left is 2131427445,
		 * btn_filter_1 is 2131427446, view_filter_middle is 2131427447, btn_filter_2 is
		 * 2131427448, view_filter_right is 2131427449 and btn_filter_3 is 2131427450.
		 */
		public static final int btn_filter_1 = 2131427446;
		public static final int btn_filter_2 = 2131427448;
		public static final int btn_filter_3 = 2131427450;
		public static final int btn_form_spicture = 2131427599;
		public static final int btn_from_ablum = 2131427600;
		public static final int btn_get_verify_core = 2131427562;
		public static final int btn_home_purchase = 2131427489;
		public static final int btn_home_supply = 2131427490;
		public static final int btn_release = 2131427402;
		public static final int btn_save = 2131427368;
		public static final int btn_search = 2131427513;
		public static final int btn_see = 2131427583;
		public static final int button = 2131427338;
		public static final int cb_home_tab = 2131427375;
		/**
		 * cb_left is 2131427381 here and 2131230777 as Style.cb_left; the same holds for cb_right.
		 * Mixing up the two classes compiles fine but yields the other number.
		 */
		public static final int cb_left = 2131427381;
		public static final int cb_person_tab = 2131427378;
		public static final int cb_purchase_tab = 2131427376;
		public static final int cb_right = 2131427382;
		public static final int cb_supply_tab = 2131427377;
		public static final int center = 2131427343;
		public static final int circle = 2131427346;
		public static final int com_facebook_body_frame = 2131427438;
		public static final int com_facebook_button_xout = 2131427440;
		public static final int com_facebook_fragment_container = 2131427436;
		public static final int com_facebook_login_activity_progress_bar = 2131427437;
		public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427442;
		public static final int com_facebook_tooltip_bubble_view_text_body = 2131427441;
		public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427439;
		public static final int commom_layout_prompt = 2131427473;
		public static final int common_head_left = 2131427451;
		public static final int common_head_right = 2131427453;
		public static final int common_head_title_tv = 2131427456;
		public static final int common_head_view = 2131427352;
		public static final int common_layout_loading = 2131427469;
		public static final int common_layout_wiling = 2131427470;
		public static final int common_tv_clickbreak = 2131427474;
		public static final int content_edit = 2131427370;
		public static final int day = 2131427530;
		public static final int display_always = 2131427329;
		public static final int emptyProgress = 2131427457;
		public static final int emptyText = 2131427458;
		public static final int et = 2131427463;
		public static final int et_address_detail = 2131427421;
		public static final int et_chuanzhen = 2131427434;
		public static final int et_email = 2131427432;
		public static final int et_enterprise_name = 2131427359;
		public static final int et_feedback = 2131427481;
		public static final int et_guhua = 2131427431;
		public static final int et_main_variety = 2131427356;
		public static final int et_my_purchase_num = 2131427426;
		public static final int et_my_supply_num = 2131427399;
		public static final int et_note = 2131427401;
		public static final int et_phone = 2131427561;
		public static final int et_qq = 2131427433;
		public static final int et_release_contact = 2131427414;
		public static final int et_release_contact_phone = 2131427415;
		public static final int et_release_manufacturers = 2131427405;
		public static final int et_release_num = 2131427407;
		public static final int et_release_price = 2131427408;
		public static final int et_release_specifications = 2131427406;
		public static final int et_release_strage = 2131427413;
		public static final int et_search = 2131427459;
		/**
		 * The three modify-password fields are declared confirmpass, newpass, oldpass, but their
		 * values run oldpass 2131427522, newpass 2131427523, confirmpass 2131427524.
		 */
		public static final int et_user_modifypass_confirmpass = 2131427524;
		public static final int et_user_modifypass_newpass = 2131427523;
		public static final int et_user_modifypass_oldpass = 2131427522;
		public static final int et_user_pass = 2131427484;
		public static final int et_verify_core = 2131427563;
		public static final int et_your_call = 2131427353;
		public static final int et_your_name = 2131427429;
		/**
		 * forget_password is 2131427497, one after regist (2131427496). Both names also exist in
		 * StringRes with other values: 2131034296 and 2131034295.
		 */
		public static final int forget_password = 2131427497;
		public static final int fragment_content_view = 2131427351;
		/**
		 * The head_ group runs contentLayout 2131427577, arrowImageView 2131427578, progressBar
		 * 2131427579, tipsTextView 2131427580 and lastUpdatedTextView 2131427581. head_view, at
		 * 2131427602, lies outside that run.
		 */
		public static final int head_arrowImageView = 2131427578;
		public static final int head_contentLayout = 2131427577;
		public static final int head_lastUpdatedTextView = 2131427581;
		public static final int head_progressBar = 2131427579;
		public static final int head_tipsTextView = 2131427580;
		public static final int head_view = 2131427602;
		public static final int horizontal = 2131427348;
		public static final int hour = 2131427531;
		public static final int inline = 2131427341;
		public static final int iv_business_license = 2131427361;
		public static final int iv_clean_search = 2131427479;
		public static final int iv_delete_all = 2131427460;
		public static final int iv_empty = 2131427471;
		public static final int iv_entrusted = 2131427547;
		public static final int iv_head_right_hint = 2131427455;
		public static final int iv_head_right_view = 2131427454;
		public static final int iv_invalid = 2131427544;
		public static final int iv_item_bargaining = 2131427539;
		public static final int iv_my_activity_center_msg = 2131427509;
		public static final int iv_my_hint = 2131427379;
		public static final int iv_my_purchase_msg = 2131427503;
		public static final int iv_my_supply_msg = 2131427506;
		public static final int iv_organization = 2131427363;
		public static final int iv_tax_registration_certificate = 2131427365;
		public static final int iv_user_avatar = 2131427499;
		public static final int iv_welcome = 2131427435;
		/**
		 * large, normal and small are 2131427331, 2131427332 and 2131427333, grouped by value but
		 * scattered in the listing.
		 */
		public static final int large = 2131427331;
		public static final int layout = 2131427462;
		public static final int layout_search_history = 2131427478;
		public static final int layout_search_match = 2131427475;
		public static final int left = 2131427344;
		public static final int line = 2131427374;
		public static final int loading_icon = 2131427592;
		public static final int loadmore_view = 2131427590;
		public static final int loadstate_iv = 2131427594;
		public static final int loadstate_tv = 2131427593;
		/**
		 * login is 2131427495. It follows login_username (2131427493) and login_password
		 * (2131427494) in value.
		 */
		public static final int login = 2131427495;
		public static final int login_password = 2131427494;
		public static final int login_username = 2131427493;
		public static final int ls_address = 2131427423;
		public static final int ls_filter_first_degree = 2131427570;
		public static final int ls_filter_secord_degree = 2131427571;
		public static final int ls_filter_three_degree = 2131427572;
		public static final int ls_search_match = 2131427477;
		public static final int main_content_view = 2131427373;
		public static final int messenger_send_button = 2131427595;
		public static final int min = 2131427532;
		public static final int mobile_number_edit = 2131427371;
		public static final int month = 2131427529;
		public static final int never_display = 2131427330;
		public static final int normal = 2131427332;
		public static final int open_graph = 2131427334;
		public static final int options1 = 2131427525;
		public static final int options2 = 2131427526;
		public static final int options3 = 2131427527;
		public static final int optionspicker = 2131427598;
		public static final int page = 2131427335;
		public static final int progress_bar_parent = 2131427651;
		/**
		 * pullDownView (2131427428) and pull_down_view (2131427574) are two distinct constants
		 * whose spellings differ only in case and underscores.
		 */
		public static final int pullDownView = 2131427428;
		public static final int pull_down_view = 2131427574;
		public static final int pull_icon = 2131427603;
		public static final int pulldown_footer_loading = 2131427576;
		public static final int pulldown_footer_text = 2131427575;
		public static final int pullup_icon = 2131427591;
		public static final int refresh_view = 2131427486;
		public static final int refreshing_icon = 2131427604;
		public static final int regist = 2131427496;
		public static final int right = 2131427345;
		public static final int round = 2131427347;
		public static final int scrollview = 2131427383;
		public static final int shade = 2131427380;
		public static final int small = 2131427333;
		public static final int spinner = 2131427452;
		public static final int standard = 2131427339;
		/**
		 * state_iv (2131427606) and state_tv (2131427605) are separate from loadstate_iv
		 * (2131427594) and loadstate_tv (2131427593). Within each pair the tv entry has the lower
		 * value.
		 */
		public static final int state_iv = 2131427606;
		public static final int state_tv = 2131427605;
		public static final int textview = 2131427589;
		public static final int timepicker = 2131427601;
		public static final int title_bar = 2131427369;
		public static final int top = 2131427342;
		public static final int tv_about_us = 2131427515;
		public static final int tv_address_pcr = 2131427419;
		public static final int tv_change_password = 2131427514;
		public static final int tv_constact_center = 2131427485;
		public static final int tv_cur_num = 2131427398;
		public static final int tv_current_version = 2131427520;
		public static final int tv_date = 2131427556;
		public static final int tv_detail_date = 2131427425;
		public static final int tv_detail_manufacturers = 2131427388;
		public static final int tv_detail_place_of_delivery = 2131427397;
		public static final int tv_detail_price = 2131427393;
		public static final int tv_detail_pricetype = 2131427396;
		public static final int tv_detail_specifications = 2131427390;
		public static final int tv_detail_total_quantity = 2131427395;
		public static final int tv_detail_varieties = 2131427386;
		public static final int tv_dialog_content = 2131427466;
		public static final int tv_dialog_tip = 2131427465;
		public static final int tv_enterprise_address = 2131427358;
		public static final int tv_enterprise_type = 2131427355;
		public static final int tv_entrusted_content = 2131427551;
		public static final int tv_feedback = 2131427517;
		public static final int tv_focus_t1 = 2131427535;
		public static final int tv_focus_t2 = 2131427536;
		public static final int tv_focus_t3 = 2131427537;
		public static final int tv_hint = 2131427385;
		public static final int tv_hint_info = 2131427582;
		public static final int tv_hint_trade_num = 2131427550;
		public static final int tv_item_address = 2131427533;
		public static final int tv_item_filter = 2131427555;
		public static final int tv_item_name = 2131427538;
		public static final int tv_item_size = 2131427540;
		public static final int tv_item_unit = 2131427542;
		public static final int tv_item_unit_1 = 2131427541;
		public static final int tv_item_unit_size = 2131427543;
		public static final int tv_my_enterprise_information = 2131427507;
		public static final int tv_my_setting = 2131427510;
		public static final int tv_name = 2131427584;
		public static final int tv_num = 2131427557;
		public static final int tv_num_address = 2131427552;
		public static final int tv_num_title = 2131427565;
		public static final int tv_phone_number = 2131427430;
		public static final int tv_price = 2131427553;
		public static final int tv_release_delivery_date = 2131427418;
		public static final int tv_release_msg_validity = 2131427417;
		public static final int tv_release_place_of_delivery = 2131427412;
		public static final int tv_release_price_type = 2131427410;
		public static final int tv_release_purchase = 2131427501;
		public static final int tv_release_supply = 2131427504;
		public static final int tv_release_varieties = 2131427404;
		public static final int tv_search_cancel = 2131427461;
		public static final int tv_share = 2131427516;
		public static final int tv_share_qq = 2131427588;
		public static final int tv_share_weixin = 2131427585;
		public static final int tv_share_weixin_pyx = 2131427586;
		public static final int tv_share_xinlang = 2131427587;
		public static final int tv_status = 2131427366;
		public static final int tv_status_msg = 2131427367;
		public static final int tv_supplier = 2131427560;
		/**
		 * tv_title is 2131427472, while tv_title1 and tv_title2 are 2131427567 and 2131427568. The
		 * digit does not put them next to tv_title in value.
		 */
		public static final int tv_title = 2131427472;
		public static final int tv_title1 = 2131427567;
		public static final int tv_title2 = 2131427568;
		public static final int tv_total_amount = 2131427400;
		public static final int tv_total_price = 2131427558;
		public static final int tv_trade_code = 2131427545;
		public static final int tv_trade_date = 2131427546;
		public static final int tv_trade_num = 2131427566;
		public static final int tv_trade_person = 2131427554;
		public static final int tv_trade_status = 2131427549;
		public static final int tv_trade_title = 2131427559;
		public static final int tv_trade_type = 2131427564;
		public static final int tv_user_name = 2131427500;
		public static final int tv_varieties_name = 2131427427;
		public static final int tv_version_update = 2131427519;
		public static final int umeng_common_icon_view = 2131427622;
		public static final int umeng_common_notification = 2131427626;
		public static final int umeng_common_notification_controller = 2131427623;
		public static final int umeng_common_progress_bar = 2131427629;
		public static final int umeng_common_progress_text = 2131427628;
		public static final int umeng_common_rich_notification_cancel = 2131427625;
		public static final int umeng_common_rich_notification_continue = 2131427624;
		public static final int umeng_common_title = 2131427627;
		public static final int umeng_socialize_alert_body = 2131427631;
		public static final int umeng_socialize_alert_button = 2131427633;
		public static final int umeng_socialize_alert_footer = 2131427632;
		public static final int umeng_socialize_avatar_imv = 2131427613;
		public static final int umeng_socialize_bind_cancel = 2131427640;
		public static final int umeng_socialize_bind_douban = 2131427638;
		public static final int umeng_socialize_bind_no_tip = 2131427639;
		public static final int umeng_socialize_bind_qzone = 2131427634;
		public static final int umeng_socialize_bind_renren = 2131427637;
		public static final int umeng_socialize_bind_sina = 2131427636;
		public static final int umeng_socialize_bind_tel = 2131427635;
		public static final int umeng_socialize_first_area = 2131427643;
		public static final int umeng_socialize_first_area_title = 2131427642;
		public static final int umeng_socialize_follow = 2131427648;
		public static final int umeng_socialize_follow_check = 2131427649;
		public static final int umeng_socialize_follow_layout = 2131427655;
		public static final int umeng_socialize_full_alert_dialog_divider = 2131427646;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 2131427615;
		public static final int umeng_socialize_full_alert_dialog_item_status = 2131427617;
		public static final int umeng_socialize_full_alert_dialog_item_text = 2131427616;
		public static final int umeng_socialize_list_fds = 2131427610;
		public static final int umeng_socialize_list_fds_root = 2131427612;
		public static final int umeng_socialize_list_progress = 2131427611;
		public static final int umeng_socialize_list_recently_fds_root = 2131427609;
		public static final int umeng_socialize_location_ic = 2131427657;
		public static final int umeng_socialize_location_progressbar = 2131427658;
		public static final int umeng_socialize_platforms_lv = 2131427620;
		public static final int umeng_socialize_platforms_lv_second = 2131427621;
		public static final int umeng_socialize_second_area = 2131427645;
		public static final int umeng_socialize_second_area_title = 2131427644;
		public static final int umeng_socialize_share_at = 2131427659;
		public static final int umeng_socialize_share_bottom_area = 2131427654;
		public static final int umeng_socialize_share_edittext = 2131427664;
		public static final int umeng_socialize_share_image = 2131427660;
		public static final int umeng_socialize_share_info = 2131427619;
		public static final int umeng_socialize_share_location = 2131427656;
		public static final int umeng_socialize_share_previewImg = 2131427661;
		public static final int umeng_socialize_share_previewImg_progressbar = 2131427663;
		public static final int umeng_socialize_share_previewImg_remove = 2131427662;
		public static final int umeng_socialize_share_root = 2131427652;
		public static final int umeng_socialize_share_titlebar = 2131427653;
		public static final int umeng_socialize_share_word_num = 2131427665;
		public static final int umeng_socialize_shareboard_image = 2131427666;
		public static final int umeng_socialize_shareboard_pltform_name = 2131427667;
		public static final int umeng_socialize_spinner_img = 2131427668;
		public static final int umeng_socialize_spinner_txt = 2131427669;
		public static final int umeng_socialize_switcher = 2131427608;
		public static final int umeng_socialize_text_view = 2131427614;
		public static final int umeng_socialize_tipinfo = 2131427630;
		public static final int umeng_socialize_title = 2131427618;
		public static final int umeng_socialize_title_bar_leftBt = 2131427670;
		public static final int umeng_socialize_title_bar_middleTv = 2131427671;
		public static final int umeng_socialize_title_bar_middle_tab = 2131427672;
		public static final int umeng_socialize_title_bar_rightBt = 2131427675;
		public static final int umeng_socialize_title_bar_rightBt_progress = 2131427676;
		public static final int umeng_socialize_title_middle_left = 2131427673;
		public static final int umeng_socialize_title_middle_right = 2131427674;
		public static final int umeng_socialize_titlebar = 2131427647;
		public static final int umeng_update_content = 2131427680;
		public static final int umeng_update_frame = 2131427677;
		public static final int umeng_update_id_cancel = 2131427683;
		public static final int umeng_update_id_check = 2131427681;
		public static final int umeng_update_id_close = 2131427679;
		public static final int umeng_update_id_ignore = 2131427684;
		public static final int umeng_update_id_ok = 2131427682;
		public static final int umeng_update_wifi_indicator = 2131427678;
		public static final int umeng_xp_ScrollView = 2131427641;
		/**
		 * unit_2 (2131427392) has a lower value than unit_1 (2131427394), so the digit in the name
		 * gives no ordering of values.
		 */
		public static final int unit_1 = 2131427394;
		public static final int unit_2 = 2131427392;
		public static final int unknown = 2131427336;
		public static final int user_regiest_cb = 2131427511;
		public static final int user_register_protocol = 2131427512;
		public static final int vertical = 2131427349;
		public static final int view = 2131427384;
		public static final int view_address_detail = 2131427420;
		public static final int view_business_license = 2131427360;
		public static final int view_detail_date = 2131427424;
		public static final int view_detail_manufacturers = 2131427387;
		public static final int view_detail_price = 2131427391;
		public static final int view_detail_specifications = 2131427389;
		public static final int view_enterprise_address = 2131427357;
		public static final int view_enterprise_type = 2131427354;
		public static final int view_filter_content = 2131427444;
		public static final int view_filter_left = 2131427445;
		public static final int view_filter_middle = 2131427447;
		public static final int view_filter_other = 2131427573;
		public static final int view_filter_right = 2131427449;
		public static final int view_focus_item = 2131427534;
		public static final int view_focus_today = 2131427491;
		public static final int view_head_filter = 2131427443;
		public static final int view_icore_layout = 2131427483;
		public static final int view_information_focus = 2131427488;
		public static final int view_my_activity_center = 2131427508;
		public static final int view_my_pruchase = 2131427502;
		public static final int view_my_supply = 2131427505;
		public static final int view_organization = 2131427362;
		public static final int view_pager = 2131427487;
		public static final int view_push_supply = 2131427492;
		public static final int view_release_msg_validity = 2131427416;
		public static final int view_release_place_of_delivery = 2131427411;
		public static final int view_release_price_type = 2131427409;
		public static final int view_release_varieties = 2131427403;
		public static final int view_search_history = 2131427480;
		public static final int view_see_trade = 2131427548;
		public static final int view_tax_registration_certificate = 2131427364;
		public static final int view_user_info = 2131427498;
		public static final int view_version_update = 2131427518;
		/**
		 * viewpager (2131427350) and view_pager (2131427487) are different constants whose names
		 * differ only by an underscore.
		 */
		public static final int viewpager = 2131427350;
		/**
		 * Java names are case-sensitive, so webView (2131427650) and webview (2131427372) are two
		 * separate fields. A typo in case picks the other value without any compile error.
		 */
		public static final int webView = 2131427650;
		public static final int webview = 2131427372;
		/**
		 * year is 2131427528. month, day, hour and min follow at 2131427529 through 2131427532, so
		 * the five date parts are consecutive in value although declared apart.
		 */
		public static final int year = 2131427528;

		/**
		 * Empty constructor; ViewId.year is read statically as 2131427528.
		 */
		public ViewId() {
		}
	}

	/**
	 * Only two members, at 2131361792 and 2131361793.
	 */
	public static final class IntegerRes {
		/**
		 * commn_anim_duration is kept as spelled. loading_anim_duration follows it one higher in
		 * value.
		 */
		public static final int commn_anim_duration = 2131361792;
		public static final int loading_anim_duration = 2131361793;

		/**
		 * Empty constructor; IntegerRes.loading_anim_duration is read statically as 2131361793.
		 */
		public IntegerRes() {
		}
	}

	/**
	 * Its 98 members run from activity_app_layout at 2130903040 to umeng_update_dialog at
	 * 2130903137 and follow the alphabetical listing one by one. Inserting a name therefore
	 * renumbers every later entry.
	 */
	public static final class Layout {
		public static final int activity_app_layout = 2130903040;
		public static final int activity_common_fragment_layout = 2130903041;
		public static final int activity_enterprise_layout = 2130903042;
		public static final int activity_feedback = 2130903043;
		public static final int activity_focus_webview_layout = 2130903044;
		public static final int activity_main_layout = 2130903045;
		public static final int activity_my_purchase_layout = 2130903046;
		public static final int activity_purchase_detail_layout = 2130903047;
		public static final int activity_release_purchase_layout = 2130903048;
		public static final int activity_release_supply_layout = 2130903049;
		public static final int activity_search_layout = 2130903050;
		public static final int activity_select_address_layout = 2130903051;
		public static final int activity_supply_detail_layout = 2130903052;
		public static final int activity_trade_order_layout = 2130903053;
		public static final int activity_userinfo_layout = 2130903054;
		public static final int activity_welcome_layout = 2130903055;
		public static final int com_facebook_activity_layout = 2130903056;
		public static final int com_facebook_login_fragment = 2130903057;
		public static final int com_facebook_tooltip_bubble = 2130903058;
		public static final int common_base_filter_layout = 2130903059;
		public static final int common_filter_head_layout = 2130903060;
		public static final int common_head_focus_layout = 2130903061;
		public static final int common_head_iv_layout = 2130903062;
		public static final int common_head_layout = 2130903063;
		public static final int common_loading_dialog_layout = 2130903064;
		public static final int common_search_head_layout = 2130903065;
		public static final int common_webview_layout = 2130903066;
		public static final int demo_webview_layout = 2130903067;
		/**
		 * dialog_2 is 2130903068. No entry named dialog_1 exists, so the digit is just part of
		 * this name.
		 */
		public static final int dialog_2 = 2130903068;
		public static final int empty_loading = 2130903069;
		public static final int fragment_base_search_layout = 2130903070;
		public static final int fragment_change_password = 2130903071;
		public static final int fragment_class_a_layout = 2130903072;
		public static final int fragment_feedback_layout = 2130903073;
		public static final int fragment_forget_password = 2130903074;
		public static final int fragment_home = 2130903075;
		public static final int fragment_login_layout = 2130903076;
		public static final int fragment_my_layout = 2130903077;
		public static final int fragment_pulldown_layout = 2130903078;
		public static final int fragment_register_layout = 2130903079;
		public static final int fragment_search_result_layout = 2130903080;
		public static final int fragment_settings = 2130903081;
		public static final int fragment_user_modifypass_layout = 2130903082;
		public static final int include_optionspicker = 2130903083;
		public static final int include_timepicker = 2130903084;
		public static final int item_address_layout = 2130903085;
		public static final int item_focusinfo_head_layout = 2130903086;
		public static final int item_focusinfo_layout = 2130903087;
		public static final int item_order_info_layout = 2130903088;
		public static final int item_release_layout = 2130903089;
		public static final int item_select_text_layout1 = 2130903090;
		public static final int item_select_text_layout2 = 2130903091;
		public static final int item_select_text_layout3 = 2130903092;
		public static final int item_trade_layout = 2130903093;
		public static final int item_user_phone_icore_layout = 2130903094;
		public static final int layout_check_submit_info = 2130903095;
		public static final int layout_enterprise_hint = 2130903096;
		public static final int layout_filter_pulldown = 2130903097;
		public static final int layout_gama_pulldown = 2130903098;
		public static final int layout_game_pulldownfooter = 2130903099;
		public static final int layout_game_pulldownhead = 2130903100;
		public static final int layout_hint = 2130903101;
		public static final int layout_release_result = 2130903102;
		public static final int layout_release_sub_result = 2130903103;
		public static final int layout_share_list = 2130903104;
		public static final int layout_text_frame = 2130903105;
		public static final int layout_textview = 2130903106;
		/**
		 * load_more is 2130903107. ViewId.loadmore_view (2131427590) is a different constant in
		 * another class.
		 */
		public static final int load_more = 2130903107;
		public static final int messenger_button_send_blue_large = 2130903108;
		public static final int messenger_button_send_blue_round = 2130903109;
		public static final int messenger_button_send_blue_small = 2130903110;
		public static final int messenger_button_send_white_large = 2130903111;
		public static final int messenger_button_send_white_round = 2130903112;
		public static final int messenger_button_send_white_small = 2130903113;
		public static final int popupwindow_options_time = 2130903114;
		public static final int popupwindow_select_photo_layout = 2130903115;
		public static final int pw_time = 2130903116;
		/**
		 * refresh_head is 2130903117, between pw_time (2130903116) and tb_munion_aditem
		 * (2130903118).
		 */
		public static final int refresh_head = 2130903117;
		public static final int tb_munion_aditem = 2130903118;
		public static final int umeng_bak_at_list = 2130903119;
		public static final int umeng_bak_at_list_item = 2130903120;
		public static final int umeng_bak_platform_item_simple = 2130903121;
		public static final int umeng_bak_platform_selector_dialog = 2130903122;
		public static final int umeng_common_download_notification = 2130903123;
		public static final int umeng_socialize_base_alert_dialog = 2130903124;
		public static final int umeng_socialize_base_alert_dialog_button = 2130903125;
		public static final int umeng_socialize_bind_select_dialog = 2130903126;
		public static final int umeng_socialize_facebook_login_activity_layout = 2130903127;
		public static final int umeng_socialize_failed_load_page = 2130903128;
		public static final int umeng_socialize_full_alert_dialog = 2130903129;
		public static final int umeng_socialize_full_alert_dialog_item = 2130903130;
		public static final int umeng_socialize_full_curtain = 2130903131;
		public static final int umeng_socialize_oauth_dialog = 2130903132;
		public static final int umeng_socialize_post_share = 2130903133;
		public static final int umeng_socialize_shareboard_item = 2130903134;
		public static final int umeng_socialize_simple_spinner_item = 2130903135;
		public static final int umeng_socialize_titile_bar = 2130903136;
		public static final int umeng_update_dialog = 2130903137;

		/**
		 * Empty constructor; Layout.dialog_2 is read statically as 2130903068.
		 */
		public Layout() {
		}
	}

	/**
	 * Its 420 members fill 2131034112 through 2131034531. Uppercase names such as RMB, UMAppUpdate
	 * and USD are declared first because uppercase letters sort before lowercase. The values do
	 * not follow the listing. For example, app_name (2131034129) sits inside the com_facebook_
	 * run, between messenger_send_button_text (2131034128) and
	 * com_facebook_dialogloginactivity_ok_button (2131034130).
	 */
	public static final class StringRes {
		/**
		 * RMB and USD interleave with their _2 forms in value. RMB is 2131034399, USD is
		 * 2131034400, RMB_2 is 2131034401 and USD_2 is 2131034402. ton (2131034403), ton_2
		 * (2131034404) and yuan_ton (2131034405) come directly after.
		 */
		public static final int RMB = 2131034399;
		public static final int RMB_2 = 2131034401;
		/**
		 * The fourteen UM-prefixed entries occupy 2131034267 through 2131034280. UMBreak_Network
		 * is the lowest and UMUpdateCheck the highest, in an order unrelated to the listing.
		 */
		public static final int UMAppUpdate = 2131034275;
		public static final int UMBreak_Network = 2131034267;
		public static final int UMDialog_InstallAPK = 2131034279;
		public static final int UMGprsCondition = 2131034273;
		public static final int UMIgnore = 2131034277;
		public static final int UMNewVersion = 2131034269;
		public static final int UMNotNow = 2131034276;
		public static final int UMTargetSize = 2131034272;
		public static final int UMToast_IsUpdating = 2131034278;
		public static final int UMUpdateCheck = 2131034280;
		public static final int UMUpdateContent = 2131034270;
		public static final int UMUpdateNow = 2131034274;
		public static final int UMUpdateSize = 2131034271;
		public static final int UMUpdateTitle = 2131034268;
		/**
		 * USD is declared after all the UM entries because 'S' sorts after 'M'. The listing
		 * position says nothing about the value.
		 */
		public static final int USD = 2131034400;
		public static final int USD_2 = 2131034402;
		public static final int about_us = 2131034366;
		public static final int accessories = 2131034348;
		public static final int action_settings = 2131034282;
		public static final int activity_center = 2131034354;
		public static final int address = 2131034335;
		public static final int agree_protocol = 2131034313;
		public static final int app_name = 2131034129;
		public static final int bag = 2131034347;
		public static final int being_registered = 2131034306;
		public static final int being_resetpw = 2131034307;
		public static final int being_submiting = 2131034308;
		public static final int business_license = 2131034414;
		public static final int cancel = 2131034479;
		public static final int certify_fail = 2131034502;
		public static final int certify_success = 2131034501;
		public static final int certifying = 2131034503;
		public static final int change_pass = 2131034498;
		public static final int change_password = 2131034365;
		public static final int checkcode = 2131034301;
		public static final int chuanzhen = 2131034438;
		/**
		 * The com_facebook_ strings take 2131034112 through 2131034133. Two of those numbers,
		 * 2131034128 and 2131034129, belong to messenger_send_button_text and app_name.
		 */
		public static final int com_facebook_dialogloginactivity_ok_button = 2131034130;
		public static final int com_facebook_image_download_unknown_error = 2131034125;
		public static final int com_facebook_internet_permission_error_message = 2131034123;
		public static final int com_facebook_internet_permission_error_title = 2131034122;
		public static final int com_facebook_like_button_liked = 2131034113;
		public static final int com_facebook_like_button_not_liked = 2131034112;
		public static final int com_facebook_loading = 2131034121;
		public static final int com_facebook_loginview_cancel_action = 2131034120;
		public static final int com_facebook_loginview_log_in_button = 2131034115;
		public static final int com_facebook_loginview_log_in_button_long = 2131034116;
		public static final int com_facebook_loginview_log_out_action = 2131034119;
		public static final int com_facebook_loginview_log_out_button = 2131034114;
		public static final int com_facebook_loginview_logged_in_as = 2131034117;
		public static final int com_facebook_loginview_logged_in_using_facebook = 2131034118;
		public static final int com_facebook_requesterror_password_changed = 2131034131;
		public static final int com_facebook_requesterror_permissions = 2131034133;
		public static final int com_facebook_requesterror_reconnect = 2131034132;
		public static final int com_facebook_send_button_text = 2131034127;
		public static final int com_facebook_share_button_text = 2131034126;
		public static final int com_facebook_tooltip_default = 2131034124;
		public static final int commom_net_prompt = 2131034285;
		public static final int common_click_break = 2131034287;
		public static final int common_error_tip = 2131034385;
		public static final int common_no_data = 2131034408;
		public static final int common_whilingLoad = 2131034376;
		public static final int company_info = 2131034474;
		public static final int confirm = 2131034334;
		public static final int confirm_inconsistent = 2131034499;
		public static final int confirm_password = 2131034324;
		public static final int confirm_password_hint_ex = 2131034329;
		public static final int conform_supply = 2131034466;
		public static final int contact = 2131034453;
		public static final int contact_phone = 2131034456;
		public static final int contact_phone_hint = 2131034465;
		public static final int content_edit_hint = 2131034370;
		public static final int current_search_text = 2131034487;
		public static final int daily_focus_information = 2131034393;
		public static final int dealer = 2131034463;
		public static final int dealer_hint = 2131034464;
		public static final int dealer_jy = 2131034475;
		public static final int default_name = 2131034358;
		public static final int delivery_date = 2131034468;
		public static final int detail = 2131034476;
		public static final int direct_purchase = 2131034361;
		public static final int direct_supply = 2131034362;
		public static final int edition_update = 2131034372;
		public static final int email = 2131034433;
		public static final int enterprise_address = 2131034412;
		public static final int enterprise_information = 2131034353;
		public static final int enterprise_name = 2131034413;
		public static final int enterprise_type = 2131034411;
		public static final int error_no_sdcard = 2131034492;
		public static final int exit = 2131034373;
		public static final int feedback = 2131034371;
		public static final int feedback_ex = 2131034435;
		public static final int feedback_success = 2131034531;
		public static final int flickr_content = 2131034136;
		public static final int flickr_no_client = 2131034135;
		public static final int flickr_no_content = 2131034137;
		public static final int flickr_showword = 2131034134;
		public static final int forget_password = 2131034296;
		public static final int foursquare_content = 2131034140;
		public static final int foursquare_no_client = 2131034139;
		public static final int foursquare_showword = 2131034138;
		public static final int from_ablum = 2131034491;
		public static final int get_checkcode = 2131034302;
		public static final int going_supply = 2131034386;
		public static final int guhao = 2131034430;
		public static final int has_been_the_latest_version = 2131034288;
		public static final int hello_world = 2131034281;
		public static final int hint = 2131034283;
		public static final int hint_chuanzhen = 2131034437;
		/**
		 * The hint_common_enterprise entries are declared 1, pu, re, su, but their values run 1 =
		 * 2131034517, re = 2131034518, su = 2131034519, pu = 2131034520.
		 */
		public static final int hint_common_enterprise1 = 2131034517;
		public static final int hint_common_enterprise_pu = 2131034520;
		public static final int hint_common_enterprise_re = 2131034518;
		public static final int hint_common_enterprise_su = 2131034519;
		public static final int hint_contact = 2131034454;
		public static final int hint_contact_phone = 2131034455;
		public static final int hint_email = 2131034432;
		public static final int hint_enterprise = 2131034415;
		public static final int hint_enterprise_2 = 2131034311;
		public static final int hint_enterprise_3 = 2131034506;
		public static final int hint_enterprise_main = 2131034417;
		public static final int hint_enterprise_name = 2131034416;
		public static final int hint_guhao = 2131034429;
		public static final int hint_idcode = 2131034314;
		public static final int hint_manufacturers = 2131034427;
		public static final int hint_my_supply_price = 2131034461;
		public static final int hint_pass = 2131034315;
		public static final int hint_phone = 2131034316;
		public static final int hint_price = 2131034441;
		public static final int hint_purchase_num = 2131034448;
		public static final int hint_purchase_num_2 = 2131034473;
		public static final int hint_qq = 2131034434;
		public static final int hint_release_1 = 2131034510;
		public static final int hint_release_2 = 2131034507;
		public static final int hint_release_sub_1 = 2131034508;
		public static final int hint_release_sub_2 = 2131034509;
		public static final int hint_remarks = 2131034471;
		public static final int hint_specifications = 2131034440;
		public static final int hint_storage = 2131034442;
		public static final int hint_supply_num = 2131034449;
		public static final int hint_supply_num_2 = 2131034472;
		public static final int hint_your_name = 2131034428;
		public static final int home = 2131034336;
		public static final int hotline = 2131034356;
		public static final int hotline_number = 2131034359;
		/**
		 * idfcode_no_null is kept as spelled; its value is 2131034305.
		 */
		public static final int idfcode_no_null = 2131034305;
		public static final int ifcore_repeat = 2131034333;
		public static final int input_phonenumber = 2131034303;
		public static final int jacket = 2131034343;
		public static final int kakao_content = 2131034143;
		public static final int kakao_no_client = 2131034142;
		public static final int kakao_no_content = 2131034144;
		public static final int kakao_showword = 2131034141;
		public static final int landing = 2131034330;
		public static final int lately_search = 2131034486;
		public static final int line_content = 2131034150;
		public static final int line_no_client = 2131034149;
		public static final int line_no_content = 2131034151;
		public static final int line_showword = 2131034148;
		public static final int linkedin_content = 2131034154;
		public static final int linkedin_no_client = 2131034153;
		public static final int linkedin_showword = 2131034152;
		public static final int location_default = 2131034406;
		public static final int login_feedback = 2131034299;
		public static final int login_success = 2131034331;
		public static final int login_text = 2131034290;
		public static final int main_purchase = 2131034397;
		public static final int main_supply = 2131034398;
		public static final int main_variety = 2131034410;
		public static final int manufacturers = 2131034425;
		public static final int manufacturers_2 = 2131034483;
		public static final int message_number = 2131034304;
		public static final int messenger_send_button_text = 2131034128;
		public static final int mobile_number_hint = 2131034369;
		public static final int modify_fail = 2131034497;
		public static final int modify_success = 2131034496;
		public static final int msg_validity = 2131034477;
		public static final int my_purchase = 2131034350;
		public static final int my_purchase_num = 2131034459;
		public static final int my_purchase_num_hint = 2131034462;
		public static final int my_supply = 2131034352;
		public static final int my_supply_num = 2131034457;
		public static final int my_supply_num_hint = 2131034460;
		public static final int net_error = 2131034284;
		public static final int new_old_equal = 2131034500;
		public static final int new_pass_word = 2131034292;
		public static final int new_password_hint_ex = 2131034323;
		public static final int new_password_no_right = 2131034327;
		public static final int next = 2131034300;
		public static final int no_login = 2131034407;
		public static final int no_need_order = 2131034525;
		public static final int no_null = 2131034419;
		public static final int no_re_pu_order = 2131034526;
		public static final int no_re_pu_sub = 2131034529;
		public static final int no_re_su_order = 2131034527;
		public static final int no_re_su_sub = 2131034528;
		public static final int no_trade_order = 2131034530;
		public static final int number = 2131034447;
		public static final int old_password = 2131034293;
		public static final int old_password_hint_ex = 2131034322;
		public static final int old_password_no_right = 2131034326;
		public static final int organization = 2131034418;
		public static final int pass_word = 2131034291;
		public static final int password_hint_ex = 2131034328;
		public static final int person = 2131034339;
		public static final int phone_number = 2131034289;
		/**
		 * The pickerview_ strings run year 2131034387, month 2131034388, day 2131034389, hours
		 * 2131034390, minutes 2131034391 and seconds 2131034392. That is time-unit order, while
		 * the listing is alphabetical.
		 */
		public static final int pickerview_day = 2131034389;
		public static final int pickerview_hours = 2131034390;
		public static final int pickerview_minutes = 2131034391;
		public static final int pickerview_month = 2131034388;
		public static final int pickerview_seconds = 2131034392;
		public static final int pickerview_year = 2131034387;
		public static final int picture = 2131034490;
		public static final int place_of_delivery = 2131034451;
		public static final int please_agree_protocol = 2131034312;
		public static final int please_check_net = 2131034286;
		public static final int please_input_password = 2131034321;
		public static final int please_input_right_phone_num = 2131034320;
		public static final int please_input_username = 2131034319;
		public static final int please_right_password = 2131034325;
		public static final int pocket_content = 2131034157;
		public static final int pocket_no_client = 2131034156;
		public static final int pocket_showword = 2131034155;
		public static final int price = 2131034444;
		public static final int price_type = 2131034467;
		/**
		 * The four pull_to_refresh_ labels are numbered pull 2131034158, release 2131034159,
		 * refreshing 2131034160 and tap 2131034161. refreshing is declared before release, so
		 * value order and listing order disagree.
		 */
		public static final int pull_to_refresh_pull_label = 2131034158;
		public static final int pull_to_refresh_refreshing_label = 2131034160;
		public static final int pull_to_refresh_release_label = 2131034159;
		public static final int pull_to_refresh_tap_label = 2131034161;
		public static final int purchase = 2131034337;
		public static final int purchase_order_sub = 2131034489;
		public static final int qq = 2131034436;
		public static final int recommend = 2131034342;
		public static final int regist = 2131034295;
		public static final int regist_text = 2131034294;
		public static final int register_success = 2131034309;
		public static final int register_success_2 = 2131034310;
		public static final int release = 2131034478;
		public static final int release_purchase = 2131034363;
		public static final int release_supply = 2131034364;
		public static final int remarks = 2131034470;
		public static final int reset_fail = 2131034297;
		public static final int reset_success = 2131034298;
		public static final int save = 2131034421;
		public static final int search_hint_1 = 2131034422;
		public static final int search_hint_2 = 2131034423;
		public static final int see_order = 2131034523;
		public static final int see_release_1 = 2131034514;
		public static final int see_release_2 = 2131034511;
		public static final int see_release_sub_1 = 2131034516;
		public static final int see_release_sub_2 = 2131034515;
		public static final int see_sub_pu = 2131034512;
		public static final int see_sub_su = 2131034513;
		public static final int send_purchase = 2131034349;
		public static final int send_supply = 2131034351;
		public static final int service_time = 2131034357;
		public static final int servicetime = 2131034360;
		public static final int setting = 2131034355;
		public static final int share = 2131034368;
		public static final int share_to_py = 2131034367;
		public static final int shoes = 2131034346;
		public static final int skirt = 2131034344;
		public static final int sorry = 2131034524;
		public static final int specifications = 2131034439;
		public static final int stock = 2131034443;
		public static final int stock_total = 2131034469;
		public static final int storage = 2131034445;
		public static final int submit = 2131034332;
		public static final int submit_fail = 2131034505;
		public static final int submit_success = 2131034504;
		public static final int supply = 2131034338;
		public static final int supply_order_sub = 2131034488;
		public static final int supply_price_title = 2131034458;
		public static final int tab_purchase = 2131034340;
		public static final int tab_supply = 2131034341;
		public static final int tax_registration_certificate = 2131034420;
		public static final int tb_munion_tip_download_prefix = 2131034251;
		public static final int test = 2131034375;
		/**
		 * test_data1, test_data2 and test_data3 are 2131034394 through 2131034396. The next two
		 * values go to main_purchase and main_supply.
		 */
		public static final int test_data1 = 2131034394;
		public static final int test_data2 = 2131034395;
		public static final int test_data3 = 2131034396;
		public static final int title_num = 2131034480;
		public static final int title_price = 2131034481;
		public static final int title_price_total = 2131034482;
		public static final int title_purchaser = 2131034485;
		public static final int title_supplier = 2131034484;
		public static final int ton = 2131034403;
		public static final int ton_2 = 2131034404;
		public static final int total_amount = 2131034450;
		public static final int total_quantity = 2131034446;
		public static final int trade_code_title = 2131034521;
		public static final int trade_person_title = 2131034522;
		public static final int trading = 2131034452;
		public static final int trousers = 2131034345;
		public static final int tumblr_content = 2131034241;
		public static final int tumblr_no_client = 2131034240;
		public static final int tumblr_no_content = 2131034242;
		public static final int tumblr_showword = 2131034239;
		/**
		 * The umeng_common_ strings occupy 2131034252 through 2131034266, with umeng_common_icon
		 * at the top of that run.
		 */
		public static final int umeng_common_action_cancel = 2131034256;
		public static final int umeng_common_action_continue = 2131034255;
		public static final int umeng_common_action_info_exist = 2131034252;
		public static final int umeng_common_action_pause = 2131034254;
		public static final int umeng_common_download_failed = 2131034262;
		public static final int umeng_common_download_finish = 2131034263;
		public static final int umeng_common_download_notification_prefix = 2131034257;
		public static final int umeng_common_icon = 2131034266;
		public static final int umeng_common_info_interrupt = 2131034253;
		public static final int umeng_common_network_break_alert = 2131034261;
		public static final int umeng_common_patch_finish = 2131034264;
		public static final int umeng_common_pause_notification_prefix = 2131034258;
		public static final int umeng_common_silent_download_finish = 2131034265;
		public static final int umeng_common_start_download_notification = 2131034259;
		public static final int umeng_common_start_patch_notification = 2131034260;
		public static final int umeng_example_home_btn_plus = 2131034210;
		public static final int umeng_socialize_back = 2131034165;
		public static final int umeng_socialize_cancel_btn_str = 2131034213;
		public static final int umeng_socialize_comment = 2131034163;
		public static final int umeng_socialize_comment_detail = 2131034164;
		public static final int umeng_socialize_content_hint = 2131034212;
		public static final int umeng_socialize_friends = 2131034167;
		public static final int umeng_socialize_img_des = 2131034215;
		public static final int umeng_socialize_laiwang_default_content = 2131034147;
		public static final int umeng_socialize_login = 2131034178;
		public static final int umeng_socialize_login_qq = 2131034177;
		public static final int umeng_socialize_mail = 2131034217;
		public static final int umeng_socialize_msg_hor = 2131034173;
		public static final int umeng_socialize_msg_min = 2131034172;
		public static final int umeng_socialize_msg_sec = 2131034171;
		public static final int umeng_socialize_near_At = 2131034166;
		public static final int umeng_socialize_network_break_alert = 2131034162;
		public static final int umeng_socialize_send = 2131034168;
		public static final int umeng_socialize_send_btn_str = 2131034214;
		public static final int umeng_socialize_share = 2131034216;
		public static final int umeng_socialize_share_content = 2131034176;
		public static final int umeng_socialize_sina = 2131034219;
		public static final int umeng_socialize_sms = 2131034218;
		public static final int umeng_socialize_text_add_custom_platform = 2131034209;
		public static final int umeng_socialize_text_alipay_key = 2131034236;
		public static final int umeng_socialize_text_authorize = 2131034180;
		public static final int umeng_socialize_text_choose_account = 2131034179;
		public static final int umeng_socialize_text_comment_hint = 2131034184;
		public static final int umeng_socialize_text_douban_key = 2131034206;
		public static final int umeng_socialize_text_evernote_key = 2131034223;
		public static final int umeng_socialize_text_facebook_key = 2131034225;
		public static final int umeng_socialize_text_flickr_key = 2131034234;
		public static final int umeng_socialize_text_foursquare_key = 2131034231;
		public static final int umeng_socialize_text_friend_list = 2131034185;
		public static final int umeng_socialize_text_googleplus_key = 2131034238;
		public static final int umeng_socialize_text_instagram_key = 2131034227;
		public static final int umeng_socialize_text_kakao_key = 2131034237;
		/**
		 * umeng_socialize_text_laiwang_dynamic_key (2131034146) and
		 * umeng_socialize_text_laiwangdynamic_key (2131034222) are two different fields. They
		 * differ only by one underscore, so a caller must match the exact spelling to get the
		 * intended value.
		 */
		public static final int umeng_socialize_text_laiwang_dynamic_key = 2131034146;
		public static final int umeng_socialize_text_laiwang_key = 2131034145;
		public static final int umeng_socialize_text_laiwangdynamic_key = 2131034222;
		public static final int umeng_socialize_text_line_key = 2131034233;
		public static final int umeng_socialize_text_linkedin_key = 2131034230;
		public static final int umeng_socialize_text_loading_message = 2131034200;
		public static final int umeng_socialize_text_login_fail = 2131034183;
		public static final int umeng_socialize_text_pinterest_key = 2131034228;
		public static final int umeng_socialize_text_pocket_key = 2131034229;
		public static final int umeng_socialize_text_qq_key = 2131034203;
		public static final int umeng_socialize_text_qq_zone_key = 2131034204;
		public static final int umeng_socialize_text_renren_key = 2131034205;
		public static final int umeng_socialize_text_sina_key = 2131034202;
		public static final int umeng_socialize_text_tencent_key = 2131034201;
		public static final int umeng_socialize_text_tencent_no_connection = 2131034187;
		public static final int umeng_socialize_text_tencent_no_install = 2131034190;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131034188;
		public static final int umeng_socialize_text_tencent_version_no_match = 2131034189;
		public static final int umeng_socialize_text_tumblr_key = 2131034235;
		public static final int umeng_socialize_text_twitter_key = 2131034226;
		public static final int umeng_socialize_text_ucenter = 2131034182;
		public static final int umeng_socialize_text_unauthorize = 2131034181;
		public static final int umeng_socialize_text_visitor = 2131034186;
		public static final int umeng_socialize_text_waitting = 2131034191;
		public static final int umeng_socialize_text_waitting_message = 2131034199;
		public static final int umeng_socialize_text_waitting_qq = 2131034196;
		public static final int umeng_socialize_text_waitting_qzone = 2131034197;
		public static final int umeng_socialize_text_waitting_redirect = 2131034198;
		public static final int umeng_socialize_text_waitting_share = 2131034211;
		public static final int umeng_socialize_text_waitting_weixin = 2131034192;
		public static final int umeng_socialize_text_waitting_weixin_circle = 2131034193;
		public static final int umeng_socialize_text_waitting_yixin = 2131034194;
		public static final int umeng_socialize_text_waitting_yixin_circle = 2131034195;
		public static final int umeng_socialize_text_weixin_circle_key = 2131034208;
		public static final int umeng_socialize_text_weixin_key = 2131034207;
		public static final int umeng_socialize_text_whatsapp_key = 2131034232;
		public static final int umeng_socialize_text_ydnote_key = 2131034224;
		public static final int umeng_socialize_text_yixin_key = 2131034220;
		public static final int umeng_socialize_text_yixincircle_key = 2131034221;
		public static final int umeng_socialize_tip_blacklist = 2131034169;
		public static final int umeng_socialize_tip_loginfailed = 2131034170;
		public static final int umeng_socialize_ucenter_login_title_guide = 2131034174;
		public static final int umeng_socialize_ucenter_login_title_platform = 2131034175;
		public static final int unlimited = 2131034374;
		public static final int upload_photo_fail = 2131034493;
		public static final int upload_photo_success = 2131034494;
		/**
		 * The error strings interleave across names. user_login_error_1 is 2131034377,
		 * user_error_1 is 2131034378, user_re_error_1 is 2131034379, user_login_error_2 is
		 * 2131034380, user_login_error_3 is 2131034381, user_error_2 is 2131034382, and
		 * user_login_error_4 and _5 are 2131034383 and 2131034384.
		 */
		public static final int user_error_1 = 2131034378;
		public static final int user_error_2 = 2131034382;
		public static final int user_login_error_1 = 2131034377;
		public static final int user_login_error_2 = 2131034380;
		public static final int user_login_error_3 = 2131034381;
		public static final int user_login_error_4 = 2131034383;
		public static final int user_login_error_5 = 2131034384;
		public static final int user_permission = 2131034318;
		public static final int user_protocol = 2131034317;
		public static final int user_re_error_1 = 2131034379;
		public static final int userinfo = 2131034431;
		public static final int varieties = 2131034424;
		public static final int whatsapp_content = 2131034245;
		public static final int whatsapp_no_client = 2131034244;
		public static final int whatsapp_no_content = 2131034246;
		public static final int whatsapp_showword = 2131034243;
		public static final int ynote_content = 2131034249;
		public static final int ynote_no_client = 2131034248;
		public static final int ynote_no_content = 2131034250;
		public static final int ynote_showword = 2131034247;
		/**
		 * your_ ends with an underscore as declared; its value is 2131034495.
		 */
		public static final int your_ = 2131034495;
		public static final int your_feeback = 2131034426;
		public static final int your_name = 2131034409;
		public static final int yuan_ton = 2131034405;

		/**
		 * Empty constructor; StringRes.app_name is read statically as 2131034129.
		 */
		public StringRes() {
		}
	}

	/**
	 * Its 62 members fill 2131230720 through 2131230781. tooltip_bubble_text, declared near the
	 * end, holds the lowest value, and timepopwindow_anim_style holds the highest. Several names
	 * also occur in Drawable, Color or ViewId with unrelated numbers.
	 */
	public static final class Style {
		public static final int AppBaseTheme = 2131230741;
		public static final int AppTheme = 2131230742;
		/**
		 * The fourteen MessengerButton entries run 2131230727 through 2131230740. The base name
		 * and its _Blue and _White forms come first, followed by the MessengerButtonText forms. In
		 * the listing the Text forms appear first, because 'T' sorts before '_'.
		 */
		public static final int MessengerButton = 2131230727;
		public static final int MessengerButtonText = 2131230734;
		public static final int MessengerButtonText_Blue = 2131230735;
		public static final int MessengerButtonText_Blue_Large = 2131230736;
		public static final int MessengerButtonText_Blue_Small = 2131230737;
		public static final int MessengerButtonText_White = 2131230738;
		public static final int MessengerButtonText_White_Large = 2131230739;
		public static final int MessengerButtonText_White_Small = 2131230740;
		public static final int MessengerButton_Blue = 2131230728;
		public static final int MessengerButton_Blue_Large = 2131230729;
		public static final int MessengerButton_Blue_Small = 2131230730;
		public static final int MessengerButton_White = 2131230731;
		public static final int MessengerButton_White_Large = 2131230732;
		public static final int MessengerButton_White_Small = 2131230733;
		/**
		 * Theme_UMDefault (2131230752) sorts before Theme_UMDialog (2131230751) by name but is one
		 * higher in value.
		 */
		public static final int Theme_UMDefault = 2131230752;
		public static final int Theme_UMDialog = 2131230751;
		public static final int btn_select_head = 2131230771;
		/**
		 * cb_left (2131230777) and cb_right (2131230778) also exist in ViewId as 2131427381 and
		 * 2131427382.
		 */
		public static final int cb_left = 2131230777;
		public static final int cb_right = 2131230778;
		public static final int click_action = 2131230770;
		/**
		 * The com_facebook_ styles take 2131230721 through 2131230726, directly above
		 * tooltip_bubble_text at 2131230720.
		 */
		public static final int com_facebook_button = 2131230721;
		public static final int com_facebook_button_like = 2131230722;
		public static final int com_facebook_button_send = 2131230725;
		public static final int com_facebook_button_share = 2131230726;
		public static final int com_facebook_loginview_default_style = 2131230723;
		public static final int com_facebook_loginview_silver_style = 2131230724;
		public static final int common_button = 2131230767;
		public static final int custom_checkbox = 2131230764;
		public static final int detail_text = 2131230772;
		public static final int detail_title = 2131230773;
		public static final int dialog_loading = 2131230763;
		public static final int et_detail_input = 2131230774;
		public static final int et_replease_input = 2131230776;
		public static final int layout_styles_1 = 2131230780;
		public static final int popwindow_anim_style = 2131230766;
		public static final int replease_input = 2131230775;
		public static final int select_text_style = 2131230761;
		public static final int setting_text_style = 2131230760;
		/**
		 * small_divider is 2131230762 here and 2130837660 in Drawable.
		 */
		public static final int small_divider = 2131230762;
		public static final int statusBar = 2131230765;
		public static final int tab_btn = 2131230768;
		public static final int timepopwindow_anim_style = 2131230781;
		public static final int tipDialog = 2131230769;
		public static final int title_bar_style = 2131230758;
		public static final int title_text_style = 2131230759;
		public static final int tooltip_bubble_text = 2131230720;
		public static final int tv_check_info = 2131230779;
		/**
		 * The umeng_socialize_ styles run from 2131230743 to 2131230755 with Theme_UMDialog and
		 * Theme_UMDefault at 2131230751–2131230752 in the middle. umeng_socialize_divider here
		 * (2131230753) differs from Color.umeng_socialize_divider.
		 */
		public static final int umeng_socialize_action_bar_item_im = 2131230744;
		public static final int umeng_socialize_action_bar_item_tv = 2131230745;
		public static final int umeng_socialize_action_bar_itemlayout = 2131230743;
		public static final int umeng_socialize_dialog_anim_fade = 2131230749;
		public static final int umeng_socialize_dialog_animations = 2131230748;
		public static final int umeng_socialize_divider = 2131230753;
		public static final int umeng_socialize_edit_padding = 2131230755;
		public static final int umeng_socialize_list_item = 2131230754;
		public static final int umeng_socialize_popup_dialog = 2131230747;
		public static final int umeng_socialize_popup_dialog_anim = 2131230746;
		public static final int umeng_socialize_shareboard_animation = 2131230750;
		public static final int user_input_et = 2131230756;
		public static final int user_input_et_2 = 2131230757;

		/**
		 * Empty constructor; Style.AppTheme is read statically as 2131230742.
		 */
		public Style() {
		}
	}

	/**
	 * Pairs each int array of Attr values with small int constants named ArrayName_attrName, which
	 * give that attribute's position in the array. Each array lists its Attr values in ascending
	 * numeric order, so the indexes follow value and not spelling. For example, ArticleImageView
	 * is {2130771986, 2130771987, 2130771988}, which are Attr.borderRadius, Attr.type and
	 * Attr.src, hence indexes 0, 1 and 2. Adding an attribute to an array means inserting its
	 * value in order and renumbering every later index.
	 */
	public static final class Styleable {
		/**
		 * ArticleImageView_type is 1 and ArticleImageView_src is 2 because Attr.type (2130771987)
		 * is below Attr.src (2130771988), even though src is declared first here and in Attr.
		 */
		public static final int ArticleImageView_borderRadius = 0;
		public static final int ArticleImageView_src = 2;
		public static final int ArticleImageView_type = 1;
		/**
		 * Indexes follow the CircleImageView array {2130771980, 2130771981, 2130771982,
		 * 2130771983}. So border_width is 0, border_color is 1, border_overlay is 2 and fill_color
		 * is 3, which is not the order of the declarations.
		 */
		public static final int CircleImageView_civ_border_color = 1;
		public static final int CircleImageView_civ_border_overlay = 2;
		public static final int CircleImageView_civ_border_width = 0;
		public static final int CircleImageView_civ_fill_color = 3;
		/**
		 * DrawableCenterButton has one element, Attr.iconPadding (2130771985), so its only index
		 * is 0.
		 */
		public static final int DrawableCenterButton_iconPadding = 0;
		/**
		 * These three indexes belong to the HorizontalFlowLayout_LayoutParams array {2130771993,
		 * 2130771994, 2130771995}: layout_newLine is 0, layout_horizontalSpacing is 1 and
		 * layout_verticalSpacing is 2. They must not be used with the HorizontalFlowLayout array,
		 * where index 1 is verticalSpacing.
		 */
		public static final int HorizontalFlowLayout_LayoutParams_layout_horizontalSpacing = 1;
		public static final int HorizontalFlowLayout_LayoutParams_layout_newLine = 0;
		public static final int HorizontalFlowLayout_LayoutParams_layout_verticalSpacing = 2;
		/**
		 * These four index the HorizontalFlowLayout array {2130771989, 2130771990, 2130771991,
		 * 2130771992}: horizontalSpacing is 0, verticalSpacing is 1, orientation is 2 and
		 * debugDraw is 3.
		 */
		public static final int HorizontalFlowLayout_debugDraw = 3;
		public static final int HorizontalFlowLayout_horizontalSpacing = 0;
		public static final int HorizontalFlowLayout_orientation = 2;
		public static final int HorizontalFlowLayout_verticalSpacing = 1;
		/**
		 * TabWidget holds the single value of Attr.bottom_labels (2130771984), so its index is 0.
		 */
		public static final int TabWidget_bottom_labels = 0;
		/**
		 * The six like_view indexes follow the array {2130771974 … 2130771979}. foreground_color
		 * is 0, object_id is 1, object_type is 2, style is 3, auxiliary_view_position is 4 and
		 * horizontal_alignment is 5. An index of 6 or above would fall outside this array.
		 */
		public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
		public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
		public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
		public static final int com_facebook_like_view_com_facebook_object_id = 1;
		public static final int com_facebook_like_view_com_facebook_object_type = 2;
		public static final int com_facebook_like_view_com_facebook_style = 3;
		/**
		 * The login_view indexes 0 to 3 map to confirm_logout, login_text, logout_text and
		 * tooltip_mode, matching Attr values 2130771968 to 2130771971.
		 */
		public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
		public static final int com_facebook_login_view_com_facebook_login_text = 1;
		public static final int com_facebook_login_view_com_facebook_logout_text = 2;
		public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
		/**
		 * The profile_picture_view array has two elements: preset_size (2130771972) at 0 and
		 * is_cropped (2130771973) at 1.
		 */
		public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
		public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
		/**
		 * Unlike the int fields above, these arrays are not compile-time constants. They are
		 * created when Styleable is first initialized and read at run time. Their elements are
		 * written as literals rather than as references to Attr fields, so a changed Attr value
		 * does not reach them without a matching edit here.
		 */
		public static final int[] ArticleImageView = new int[] {2130771986, 2130771987, 2130771988};
		/**
		 * Four elements, Attr.civ_border_width through Attr.civ_fill_color, in ascending value
		 * order. This order is what fixes the CircleImageView_ indexes 0 to 3.
		 */
		public static final int[] CircleImageView = new int[] {2130771980, 2130771981, 2130771982, 2130771983};
		public static final int[] DrawableCenterButton = new int[] {2130771985};
		/**
		 * Four elements, Attr.horizontalSpacing, verticalSpacing, orientation and debugDraw in
		 * that order. The separate LayoutParams array below holds the three layout_ values.
		 */
		public static final int[] HorizontalFlowLayout = new int[] {2130771989, 2130771990, 2130771991, 2130771992};
		public static final int[] HorizontalFlowLayout_LayoutParams = new int[] {2130771993, 2130771994, 2130771995};
		public static final int[] TabWidget = new int[] {2130771984};
		/**
		 * The longest array, with six elements. Its values are Attr.com_facebook_foreground_color
		 * through Attr.com_facebook_horizontal_alignment, the contiguous block 2130771974 to
		 * 2130771979.
		 */
		public static final int[] com_facebook_like_view = new int[] {2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979};
		/**
		 * The login_view array holds the four lowest Attr values, 2130771968 to 2130771971. The
		 * profile_picture_view array on the next line continues at 2130771972, so together with
		 * like_view the three arrays cover all twelve com_facebook_ attributes once each.
		 */
		public static final int[] com_facebook_login_view = new int[] {2130771968, 2130771969, 2130771970, 2130771971};
		public static final int[] com_facebook_profile_picture_view = new int[] {2130771972, 2130771973};

		/**
		 * Empty constructor; Styleable.TabWidget is read statically and holds the single value
		 * 2130771984.
		 */
		public Styleable() {
		}
	}
}
