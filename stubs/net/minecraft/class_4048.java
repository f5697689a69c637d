// Stand-in for Minecraft's entity.EntityDimensions (class_4048).
package net.minecraft;

public record class_4048(float width, float height, float eyeHeight) {
	public class_238 method_30757(class_243 pos) {
		double half = width / 2.0;
		return new class_238(pos.field_1352 - half, pos.field_1351, pos.field_1350 - half,
				pos.field_1352 + half, pos.field_1351 + height, pos.field_1350 + half);
	}
}
