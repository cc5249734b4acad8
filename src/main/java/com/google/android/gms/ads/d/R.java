package com.google.android.gms.ads.d;

public final class R {
    /**
     * Resource identifiers.
     */
    public static final class drawable {
        public static final int s1 = 2131230738;

        public static final int s2 = 2131230739;

        public static final int s3 = 2131230740;

        public static final int s4 = 2131230741;

        public static final int s5 = 2131230742;

        public static final int s6 = 2131230743;

        public static final int s7 = 2131230744;
    }
}
