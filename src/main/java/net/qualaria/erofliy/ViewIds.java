package net.qualaria.erofliy;

/**
 * The generated R's values under the names that Accor and HorizontalNumberProgressBar read.
 */
public final class ViewIds {

    public static final class Ids {
        public static final int nav_layout = R.id.nav_layout;
        public static final int toolbar_main = R.id.toolbar_main;
        public static final int tv_newest = R.id.tv_newest;
        public static final int tv_featured = R.id.tv_featured;
        public static final int tv_70s = R.id.tv_70s;
        public static final int tv_80s = R.id.tv_80s;
        public static final int tv_90s = R.id.tv_90s;
        public static final int tv_2000s = R.id.tv_2000s;
        public static final int tv_usa = R.id.tv_usa;
        public static final int tv_france = R.id.tv_france;
        public static final int tv_germany = R.id.tv_germany;
        public static final int tv_italy = R.id.tv_italy;
        public static final int tv_action = R.id.tv_action;
        public static final int tv_adventure = R.id.tv_adventure;
        public static final int tv_comedy = R.id.tv_comedy;
        public static final int tv_horror = R.id.tv_horror;
        public static final int tv_romance = R.id.tv_romance;
        public static final int tv_scifi = R.id.tv_scifi;
        public static final int tv_thriller = R.id.tv_thriller;
    }

    public static final class Styleable {
        public static final int[] HorizontalNumberProgressBar = R.styleable.HorizontalNumberProgressBar;
    }
}
