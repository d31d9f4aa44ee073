package com.sylavel.app;

public final class R {
    private R() {
    }

    public static final class bool {
        public static int enableNotification = 2130968578;

        private bool() {
        }
    }

    public static final class color {
        public static int backgroundColor = 2131034141;
        public static int ic_launcher_background = 2131034219;
        public static int colorPrimary = 2131034169;
        public static int colorPrimaryDark = 2131034170;
        public static int colorAccent = 2131034168;
        public static int navigationColor = 2131034874;
        public static int navigationColorDark = 2131034875;
        public static int brandBlue = 2131034146;
        public static int brandBlueDark = 2131034147;
        public static int brandInk = 2131034148;
        public static int brandInkSoft = 2131034149;
        public static int textPrimary = 2131034905;
        public static int textSecondary = 2131034906;
        public static int textOnPrimary = 2131034904;
        public static int success = 2131034894;
        public static int warning = 2131034909;
        public static int surface = 2131034895;
        public static int surfaceMuted = 2131034897;
        public static int surfaceBorder = 2131034896;
        public static int offlineBanner = 2131034878;
        public static int offlineBannerInk = 2131034879;

        private color() {
        }
    }

    public static final class drawable {
        public static int splash = 2131165428;
        public static int splash_window = 2131165429;
        public static int ic_search = 2131165348;
        public static int ic_offline = 2131165346;
        public static int bg_pill = 2131165306;
        public static int bg_pill_verified = 2131165308;
        public static int bg_pill_featured = 2131165307;
        public static int ic_chevron = 2131165333;
        public static int ic_phone = 2131165347;
        public static int ic_whatsapp = 2131165353;
        public static int ic_email = 2131165337;
        public static int ic_web = 2131165352;
        public static int ic_directions = 2131165336;
        public static int ic_check = 2131165332;
        public static int ic_star = 2131165351;
        public static int bg_card = 2131165305;
        public static int bg_search = 2131165309;

        private drawable() {
        }
    }

    public static final class id {
        public static int toolbar = 2131231217;
        public static int offlineBanner = 2131231064;
        public static int bannerText = 2131230811;
        public static int refresh = 2131231107;
        public static int emptyState = 2131230910;
        public static int recycler = 2131231106;
        public static int emptyText = 2131230911;
        public static int syncStatus = 2131231180;
        public static int aboutHeader = 2131230734;
        public static int searchInput = 2131231127;
        public static int name = 2131231044;
        public static int category = 2131230834;
        public static int tagline = 2131231195;
        public static int verifiedPill = 2131231237;
        public static int featuredPill = 2131230921;
        public static int description = 2131230878;
        public static int location = 2131230983;
        public static int hoursHeader = 2131230955;
        public static int hours = 2131230954;
        public static int contactHeader = 2131230856;
        public static int contactList = 2131230857;
        public static int retryButton = 2131231109;
        public static int openOnlineButton = 2131231067;
        public static int actionsRow = 2131230791;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_splash = 2131427358;
        public static int activity_offline_stores = 2131427357;
        public static int activity_business_detail = 2131427356;
        public static int item_business = 2131427379;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558402;
        public static int ic_launcher_foreground = 2131558401;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int stores_seed = 2131689472;

        private raw() {
        }
    }

    public static final class string {
        public static int appName = 2131755044;
        public static int splashTagline = 2131755211;
        public static int splashLoading = 2131755210;
        public static int offlineTitle = 2131755192;
        public static int offlineBanner = 2131755183;
        public static int offlineSearchHint = 2131755191;
        public static int offlineRetry = 2131755190;
        public static int offlineEmpty = 2131755186;
        public static int offlineNoMatches = 2131755189;
        public static int offlineLastSync = 2131755187;
        public static int offlineCount = 2131755185;
        public static int offlineNeverSynced = 2131755188;
        public static int offlineBrowse = 2131755184;
        public static int badgeVerified = 2131755049;
        public static int badgeFeatured = 2131755048;
        public static int sectionAbout = 2131755204;
        public static int sectionLocation = 2131755207;
        public static int sectionHours = 2131755206;
        public static int sectionContact = 2131755205;
        public static int actionCall = 2131755035;
        public static int actionWhatsApp = 2131755042;
        public static int actionEmail = 2131755037;
        public static int actionWebsite = 2131755041;
        public static int actionDirections = 2131755036;
        public static int actionOpenOnline = 2131755039;
        public static int actionRefresh = 2131755040;
        public static int actionGoBack = 2131755038;
        public static int launchUrl = 2131755079;
        public static int orientation = 2131755193;
        public static int assetStatements = 2131755047;
        public static int providerAuthority = 2131755199;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme_Splash = 2131820556;
        public static int AppTheme = 2131820555;
        public static int AppToolbar = 2131820557;
        public static int TextTitle = 2131821080;
        public static int TextBody = 2131821078;
        public static int TextMeta = 2131821079;
        public static int CardSurface = 2131820841;

        private style() {
        }
    }

    public static final class xml {
        public static int data_extraction_rules = 2131951616;
        public static int filepaths = 2131951617;

        private xml() {
        }
    }
}
