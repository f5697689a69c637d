// Stand-in for Minecraft's entity.EntityType (class_1299): the vanilla types the mod names, each with its size.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1430> field_6085 = register("cow", class_1430::new, 0.9f, 1.4f);
	public static final class_1299<class_1452> field_6093 = register("pig", class_1452::new, 0.9f, 0.9f);
	public static final class_1299<class_1642> field_6051 = register("zombie", class_1642::new, 0.6f, 1.95f);
	public static final class_1299<class_1533> field_6043 = register("item_frame", class_1533::new, 0.5f, 0.5f);
	public static final class_1299<class_7260> field_38095 = register("warden", class_7260::new, 0.9f, 2.9f);
	/** Players are not spawned from their type; class_3222 is made by the server. */
	public static final class_1299<class_1657> PLAYER = class_2378.method_10230(class_7923.field_41177,
			class_2960.method_60654("player"), new class_1299<>(null, new class_4048(0.6f, 1.8f, 1.62f)));

	private final BiFunction<class_1299<T>, class_1937, T> factory;
	final class_4048 dimensions;

	private class_1299(BiFunction<class_1299<T>, class_1937, T> factory, class_4048 dimensions) {
		this.factory = factory;
		this.dimensions = dimensions;
	}

	private static <T extends class_1297> class_1299<T> register(String id, BiFunction<class_1299<T>, class_1937, T> factory,
			float width, float height) {
		return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id),
				new class_1299<>(factory, new class_4048(width, height, height * 0.85f)));
	}

	/**
	 * On PLAYER, whose factory is null, this throws NullPointerException, whereas the real PLAYER
	 * type creates nothing and gives null.
	 */
	public T create(class_1937 world) {
		return factory.apply(this, world);
	}
}
