/*
 * Gson fills the private fields through the SerializedName keys, since there are no setters. A key
 * missing from the JSON leaves its getter returning null.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

/** An invite card's id and password as the server returns them. */
public class CardCredentials {
    @SerializedName("cardId")
    private String cardId;
    @SerializedName("cardPassword")
    private String cardPassword;

    public final String getCardId() {
        return this.cardId;
    }

    public final String getCardPassword() {
        return this.cardPassword;
    }
}
