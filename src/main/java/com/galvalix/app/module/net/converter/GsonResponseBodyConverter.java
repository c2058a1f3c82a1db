/*
 * Decodes a Retrofit response body into T with the Gson TypeAdapter. It uses the charset named in
 * the response Content-Type, or UTF-8 when there is none.
 */
package com.galvalix.app.module.net.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
	private final Gson gson;
    private final TypeAdapter<T> adapter;
	
    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    
	@Override
	public T convert(ResponseBody value) throws IOException {
		// 先读出响应体文本，再按响应的字符集交给Gson解析
		String responseText = value.string();
		MediaType contentType = value.contentType();
		// charset(Util.UTF_8) also falls back to UTF-8 when the header is present but names no
		// charset, e.g. plain application/json.
		Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
		InputStream inputStream = new ByteArrayInputStream(responseText.getBytes(charset));
		Reader reader = new InputStreamReader(inputStream, charset);
		JsonReader jsonReader = gson.newJsonReader(reader);
		
		try {
			T result = adapter.read(jsonReader);
			return result;
		} finally {
			// Closing in finally releases the body even when the adapter throws on malformed JSON.
			value.close();
		}
	}
}
