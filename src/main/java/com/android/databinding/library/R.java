package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356};
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903349, 2130903357, 2130903358, 2130903359, 2130903913};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755301;
        public static final int TextAppearance_Compat_Notification_Info = 2131755302;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755303;
        public static final int TextAppearance_Compat_Notification_Time = 2131755304;
        public static final int TextAppearance_Compat_Notification_Title = 2131755305;
        public static final int Widget_Compat_NotificationActionContainer = 2131755471;
        public static final int Widget_Compat_NotificationActionText = 2131755472;

        private style() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131689655;

        private string() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427407;
        public static final int notification_action_tombstone = 2131427408;
        public static final int notification_template_custom_big = 2131427409;
        public static final int notification_template_icon_group = 2131427410;
        public static final int notification_template_part_chronometer = 2131427411;
        public static final int notification_template_part_time = 2131427412;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296270;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 2131230757;
        public static final int action_divider = 2131230759;
        public static final int action_image = 2131230761;
        public static final int action_text = 2131230768;
        public static final int actions = 2131230771;
        public static final int async = 2131230788;
        public static final int blocking = 2131230798;
        public static final int chronometer = 2131230817;
        public static final int dataBinding;
        public static final int forever = 2131230879;
        public static final int icon = 2131230891;
        public static final int icon_group = 2131230893;
        public static final int info = 2131230903;
        public static final int italic = 2131230905;
        public static final int line1 = 2131230934;
        public static final int line3 = 2131230935;
        public static final int normal = 2131230961;
        public static final int notification_background = 2131230962;
        public static final int notification_main_column = 2131230963;
        public static final int notification_main_column_container = 2131230964;
        public static final int right_icon = 2131230997;
        public static final int right_side = 2131230998;
        public static final int text = 2131231065;
        public static final int text2 = 2131231066;
        public static final int time = 2131231107;
        public static final int title = 2131231108;

        static {
            dataBinding = 2131230830;
        }

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165319;
        public static final int notification_bg = 2131165320;
        public static final int notification_bg_low = 2131165321;
        public static final int notification_bg_low_normal = 2131165322;
        public static final int notification_bg_low_pressed = 2131165323;
        public static final int notification_bg_normal = 2131165324;
        public static final int notification_bg_normal_pressed = 2131165325;
        public static final int notification_icon_background = 2131165326;
        public static final int notification_template_icon_bg = 2131165327;
        public static final int notification_template_icon_low_bg = 2131165328;
        public static final int notification_tile_bg = 2131165329;
        public static final int notify_panel_notification_icon_bg = 2131165330;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099726;
        public static final int compat_button_inset_vertical_material = 2131099727;
        public static final int compat_button_padding_horizontal_material = 2131099728;
        public static final int compat_button_padding_vertical_material = 2131099729;
        public static final int compat_control_corner_material = 2131099730;
        public static final int notification_action_icon_size = 2131100586;
        public static final int notification_action_text_size = 2131100587;
        public static final int notification_big_circle_margin = 2131100588;
        public static final int notification_content_margin_start = 2131100589;
        public static final int notification_large_icon_height = 2131100590;
        public static final int notification_large_icon_width = 2131100591;
        public static final int notification_main_column_padding_top = 2131100592;
        public static final int notification_media_narrow_margin = 2131100593;
        public static final int notification_right_icon_size = 2131100594;
        public static final int notification_right_side_padding_top = 2131100595;
        public static final int notification_small_icon_background_padding = 2131100596;
        public static final int notification_small_icon_size_as_large = 2131100597;
        public static final int notification_subtext_size = 2131100598;
        public static final int notification_top_pad = 2131100599;
        public static final int notification_top_pad_large_text = 2131100600;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034399;
        public static final int notification_icon_bg_color = 2131034400;
        public static final int ripple_material_light = 2131034470;
        public static final int secondary_text_default_material_light = 2131034473;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130903349;
        public static final int fontProviderAuthority = 2130903351;
        public static final int fontProviderCerts = 2130903352;
        public static final int fontProviderFetchStrategy = 2130903353;
        public static final int fontProviderFetchTimeout = 2130903354;
        public static final int fontProviderPackage = 2130903355;
        public static final int fontProviderQuery = 2130903356;
        public static final int fontStyle = 2130903357;
        public static final int fontWeight = 2130903359;

        private attr() {
        }
    }
}
