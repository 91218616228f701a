package app.core;

/** Data of the WS_QUERY_PAY answer (order payment state); the VIP screen only checks that the query succeeded. */
public final class PayQueryResponse {
}
