/*
 * Registry entry for a block entity type that adds a shortcut for creating block entities of that
 * type.
 */
package uwu.serenity.critter.stdlib.blockEntities;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.entry.flags.EntryFlag;

public class BlockEntityEntry<BE extends BlockEntity> extends RegistryEntry<BlockEntityType<BE>> {
	public BlockEntityEntry(ResourceKey<? super BlockEntityType<BE>> key, Delegate<BlockEntityType<BE>> holder, Set<EntryFlag> flags) {
		super(key, holder, flags);
	}

	public BE create(BlockPos pos, BlockState state) {
		// Resolves the type through get on each call and asks it for a block entity at pos with
		// the given state.
		return this.get().m_155264_(pos, state);
	}
}
