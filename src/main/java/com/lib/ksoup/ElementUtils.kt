package com.lib.ksoup

import org.jsoup.nodes.Element

/** The first element under (or being) element that matches query, or null. */
fun selectFirst(element: Element, query: String): Element? = element.selectFirst(query)

/** The text trimmed when trim is true, else as it is. */
fun trim(text: String?, trim: Boolean): String? = if (trim) text?.trim() else text
