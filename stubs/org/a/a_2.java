// Stands in for org.jsoup.Connection (shrunk name here org.a.a_2): wraps the real connection.
package org.a;

import java.io.IOException;

import org.jsoup.Connection;

public final class a_2 {
    private final Connection connection;

    a_2(Connection connection) {
        this.connection = connection;
    }

    /** userAgent. */
    public a_2 b(String userAgent) {
        connection.userAgent(userAgent);
        return this;
    }

    /** header. */
    public a_2 a(String name, String value) {
        connection.header(name, value);
        return this;
    }

    /** maxBodySize (0: no limit). */
    public a_2 b(int bytes) {
        connection.maxBodySize(bytes);
        return this;
    }

    /** timeout in milliseconds. */
    public a_2 a(int millis) {
        connection.timeout(millis);
        return this;
    }

    /** followRedirects. */
    public a_2 b(boolean follow) {
        connection.followRedirects(follow);
        return this;
    }

    /** ignoreContentType. */
    public a_2 c(boolean ignore) {
        connection.ignoreContentType(ignore);
        return this;
    }

    /** execute. */
    public b_2 a() throws IOException {
        return new b_2(connection.execute());
    }
}
