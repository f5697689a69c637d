// Stand-in for Minecraft's entity.player.PlayerEntity (class_1657): levels, creative, inventory, messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
	public int field_7520;
	public boolean creative;
	protected class_1661 inventory = new class_1661();
	/** The last message shown to the player. */
	public class_2561 lastMessage;
	/** Sounds played to this player alone. */
	public final List<class_3414> sounds = new ArrayList<>();

	public class_1657(class_1937 world) {
		super(class_1299.PLAYER, world);
	}

	public boolean method_7337() {
		return creative;
	}

	public void method_7316(int levels) {
		field_7520 = Math.max(0, field_7520 + levels);
	}

	public void method_7353(class_2561 message, boolean overlay) {
		lastMessage = message;
	}

	public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1799 method_5998(class_1268 hand) {
		return inventory.method_5438(hand == class_1268.MAIN_HAND ? inventory.selectedSlot : class_1661.OFF_HAND);
	}
}
