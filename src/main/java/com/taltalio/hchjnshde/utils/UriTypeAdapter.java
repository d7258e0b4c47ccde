package com.taltalio.hchjnshde.utils;

import android.net.Uri;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Stores a Uri as its toString() text and rebuilds it with Uri.parse, so Uri fields survive a JSON
 * round trip.
 */
public class UriTypeAdapter extends TypeAdapter<Uri> {
    @Override
    public void write(JsonWriter out, Uri value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.toString()); // 序列化为 URI 字符串
        }
    }

    @Override
    public Uri read(JsonReader in) throws IOException {
        // write() stores null as JSON null, which nextString() cannot read
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String uriString = in.nextString();
        return uriString != null ? Uri.parse(uriString) : null;
    }
}
