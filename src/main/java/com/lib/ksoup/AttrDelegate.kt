/*
 * Reads the attribute through HtmlExtractKt.extractAttr from the owning template's filled element
 * on every read, with trimming always on; nothing is cached.
 */
package com.lib.ksoup

import com.telmetro.core.extract.HtmlExtractKt
import kotlin.reflect.KProperty

/**
 * A property holding the trimmed attribute attr of the first match of query; null when not
 * filled or nothing matches.
 */
class AttrDelegate(private val query: String, private val attr: String) {

    operator fun getValue(thisRef: BaseKsoup, property: KProperty<*>): String? =
        thisRef.element?.let { HtmlExtractKt.extractAttr(it, query, attr, true) }

}
