// Stand-in for Minecraft's util.hit.BlockHitResult (class_3965).
package net.minecraft;

public class class_3965 extends class_239 {
	private final class_240 type;

	public class_3965(class_243 pos, class_240 type) {
		super(pos);
		this.type = type;
	}

	@Override
	public class_240 method_17783() {
		return type;
	}
}
