// Stand-in for Minecraft's item.ItemStack (class_1799), with its data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null);
	private final class_1792 item;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item) {
		this.item = item == null ? null : item.asItem();
	}

	/**
	 * EMPTY gives null here, whereas Minecraft's empty stack reports air.
	 */
	public class_1792 getItem() {
		return item;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type) {
		return (T) components.get(type);
	}

	public boolean method_57826(class_9331<?> type) {
		return components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) {
		return (T) components.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57381(class_9331<? extends T> type) {
		return (T) components.remove(type);
	}
}
