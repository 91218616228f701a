package app.core;

public final class HazelMessage {
}
