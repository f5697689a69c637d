// Stand-in for DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder: a record as a JSON object.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
		this.field = field;
		this.getter = getter;
	}

	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	private void write(JsonObject json, O value) {
		json.add(field.name(), field.codec().encode(getter.apply(value)));
	}

	private F read(JsonObject json) {
		// A missing key hands null to the field's decoder in this stub, whereas DataFixerUpper
		// reports a decoding error.
		return field.codec().decode(json.get(field.name()));
	}

	public static final class Instance<O> {
		/**
		 * This stub groups exactly five fields, whereas DataFixerUpper's Instance.group takes from
		 * one to sixteen.
		 */
		public <F1, F2, F3, F4, F5> P5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
				RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
			return new P5<>(f1, f2, f3, f4, f5);
		}
	}

	public record P5<O, F1, F2, F3, F4, F5>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
			RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
		public Codec<O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> to) {
			return Codec.of(value -> {
				JsonObject json = new JsonObject();
				f1.write(json, value);
				f2.write(json, value);
				f3.write(json, value);
				f4.write(json, value);
				f5.write(json, value);
				return json;
			}, json -> {
				JsonObject o = json.getAsJsonObject();
				return to.apply(f1.read(o), f2.read(o), f3.read(o), f4.read(o), f5.read(o));
			});
		}
	}
}
