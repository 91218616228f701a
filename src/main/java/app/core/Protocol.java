/*
 * Each constant carries its ALPN token, and toString returns that token instead of the constant
 * name, so HTTP_2 prints as h2.
 */
package app.core;

/** An HTTP protocol and its ALPN name (code). */
public enum Protocol {
    HTTP_1_0("http/1.0"),
    HTTP_1_1("http/1.1"),
    SPDY_3("spdy/3.1"),
    HTTP_2("h2"),
    H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"),
    QUIC("quic");

    public final String code;

    Protocol(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
