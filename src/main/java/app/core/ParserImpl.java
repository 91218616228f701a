package app.core;

/** Parser of a generated message (the PARSER that a message's dispatch(6) hands out). */
public final class ParserImpl implements MessageParser {
}
