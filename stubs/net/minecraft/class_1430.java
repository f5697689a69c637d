// Stand-in for Minecraft's entity.passive.CowEntity (class_1430).
package net.minecraft;

public class class_1430 extends class_1309 {
	public class_1430(class_1299<? extends class_1430> type, class_1937 world) {
		super(type, world);
	}
}
