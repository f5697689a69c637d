package sleight.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import sleight.SleightComponents;
import sleight.config.SleightConfig;
import sleight.swap.Displacement;
import sleight.tether.Tether;

public class WandOfDisplacementItem extends class_1792 {
    public WandOfDisplacementItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /** Ticks left before this wand can swap again, 0 when ready. */
    public static long snapCooldownRemaining(class_1799 stack, class_1937 level) {
        Long readyAt = stack.method_57824(SleightComponents.SNAP_READY_AT);
        return readyAt == null ? 0L : Math.max(0L, readyAt - level.method_8510());
    }

    /** Ticks left before this wand can recall, 0 when ready. */
    public static long recallCooldownRemaining(class_1799 stack, class_1937 level) {
        Long readyAt = stack.method_57824(SleightComponents.RECALL_READY_AT);
        return readyAt == null ? 0L : Math.max(0L, readyAt - level.method_8510());
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!(level instanceof class_3218 serverLevel) || !(player instanceof class_3222 serverPlayer)) {
            // The server decides what actually happens.
            return level.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
        }

        SleightConfig config = SleightConfig.get();
        if (serverPlayer.method_5715()) {
            // Sneaking marks the tether; a refused mark plays the refusal effect.
            if (Tether.mark(serverLevel, serverPlayer, stack, config) == Tether.Result.REFUSED) {
                Displacement.refuse(serverLevel, serverPlayer);
                return class_1269.field_5814;
            }
            return class_1269.field_21466;
        }

        class_1297 target = Displacement.findTarget(serverLevel, serverPlayer, config);
        if (target != null) {
            if (snapCooldownRemaining(stack, serverLevel) > 0L) {
                Displacement.refuse(serverLevel, serverPlayer);
                return class_1269.field_5814;
            }
            if (Displacement.swap(serverLevel, serverPlayer, target) != Displacement.Result.DONE) {
                Displacement.refuse(serverLevel, serverPlayer);
                return class_1269.field_5814;
            }
            stack.method_57379(SleightComponents.SNAP_READY_AT, serverLevel.method_8510() + config.snapCooldownTicks);
            return class_1269.field_21466;
        }

        // Nothing in front and a tether set: recall. Checked only once no target was found,
        // so a tethered player can still swap with whatever is before them.
        if (stack.method_57826(SleightComponents.TETHER)) {
            Tether.Result recalled = Tether.recall(serverLevel, serverPlayer, stack, config);
            if (recalled != Tether.Result.REFUSED && recalled != Tether.Result.COOLDOWN) {
                return class_1269.field_21466;
            }
            Displacement.refuse(serverLevel, serverPlayer);
            return class_1269.field_5814;
        }
        return class_1269.field_5811;
    }
}
