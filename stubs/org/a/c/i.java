// Stands in for org.jsoup.nodes.Document (shrunk name org.a.c.i): a real Document holding the
// nodes of a parsed page.
package org.a.c;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;

public class i extends Document {
    /** Takes over the nodes and settings of parsed. */
    public i(Document parsed) {
        super(parsed.location());
        outputSettings(parsed.outputSettings());
        quirksMode(parsed.quirksMode());
        parser(parsed.parser());
        for (Node node : new ArrayList<>(parsed.childNodes())) {
            appendChild(node);
        }
    }
}
