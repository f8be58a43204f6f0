/*
 * Holds the element a template was filled from. Only code in this module can set it, so the
 * delegates of any subclass read whatever Ksoup last assigned.
 */
package com.lib.ksoup

import org.jsoup.nodes.Element

/**
 * A template filled from HTML: query selects the elements it is made from, and each filled
 * instance holds its element for its delegates to read. Subclasses need a no-argument
 * constructor, since lists are filled with new instances of the template's class.
 */
open class BaseKsoup(val query: String) {

    /** The element this instance was filled from; null until filled. */
    var element: Element? = null
        internal set

}
