// Stand-in for Minecraft's server.network.ServerPlayerEntity (class_3222).
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;

public class class_3222 extends class_1657 {
	public final class_3244 field_13987 = new class_3244(this);
	private final class_2985 advancements = new class_2985();

	public class_3222(class_3218 world) {
		super(world);
	}

	public class_2985 method_14236() {
		return advancements;
	}

	/** A right-click with the main hand, as the server takes it: the held item's use. */
	public class_1269 rightClick() {
		return method_5998(class_1268.MAIN_HAND).getItem().method_7836(world, this, class_1268.MAIN_HAND);
	}

	@Override
	protected void changedWorld(class_3218 origin, class_3218 destination) {
		ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, origin, destination);
	}
}
