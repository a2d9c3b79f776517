/*
 * Gson adapter that reads a loosely typed JSON flag as a Boolean, so a field reads the same
 * whether the server sent true, 1 or "1".
 */
package com.pellatra.base.bean.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a flag the server sends as true/false, 1/0 or "1"/"0" (null and "" read as false).
 */
public class BoolTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        // A null Boolean is written as false.
        out.value(value != null && value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return false;
        }
        if (token == JsonToken.BOOLEAN) {
            return in.nextBoolean();
        }
        // A number token is read here too, as its text; any non-empty text other than "0" or
        // "false" reads as true, so "2" gives true and "0" gives false.
        String text = in.nextString();
        return "true".equalsIgnoreCase(text) || (!text.isEmpty() && !"0".equals(text) && !"false".equalsIgnoreCase(text));
    }
}
