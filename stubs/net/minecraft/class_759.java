// Stand-in for Minecraft's client.render.item.HeldItemRenderer (class_759).
package net.minecraft;

public class class_759 {
	private final class_918 itemRenderer = new class_918();

	/** Draws the item held in first person, inside its own push and pop. */
	public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress,
			class_1799 item, float equipProgress, class_4587 matrices, class_4597 consumers, int light) {
		boolean main = hand == class_1268.MAIN_HAND;
		matrices.method_22903();
		method_3233(player, item, main ? class_811.FIRST_PERSON_RIGHT_HAND : class_811.FIRST_PERSON_LEFT_HAND, !main,
				matrices, consumers, light);
		matrices.method_22909();
	}

	public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices,
			class_4597 consumers, int light) {
		itemRenderer.method_23177(entity, stack, mode, leftHanded, matrices, consumers, entity.world, light, 0, 0);
	}
}
