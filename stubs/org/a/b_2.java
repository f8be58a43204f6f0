// Stands in for org.jsoup.Connection.Response (shrunk name here org.a.b_2): wraps the real response.
package org.a;

import java.io.IOException;

import org.a.c.i;
import org.jsoup.Connection;

public final class b_2 {
    private final Connection.Response response;

    b_2(Connection.Response response) {
        this.response = response;
    }

    /** parse: the page as a document. */
    public i b() throws IOException {
        return new i(response.parse());
    }
}
