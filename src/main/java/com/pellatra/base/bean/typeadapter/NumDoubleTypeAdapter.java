package com.pellatra.base.bean.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a decimal number the server may send as a number or a string; null, "" and text that is no
 * number read as 0.
 */
public class NumDoubleTypeAdapter extends TypeAdapter<Number> {

    @Override
    public void write(JsonWriter out, Number value) throws IOException {
        out.value(value == null ? 0 : value.doubleValue());
    }

    @Override
    public Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0d;
        }
        try {
            return Double.parseDouble(in.nextString());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
