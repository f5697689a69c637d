// Stand-in for Minecraft's test.TestContext (class_4516): one game test's world and its verdict.
package net.minecraft;

public class class_4516 {
	private final class_3218 world;
	private boolean complete;

	public class_4516(class_3218 world) {
		this.world = world;
	}

	public class_3218 method_35943() {
		return world;
	}

	/** Spawns at the bottom centre of the block. */
	public <E extends class_1297> E method_35964(class_1299<E> type, class_2338 pos) {
		return world.spawn(type, new class_243(pos.x() + 0.5, pos.y(), pos.z() + 0.5));
	}

	public void method_35984(class_2338 pos, class_2248 block) {
		world.setBlock(pos, block);
	}

	public void method_46226(boolean condition, String message) {
		if (!condition) {
			throw new AssertionError(message);
		}
	}

	public void method_49994(boolean condition, String message) {
		method_46226(!condition, message);
	}

	public void method_36036() {
		complete = true;
	}

	public boolean isComplete() {
		return complete;
	}
}
