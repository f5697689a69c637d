// Stand-in for Minecraft's util.ActionResult (class_1269).
package net.minecraft;

/**
 * Holds only a name, without the real result's queries.
 */
public record class_1269(String name) {
	public static final class_1269 field_5811 = new class_1269("pass");
	public static final class_1269 field_5812 = new class_1269("success");
	public static final class_1269 field_5814 = new class_1269("fail");
	public static final class_1269 field_21466 = new class_1269("consume");
}
