package app.core;

/** Parser of a generated protocol message class, handed out by the message's dispatch. */
public interface MessageParser {
}
