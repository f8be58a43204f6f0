/*
 * Reads the href through HtmlExtractKt.extractLink from the owning template's filled element on
 * every read, with trimming on; nothing is cached.
 */
package com.lib.ksoup

import com.telmetro.core.extract.HtmlExtractKt
import kotlin.reflect.KProperty

/**
 * A property holding the trimmed href of the first match of query; null when not filled or
 * nothing matches.
 */
class LinkDelegate(private val query: String) {

    operator fun getValue(thisRef: BaseKsoup, property: KProperty<*>): String? =
        thisRef.element?.let { HtmlExtractKt.extractLink(it, query, true) }

}
