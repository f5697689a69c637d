// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: a value to JSON and back.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public interface Codec<A> {
	Codec<Long> LONG = of(JsonPrimitive::new, JsonElement::getAsLong);
	Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
	Codec<Double> DOUBLE = of(JsonPrimitive::new, JsonElement::getAsDouble);

	/**
	 * This stub handles JSON only and returns the value itself, whereas DataFixerUpper's Codec
	 * works through DynamicOps and returns a DataResult.
	 */
	JsonElement encode(A value);

	A decode(JsonElement json);

	static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
		return new Codec<>() {
			public JsonElement encode(A value) { return encoder.apply(value); }
			public A decode(JsonElement json) { return decoder.apply(json); }
		};
	}

	default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
		return of(b -> encode(from.apply(b)), json -> to.apply(decode(json)));
	}

	default MapCodec<A> fieldOf(String name) {
		return new MapCodec<>(name, this);
	}
}
