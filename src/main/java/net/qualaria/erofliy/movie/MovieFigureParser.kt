package net.qualaria.erofliy.movie

class MovieFigureParser : com.b.a.b_2("figure") {

    val movieLink: String? by com.b.a.a.b_2("a")
    /**
     * The poster and title come from the src and alt of one "a > img" element.
     */
    val moviePoster: String? by com.b.a.a.a_2("a > img", "src")
    val movieTitle: String? by com.b.a.a.a_2("a > img", "alt")

}
