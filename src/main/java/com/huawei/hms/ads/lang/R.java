package com.huawei.hms.ads.lang;

/**
 * Resource identifiers referenced from Java code.
 */
public final class R {

    private R() {
    }

    public static final class color {
        public static final int emui_color_bg = 0x7f04002d;

        public static final int hiad_activie_app_desc_color = 0x7f040045;
        public static final int hiad_open_btn_normal_bg = 0x7f040076;


        public static final int hiad_open_btn_pressed_bg = 0x7f040077;
        public static final int hiad_whythisad_root_bg = 0x7f04008a;
        private color() {

        }
    }
}
