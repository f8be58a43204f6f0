// Stands in for org.jsoup.Jsoup (shrunk name org.a.c_2).
package org.a;

import org.jsoup.Jsoup;

public final class c_2 {
    private c_2() {
    }

    /** A connection to url; hands on to Jsoup.connect. */
    public static a_2 a(String url) {
        return new a_2(Jsoup.connect(url));
    }
}
