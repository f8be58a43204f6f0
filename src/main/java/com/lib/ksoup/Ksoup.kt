/*
 * Wraps one element. from points a template at that element itself, so the template's delegates
 * query it directly, while fromList leaves making one instance per match to
 * HtmlExtractKt.extractList.
 */
package com.lib.ksoup

import com.telmetro.core.extract.HtmlExtractKt
import org.jsoup.nodes.Element

/**
 * Fills templates from one element (usually a whole document).
 */
class Ksoup(private val element: Element) {

    /** Fills the template from this element. */
    fun from(template: BaseKsoup) {
        template.element = element
    }

    /** One new instance of the template's class for each match of its query. */
    fun <T : BaseKsoup> fromList(template: T): List<T> = HtmlExtractKt.extractList(element, template)

}
