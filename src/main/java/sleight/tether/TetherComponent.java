package sleight.tether;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.class_243;
import net.minecraft.class_4844;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * A wand's tether: the marked entity's UUID, the last-known position used to load its
 * chunk for a long-range recall, and the dimension it was marked in.
 */
public record TetherComponent(UUID entity, String dimension, double x, double y, double z) {

	public static final Codec<TetherComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			class_4844.field_40825.fieldOf("entity").forGetter(TetherComponent::entity),
			Codec.STRING.fieldOf("dimension").forGetter(TetherComponent::dimension),
			Codec.DOUBLE.fieldOf("x").forGetter(TetherComponent::x),
			Codec.DOUBLE.fieldOf("y").forGetter(TetherComponent::y),
			Codec.DOUBLE.fieldOf("z").forGetter(TetherComponent::z)
	).apply(instance, TetherComponent::new));

	public static final class_9139<ByteBuf, TetherComponent> PACKET_CODEC = class_9139.method_56906(
			class_4844.field_48453, TetherComponent::entity,
			class_9135.field_48554, TetherComponent::dimension,
			class_9135.field_48553, TetherComponent::x,
			class_9135.field_48553, TetherComponent::y,
			class_9135.field_48553, TetherComponent::z,
			TetherComponent::new
	);

	/** The last-known position, as a vector. */
	public class_243 lastKnownPos() {
		return new class_243(x, y, z);
	}

	/** A copy with the position replaced - used to keep the last-known position fresh. */
	public TetherComponent withPos(class_243 pos) {
		return new TetherComponent(entity, dimension, pos.field_1352, pos.field_1351, pos.field_1350);
	}
}
