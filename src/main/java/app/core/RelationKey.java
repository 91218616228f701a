package app.core;

/** Key of the descriptor maps the encoder registrars build at class load (only its class is used). */
public @interface RelationKey {
}
