/*
 * Retrofit asks for one converter per body type, and each converter keeps the TypeAdapter fetched
 * for that type and reuses it on every call. Outgoing values are written as UTF-8 JSON into a
 * memory buffer and sent with the JSON media type. Incoming bodies are read as a character stream
 * and must hold exactly one JSON value, and the body is closed whether reading succeeds or fails.
 */
package com.torroria.ylgj.config;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit converter for FreightAPI: request bodies are written as JSON with one Gson (APIModule
 * passes one that writes null fields), response bodies are read with the other. Raw
 * {@code RequestBody}/{@code ResponseBody} values pass through Retrofit's own converters.
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * The Content-Type sent with every request body.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson mRequestGson;
    private final Gson mResponseGson;

    private GsonConverterFactory(Gson requestGson, Gson responseGson) {
        mRequestGson = requestGson;
        mResponseGson = responseGson;
    }

    public static GsonConverterFactory create() {
        // Both are default Gson instances, which leave null fields out of request bodies.
        return create(new Gson(), new Gson());
    }

    /**
     * @param requestGson  writes request bodies
     * @param responseGson reads response bodies
     */
    public static GsonConverterFactory create(Gson requestGson, Gson responseGson) {
        // Rejects a missing Gson when the factory is built, not on the first call.
        if (requestGson == null || responseGson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(requestGson, responseGson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ResponseConverter<>(mResponseGson, mResponseGson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new RequestConverter<>(mRequestGson, mRequestGson.getAdapter(TypeToken.get(type)));
    }

    private static final class RequestConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        RequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the OutputStreamWriter; reading the buffer before this could miss
            // characters still held in the writer.
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

    private static final class ResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        ResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // charStream decodes with the body's declared charset, else UTF-8.
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                T result = adapter.read(jsonReader);
                // Trailing content such as {"a":1}{"b":2} fails here instead of being ignored.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new IOException("JSON document was not fully consumed.");
                }
                return result;
            } finally {
                // Closes the body on success and on failure, which frees the connection.
                value.close();
            }
        }
    }
}
