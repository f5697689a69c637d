// Stand-in for Minecraft's registry.Registry (class_2378): ids to values and back.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class class_2378<T> {
	private final Map<class_2960, T> byId = new HashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		if (registry.byId.putIfAbsent(id, entry) != null) {
			throw new IllegalStateException("Duplicate registration: " + id);
		}
		registry.ids.put(entry, id);
		return entry;
	}

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
		return method_10230(registry, key.method_29177(), entry);
	}

	public class_2960 method_10221(T entry) {
		return ids.get(entry);
	}

	/** The entry registered under {@code id}, or null. */
	public T get(class_2960 id) {
		return byId.get(id);
	}
}
