package androidx.viewpager;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static int alpha = 0x7f010000;
        public static int font = 0x7f010004;
        public static int fontProviderAuthority = 0x7f010005;
        public static int fontProviderCerts = 0x7f010006;
        public static int fontProviderFetchStrategy = 0x7f010007;
        public static int fontProviderFetchTimeout = 0x7f010008;
        public static int fontProviderPackage = 0x7f010009;
        public static int fontProviderQuery = 0x7f01000a;
        public static int fontStyle = 0x7f01000b;
        public static int fontVariationSettings = 0x7f01000c;
        public static int fontWeight = 0x7f01000d;
        public static int ttcIndex = 0x7f010011;
    }

    public static final class color {
        private color() {}
        public static int notification_action_color_filter = 0x7f03000f;
        public static int notification_icon_bg_color = 0x7f030010;
        public static int ripple_material_light = 0x7f030011;
        public static int secondary_text_default_material_light = 0x7f030012;
    }

    public static final class dimen {
        private dimen() {}
        public static int compat_button_inset_horizontal_material = 0x7f040002;
        public static int compat_button_inset_vertical_material = 0x7f040003;
        public static int compat_button_padding_horizontal_material = 0x7f040004;
        public static int compat_button_padding_vertical_material = 0x7f040005;
        public static int compat_control_corner_material = 0x7f040006;
        public static int compat_notification_large_icon_max_height = 0x7f040007;
        public static int compat_notification_large_icon_max_width = 0x7f040008;
        public static int notification_action_icon_size = 0x7f040009;
        public static int notification_action_text_size = 0x7f04000a;
        public static int notification_big_circle_margin = 0x7f04000b;
        public static int notification_content_margin_start = 0x7f04000c;
        public static int notification_large_icon_height = 0x7f04000d;
        public static int notification_large_icon_width = 0x7f04000e;
        public static int notification_main_column_padding_top = 0x7f04000f;
        public static int notification_media_narrow_margin = 0x7f040010;
        public static int notification_right_icon_size = 0x7f040011;
        public static int notification_right_side_padding_top = 0x7f040012;
        public static int notification_small_icon_background_padding = 0x7f040013;
        public static int notification_small_icon_size_as_large = 0x7f040014;
        public static int notification_subtext_size = 0x7f040015;
        public static int notification_top_pad = 0x7f040016;
        public static int notification_top_pad_large_text = 0x7f040017;
    }

    public static final class drawable {
        private drawable() {}
        public static int notification_action_background = 0x7f05002d;
        public static int notification_bg = 0x7f05002e;
        public static int notification_bg_low = 0x7f05002f;
        public static int notification_bg_low_normal = 0x7f050030;
        public static int notification_bg_low_pressed = 0x7f050031;
        public static int notification_bg_normal = 0x7f050032;
        public static int notification_bg_normal_pressed = 0x7f050033;
        public static int notification_icon_background = 0x7f050034;
        public static int notification_template_icon_bg = 0x7f050035;
        public static int notification_template_icon_low_bg = 0x7f050036;
        public static int notification_tile_bg = 0x7f050037;
        public static int notify_panel_notification_icon_bg = 0x7f050038;
    }

    public static final class id {
        private id() {}
        public static int action_container = 0x7f060023;
        public static int action_divider = 0x7f060024;
        public static int action_image = 0x7f060025;
        public static int action_text = 0x7f060026;
        public static int actions = 0x7f060027;
        public static int async = 0x7f06002a;
        public static int blocking = 0x7f06002d;
        public static int chronometer = 0x7f060037;
        public static int forever = 0x7f060044;
        public static int icon = 0x7f060045;
        public static int icon_group = 0x7f060046;
        public static int info = 0x7f06004e;
        public static int italic = 0x7f06004f;
        public static int line1 = 0x7f060051;
        public static int line3 = 0x7f060052;
        public static int normal = 0x7f060055;
        public static int notification_background = 0x7f060056;
        public static int notification_main_column = 0x7f060057;
        public static int notification_main_column_container = 0x7f060058;
        public static int right_icon = 0x7f06005f;
        public static int right_side = 0x7f060060;
        public static int tag_transition_group = 0x7f06006c;
        public static int tag_unhandled_key_event_manager = 0x7f06006d;
        public static int tag_unhandled_key_listeners = 0x7f06006e;
        public static int text = 0x7f06006f;
        public static int text2 = 0x7f060070;
        public static int time = 0x7f060071;
        public static int title = 0x7f060072;
    }

    public static final class integer {
        private integer() {}
        public static int status_bar_notification_info_maxnum = 0x7f070001;
    }

    public static final class layout {
        private layout() {}
        public static int notification_action = 0x7f080005;
        public static int notification_action_tombstone = 0x7f080006;
        public static int notification_template_custom_big = 0x7f080007;
        public static int notification_template_icon_group = 0x7f080008;
        public static int notification_template_part_chronometer = 0x7f080009;
        public static int notification_template_part_time = 0x7f08000a;
    }

    public static final class string {
        private string() {}
        public static int status_bar_notification_info_overflow = 0x7f0a001d;
    }

    public static final class style {
        private style() {}
        public static int TextAppearance_Compat_Notification = 0x7f0b0002;
        public static int TextAppearance_Compat_Notification_Info = 0x7f0b0003;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f0b0004;
        public static int TextAppearance_Compat_Notification_Time = 0x7f0b0005;
        public static int TextAppearance_Compat_Notification_Title = 0x7f0b0006;
        public static int Widget_Compat_NotificationActionContainer = 0x7f0b0007;
        public static int Widget_Compat_NotificationActionText = 0x7f0b0008;
    }

    public static final class styleable {
        private styleable() {}
        public static int[] ColorStateListItem = { 0x10101a5, 0x101031f, 0x7f010000 };
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_alpha = 2;
        public static int[] FontFamily = {
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a
        };
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int[] FontFamilyFont = {
            0x1010532, 0x1010533, 0x101053f, 0x101056f,
            0x1010570, 0x7f010004, 0x7f01000b, 0x7f01000c,
            0x7f01000d, 0x7f010011
        };
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] GradientColor = {
            0x101019d, 0x101019e, 0x10101a1, 0x10101a2,
            0x10101a3, 0x10101a4, 0x1010201, 0x101020b,
            0x1010510, 0x1010511, 0x1010512, 0x1010513
        };
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_type = 2;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int[] GradientColorItem = {
            0x10101a5, 0x1010514
        };
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
    }
}
