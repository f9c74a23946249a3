/*
 * Turns a Retrofit response body into a T by reading the whole body as a string, logging it, and
 * then parsing that string with the supplied Gson adapter. The text is encoded back to bytes and
 * read through a JsonReader in the charset from the Content-Type header, falling back to UTF-8.
 * Parsing fails unless the adapter reads the entire document.
 */
package com.cydatro.lib_common.net.json;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @SuppressWarnings("CharsetObjectCanBeUsed")
    @Override
    public T convert(ResponseBody value) throws IOException {
        // The body can be read only once, so it is turned into a string here to be both logged and
        // parsed.
        String response = value.string();
        Log.e("zdh", "response:" + response);
        MediaType contentType = value.contentType();
        // Encoding and decoding below use the same charset, so the text round-trips unchanged.
        Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        InputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        T result;
        try {
            result = adapter.read(jsonReader);
            // Trailing content after the first JSON value, such as in {"a":1}{"b":2}, is rejected
            // instead of being ignored without notice.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed even when read or the trailing check throws.
            value.close();
        }
        return result;

    }
}
