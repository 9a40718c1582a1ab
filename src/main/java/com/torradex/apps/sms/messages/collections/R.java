package com.torradex.apps.sms.messages.collections;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int actionbar_background_end = 0x7f05001b;

        public static int actionbar_background_start = 0x7f05001c;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int actionbar_background = 0x7f07005d;

        public static int atomicorangebg = 0x7f07005e;

        public static int background = 0x7f070061;

        public static int catsquare = 0x7f07006c;

        public static int copy = 0x7f070080;

        public static int dashboard_bar_shadow = 0x7f070081;

        public static int greyrect = 0x7f07008c;

        public static int hearticon = 0x7f07008d;

        public static int holder = 0x7f07008e;

        public static int ic_enter_arrow = 0x7f07008f;

        public static int ic_enter_arrow_brown = 0x7f070090;

        public static int ic_launcher_background = 0x7f070093;

        public static int ic_launcher_foreground = 0x7f070094;

        public static int ic_share_atomic = 0x7f070098;

        public static int iconbg = 0x7f070099;

        public static int leftarrow = 0x7f07009b;

        public static int marginroundrect = 0x7f07009c;

        public static int rightarrow = 0x7f0700b0;

        public static int roundrect = 0x7f0700b1;

        public static int search_text_bg = 0x7f0700b2;

        public static int smsoval = 0x7f0700b3;

        public static int smssquare = 0x7f0700b4;

        public static int star_selected = 0x7f0700b5;

        public static int star_unselected = 0x7f0700b6;

        public static int titlebg = 0x7f0700b7;
    }

    public static final class id {
        private id() {
        }

        public static int adholder = 0x7f08004d;

        public static int adpanel = 0x7f080050;

        public static int adpanel_wrapper = 0x7f080051;

        public static int awesomepager = 0x7f080060;

        public static int bottombar = 0x7f080069;

        public static int categoryitemlayout = 0x7f080072;

        public static int categoryname = 0x7f080073;

        public static int cattitle = 0x7f080074;

        public static int center = 0x7f080075;

        public static int fab = 0x7f0800ac;

        public static int facebookcatparent = 0x7f0800ad;

        public static int fbshare = 0x7f0800ae;

        public static int imageView1 = 0x7f0800c8;

        public static int imageView2 = 0x7f0800c9;

        public static int it = 0x7f0800cc;

        public static int l = 0x7f0800d1;

        public static int nexticon = 0x7f0800eb;

        public static int nofav = 0x7f0800ec;

        public static int page = 0x7f0800f7;

        public static int previcon = 0x7f080103;

        public static int quotecategories = 0x7f08010b;

        public static int quotelist = 0x7f08010c;

        public static int quotetext = 0x7f08010d;

        public static int rr = 0x7f080117;

        public static int scrollView1 = 0x7f080121;

        public static int search = 0x7f080123;

        public static int shadowimage = 0x7f080131;

        public static int shareicon = 0x7f080132;

        public static int skip = 0x7f080138;

        public static int textView1 = 0x7f080164;

        public static int thoughtpanelparent = 0x7f080169;

        public static int tip = 0x7f08016b;

        public static int titletext = 0x7f08016f;

        public static int top = 0x7f080171;

        public static int topbar = 0x7f080173;

        public static int white_box = 0x7f080184;
    }

    public static final class layout {
        private layout() {
        }

        public static int atmcheckbox = 0x7f0b001d;

        public static int atmsmscategorieslist = 0x7f0b001e;

        public static int atmsmscategoryitem = 0x7f0b001f;

        public static int atmsmsdisplaypanel = 0x7f0b0020;

        public static int atmsmsitem = 0x7f0b0021;

        public static int atmsmslayout = 0x7f0b0022;

        public static int atmsmslist = 0x7f0b0023;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 0x7f0c0000;

        public static int ic_launcher_background = 0x7f0c0001;

        public static int ic_launcher_foreground = 0x7f0c0002;

        public static int ic_launcher_round = 0x7f0c0003;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f0d001d;

        public static int cat_title = 0x7f0d0020;

        public static int neverask = 0x7f0d003b;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 0x7f0e0007;
    }
}
