// Stand-in for Minecraft's entity.LivingEntity (class_1309): health, and death firing Fabric's AFTER_DEATH.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	/**
	 * Every type starts at 20 here; Minecraft uses the type's max health.
	 */
	private float health = 20.0f;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public float method_6032() {
		return health;
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	@Override
	public void method_5768(class_3218 world) {
		health = 0;
		ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, new class_1282("genericKill"));
		super.method_5768(world);
	}
}
