/*
 * Gives subclasses a final toString that writes the object through a lenient Gson JsonWriter into
 * a StringWriter and returns the text.
 */
package app.core;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonBaseObject {

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setStrictness(Strictness.LENIENT);
            com.google.gson.internal.bind.u2bc.ﾞﾞ.ʽ(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // StringWriter does no real I/O, so an IOException here is treated as impossible and
            // rethrown unchecked.
            throw new AssertionError(e);
        }
    }
}
