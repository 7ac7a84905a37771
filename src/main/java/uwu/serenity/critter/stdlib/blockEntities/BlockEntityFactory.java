/*
 * Constructor shape for block entities that also receive their own type. toSupplier adapts it to
 * the two-argument supplier that BlockEntityType expects.
 */
package uwu.serenity.critter.stdlib.blockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import uwu.serenity.critter.api.entry.RegistryEntry;

public interface BlockEntityFactory<BE extends BlockEntity> {
	BE create(BlockEntityType<BE> type, BlockPos pos, BlockState state);

	default BlockEntityType.BlockEntitySupplier<BE> toSupplier(RegistryEntry<BlockEntityType<BE>> typeEntry) {
		// typeEntry.get() is deferred into the lambda because this supplier is built while the
		// type itself is still being created in BlockEntityBuilder.createEntry.
		return (pos, state) -> this.create(typeEntry.get(), pos, state);
	}
}
