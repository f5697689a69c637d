package sleight;

import com.mojang.serialization.Codec;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

import sleight.tether.TetherComponent;

/**
 * The mod's data components: the wand's tether and its two cooldown clocks.
 */
public final class SleightComponents {
	/** The wand's current tether. */
	public static final class_9331<TetherComponent> TETHER = class_9331
			.<TetherComponent>method_57873()
			.method_57881(TetherComponent.CODEC)
			.method_57882(TetherComponent.PACKET_CODEC)
			.method_57880();

	/** Game time at which recall is ready again. */
	public static final class_9331<Long> RECALL_READY_AT = class_9331
			.<Long>method_57873()
			.method_57881(Codec.LONG)
			.method_57882(class_9135.field_48551)
			.method_57880();

	/** Game time at which the snap is ready again. */
	public static final class_9331<Long> SNAP_READY_AT = class_9331
			.<Long>method_57873()
			.method_57881(Codec.LONG)
			.method_57882(class_9135.field_48551)
			.method_57880();

	private SleightComponents() {
	}

	static void register() {
		class_2378.method_10230(class_7923.field_49658, Sleight.id("tether"), TETHER);
		class_2378.method_10230(class_7923.field_49658, Sleight.id("recall_ready_at"), RECALL_READY_AT);
		class_2378.method_10230(class_7923.field_49658, Sleight.id("snap_ready_at"), SNAP_READY_AT);
	}
}
