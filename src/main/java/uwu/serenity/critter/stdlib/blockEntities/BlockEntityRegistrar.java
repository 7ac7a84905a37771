/*
 * Registrar for block entity types whose entries come from a BlockEntityFactory instead of a plain
 * supplier. create binds it to the block entity type registry key from Registries. entry starts a
 * BlockEntityBuilder that has this registrar as both owner and parent and uses the registrar's
 * default callback.
 */
package uwu.serenity.critter.stdlib.blockEntities;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.api.AbstractRegistrar;

public class BlockEntityRegistrar extends AbstractRegistrar<BlockEntityType<?>, BlockEntityBuilder<?, BlockEntityRegistrar>> {
	public BlockEntityRegistrar(RegistryManager manager, ResourceKey<? extends Registry<BlockEntityType<?>>> registry) {
		super(manager, registry);
	}

	public static BlockEntityRegistrar create(RegistryManager manager) {
		return new BlockEntityRegistrar(manager, Registries.f_256922_);
	}

	@Deprecated
	@Override
	public <V extends BlockEntityType<?>> BlockEntityBuilder<?, BlockEntityRegistrar> entry(String name, Supplier<V> factory) {
		// Always throws, because the builder needs a factory that receives the type, which a plain
		// supplier cannot provide.
		throw new UnsupportedOperationException("This builder does not support using the default entry constructor!");
	}

	public <V extends BlockEntity> BlockEntityBuilder<V, BlockEntityRegistrar> entry(String name, BlockEntityFactory<V> factory) {
		return new BlockEntityBuilder<>(name, this, this, this.getDefaultCallback(), factory);
	}
}
