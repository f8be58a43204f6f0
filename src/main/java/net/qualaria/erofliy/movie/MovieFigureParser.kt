package net.qualaria.erofliy.movie

class MovieFigureParser : com.lib.ksoup.BaseKsoup("figure") {

    @get:JvmName("getMovieLink2")
    val movieLink: String? by com.lib.ksoup.LinkDelegate("a")
    /**
     * The poster and title come from the src and alt of one "a > img" element.
     */
    @get:JvmName("getMoviePoster2")
    val moviePoster: String? by com.lib.ksoup.AttrDelegate("a > img", "src")
    @get:JvmName("getMovieTitle2")
    val movieTitle: String? by com.lib.ksoup.AttrDelegate("a > img", "alt")

}
