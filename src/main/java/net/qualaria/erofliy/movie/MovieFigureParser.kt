/*
 * Reads a movie's link, poster source and title from an HTML figure's anchor and image.
 */
package net.qualaria.erofliy.movie

class MovieFigureParser : com.lib.ksoup.BaseKsoup("figure") {

    val movieLink: String? by com.lib.ksoup.LinkDelegate("a")
    val moviePoster: String? by com.lib.ksoup.AttrDelegate("a > img", "src")
    val movieTitle: String? by com.lib.ksoup.AttrDelegate("a > img", "alt")

}
