/*
 * Pulls values from a jsoup element tree: the first element matching a query gives its text or one
 * attribute, or null when nothing matches, while extractList builds one new object of the
 * template's class per match.
 */
package com.telmetro.core.extract;

import com.lib.ksoup.BaseKsoup;
import com.lib.ksoup.ElementUtilsKt;
import com.lib.ksoup.Ksoup;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

/**
 * 手动提取
 */
public final class HtmlExtractKt {
    /**
     * A matched element that lacks the attribute yields jsoup's empty string, which is still
     * passed to trim, so null means only that the query matched nothing.
     */
    public static final String extractAttr(Element element, String query, String attr, boolean trim) {
        Element selectFirst = ElementUtilsKt.selectFirst(element, query);
        if (selectFirst != null) {
            return ElementUtilsKt.trim(selectFirst.attr(attr), trim);
        }
        return null;
    }

    public static final String extractText(Element element, String query, boolean trim) {
        Element selectFirst = ElementUtilsKt.selectFirst(element, query);
        if (selectFirst != null) {
            return ElementUtilsKt.trim(selectFirst.text(), trim);
        }
        return null;
    }

    public static final <T> List<T> extractList(Element element, BaseKsoup template) throws IllegalAccessException, InstantiationException {
        List<T> list = new ArrayList<>();
        // An empty match set returns an empty list.
        for (Element match : element.select(template.getQuery())) {
            // a fresh instance of the template's own class is filled for every match
            Class<?> templateClass = template.getClass();
            // newInstance needs a reachable no-argument constructor; otherwise its checked
            // exception escapes and the partly built list is discarded.
            BaseKsoup instance = (BaseKsoup) templateClass.newInstance();
            new Ksoup(match).from(instance);
            list.add((T) instance);
        }
        return list;
    }

    public static final String extractLink(Element element, String query, boolean trim) {
        return extractAttr(element, query, "href", trim);
    }
}
