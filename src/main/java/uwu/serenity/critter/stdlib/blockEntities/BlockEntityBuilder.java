/*
 * Configures and creates one block entity type: callers add valid blocks, an optional data-fixer
 * type and an optional client renderer, then register. Blocks are kept as suppliers and resolved
 * only inside createEntry. They may therefore be declared before the blocks exist, but those
 * blocks must be registered by the time the type is built. The factory is bound to this builder's
 * own registry entry, so each block entity created later looks its type up at that moment.
 * Registration yields the BlockEntityEntry made by wrapDelegate.
 */
package uwu.serenity.critter.stdlib.blockEntities;

import com.mojang.datafixers.types.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.Util;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.util.datafix.fixes.References;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import uwu.serenity.critter.api.AbstractBuilder;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.BuilderCallback;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.platform.PlatformUtils;
import uwu.serenity.critter.utils.environment.Environment;

@SuppressWarnings("unchecked")
public class BlockEntityBuilder<BE extends BlockEntity, P>
		extends AbstractBuilder<BlockEntityType<?>, BlockEntityType<BE>, P, BlockEntityBuilder<BE, P>> {
	private final BlockEntityFactory<BE> factory;
	private final List<Supplier<? extends Block>> validBlocks = new ArrayList<>();
	/**
	 * Stays null unless datafixer or defaultDatafixer is called, and is passed on as it stands.
	 */
	private Type<?> datafixerType = null;

	public BlockEntityBuilder(String name, AbstractRegistrar<BlockEntityType<?>, ?> owner, P parent, BuilderCallback<BlockEntityType<?>, BlockEntityType<BE>> callback, BlockEntityFactory<BE> factory) {
		super(name, owner, parent, callback);
		this.factory = factory;
	}

	public BlockEntityBuilder<BE, P> validBlocks(Stream<Supplier<? extends Block>> blocks) {
		// This consumes the stream, which cannot be reused afterwards.
		blocks.forEach(this.validBlocks::add);
		return this;
	}

	@SafeVarargs
	public final BlockEntityBuilder<BE, P> validBlocks(Supplier<? extends Block>... blocks) {
		validBlocks.addAll(Arrays.asList(blocks));
		return this;
	}

	public final BlockEntityBuilder<BE, P> validBlock(Supplier<? extends Block> block) {
		validBlocks.add(block);
		return this;
	}

	public final BlockEntityBuilder<BE, P> datafixer(Type<?> type) {
		datafixerType = type;
		return this;
	}

	public final BlockEntityBuilder<BE, P> defaultDatafixer() {
		// The identifier is namespace, colon, name; for example namespace "critter" and name
		// "crate" give "critter:crate".
		datafixerType = Util.m_137456_(References.f_16781_, owner.getManager().getNamespace() + ":" + name);
		return this;
	}

	public BlockEntityBuilder<BE, P> renderer(Supplier<Function<BlockEntityRendererProvider.Context, BlockEntityRenderer<BE>>> renderer) {
		// On a server nothing is queued, so the renderer supplier is never called there.
		if (PlatformUtils.getEnvironment() == Environment.CLIENT) {
			// renderer.get() runs only when the register callback fires, not when this method is
			// called.
			this.onRegister((type) -> BlockEntityRenderers.m_173590_(type, renderer.get()::apply));
		}

		return this;
	}

	@SuppressWarnings("DataFlowIssue")
	@Override
	protected BlockEntityType<BE> createEntry() {
		// Each block supplier is called here; with no valid blocks the array passed is empty.
		return BlockEntityType.Builder.m_155273_(factory.toSupplier(this.owner.get(this.key.m_135782_())), validBlocks.stream().map(Supplier::get).toArray(Block[]::new)).m_58966_(datafixerType);
	}

	@Override
	protected BlockEntityEntry<BE> wrapDelegate(Delegate<BlockEntityType<BE>> holder) {
		return new BlockEntityEntry<>(key, holder, entryFlags);
	}

	@Override
	public BlockEntityEntry<BE> register() {
		return (BlockEntityEntry<BE>)super.register();
	}
}
