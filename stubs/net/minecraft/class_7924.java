// Stand-in for Minecraft's registry.RegistryKeys (class_7924).
package net.minecraft;

public final class class_7924 {
	public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
	public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.ofRegistry("dimension");
	public static final class_5321<class_2378<class_1761>> field_44688 = class_5321.ofRegistry("item_group");

	private class_7924() {
	}
}
