package app.core;

/** Client description of a transport log request; ClientInfo is its value class. */
public abstract class ClientInfoBase {
}
