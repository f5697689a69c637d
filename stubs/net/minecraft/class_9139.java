// Stand-in for Minecraft's network.codec.PacketCodec (class_9139): writes a value to a buffer and reads it back.
package net.minecraft;

import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new class_9139<>() {
			public V decode(B buf) { return decoder.apply(buf); }
			public void encode(B buf, V value) { encoder.accept(buf, value); }
		};
	}

	default <O> class_9139<B, O> method_56433(class_9140<B, V, O> function) {
		return function.apply(this);
	}

	interface class_9140<B, S, T> {
		class_9139<B, T> apply(class_9139<B, S> codec);
	}

	static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> f1, Function<T1, C> to) {
		return of((buf, v) -> c1.encode(buf, f1.apply(v)), buf -> to.apply(c1.decode(buf)));
	}

	static <B, C, T1, T2, T3, T4, T5> class_9139<B, C> method_56906(class_9139<? super B, T1> c1, Function<C, T1> f1,
			class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3,
			class_9139<? super B, T4> c4, Function<C, T4> f4, class_9139<? super B, T5> c5, Function<C, T5> f5,
			Function5<T1, T2, T3, T4, T5, C> to) {
		class_9139<B, Object> nothing = of((buf, v) -> { }, buf -> null);
		return method_58025(c1, f1, c2, f2, c3, f3, c4, f4, c5, f5, nothing, v -> null, (a, b, c, d, e, none) -> to.apply(a, b, c, d, e));
	}

	static <B, C, T1, T2, T3, T4, T5, T6> class_9139<B, C> method_58025(class_9139<? super B, T1> c1, Function<C, T1> f1,
			class_9139<? super B, T2> c2, Function<C, T2> f2, class_9139<? super B, T3> c3, Function<C, T3> f3,
			class_9139<? super B, T4> c4, Function<C, T4> f4, class_9139<? super B, T5> c5, Function<C, T5> f5,
			class_9139<? super B, T6> c6, Function<C, T6> f6, Function6<T1, T2, T3, T4, T5, T6, C> to) {
		return of((buf, v) -> {
			c1.encode(buf, f1.apply(v));
			c2.encode(buf, f2.apply(v));
			c3.encode(buf, f3.apply(v));
			c4.encode(buf, f4.apply(v));
			c5.encode(buf, f5.apply(v));
			c6.encode(buf, f6.apply(v));
		}, buf -> to.apply(c1.decode(buf), c2.decode(buf), c3.decode(buf), c4.decode(buf), c5.decode(buf), c6.decode(buf)));
	}
}
