/*
 * Loads test mods on the client and checks what the block entity and entity builders produce.
 * Block entities are made by their factory with their own type, accept only their valid block, and
 * get a datafixer name and a renderer. Entity types take stacked settings, attributes, spawn
 * placement and a renderer. A spawn egg is placed in its creative tab relative to the items
 * already there. Each test fills fields inside the load lambda and asserts on them after load
 * returns.
 */
package uwu.serenity.critter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import org.junit.jupiter.api.Test;

import uwu.serenity.critter.stdlib.blockEntities.BlockEntityEntry;
import uwu.serenity.critter.stdlib.blockEntities.BlockEntityRegistrar;
import uwu.serenity.critter.stdlib.blocks.BlockEntry;
import uwu.serenity.critter.stdlib.blocks.BlockRegistrar;
import uwu.serenity.critter.stdlib.entities.EntityEntry;
import uwu.serenity.critter.stdlib.entities.EntityRegistrar;
import uwu.serenity.critter.stdlib.items.ItemRegistrar;

class EntitiesTest {
    /**
     * Fields, so that the load lambdas can assign them and the assertions can read them
     * afterwards.
     */
    BlockEntry<Block> machine, other;
    BlockEntityEntry<BlockEntity> machineEntity;
    EntityEntry<Zebra> zebra, yak;

    /**
     * A minimal entity whose constructor matches the (type, level) factory shape that
     * EntityRegistrar.entry takes.
     */
    static class Zebra extends Entity {
        Zebra(EntityType<Zebra> type, Level level) {
            super(type, level);
        }
    }

    @Test
    void blockEntitiesAreMadeByTheirFactoryWithTheirType() {
        // The manager is kept so that its namespace can be used in the expected datafixer name.
        var manager = TestMod.load(Dist.CLIENT, m -> {
            var blocks = BlockRegistrar.create(m);
            machine = blocks.entry("machine", Block::new).register();
            other = blocks.entry("other", Block::new).register();
            var blockEntities = BlockEntityRegistrar.create(m);
            machineEntity = blockEntities.entry("machine", BlockEntity::new)
                    .validBlock(machine)
                    .defaultDatafixer()
                    .renderer(() -> context -> new BlockEntityRenderer<>() {})
                    .register();
            // The plain supplier form of entry is refused with UnsupportedOperationException,
            // because block entities need the factory form.
            assertThrows(UnsupportedOperationException.class, () -> blockEntities.entry("plain", () -> null));
            blocks.register();
            blockEntities.register();
        });

        var pos = new BlockPos(1, 2, 3);
        // create passes the position and state to the factory; assertSame below shows the same
        // BlockPos object is kept.
        var created = machineEntity.create(pos, machine.getDefaultState());
        assertSame(machineEntity.get(), created.getType());
        assertSame(pos, created.getBlockPos());
        assertTrue(machineEntity.get().isValid(machine.getDefaultState()));
        // other exists only to give a real state that is not valid for this type.
        assertFalse(machineEntity.get().isValid(other.getDefaultState()));
        // The datafixer name is "block_entity/" followed by the namespace and the entry name,
        // which here comes to block_entity/<namespace>:machine.
        assertEquals("block_entity/" + manager.getNamespace() + ":machine", machineEntity.get().dataType.toString());
        // On the client the renderer is recorded against the registered type.
        assertTrue(BlockEntityRenderers.PROVIDERS.containsKey(machineEntity.get()));
    }

    @Test
    void entitiesTakeSettingsAttributesPlacementAndRenderer() {
        TestMod.load(Dist.CLIENT, m -> {
            var entities = EntityRegistrar.create(m);
            // settings is called twice and both apply, as the width and fireImmune checks below
            // show, so later calls add to earlier ones rather than replace them.
            zebra = entities.entry("zebra", MobCategory.CREATURE, Zebra::new)
                    .settings(b -> b.sized(2.0F, 3.0F))
                    .settings(EntityType.Builder::fireImmune)
                    .attributes(AttributeSupplier.Builder::new)
                    .spawnPlacement(SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, (type, level, pos) -> true)
                    .renderer(() -> context -> new EntityRenderer<>(context) {})
                    .register();
            // The plain supplier form is refused here too, because entities need a category and
            // factory.
            assertThrows(UnsupportedOperationException.class, () -> entities.entry("plain", () -> null));
            entities.register();
        });

        var level = new Level();
        // create builds a Zebra through the factory with the registered type and the given level.
        var created = zebra.create(level);
        assertSame(zebra.get(), created.getType());
        assertSame(level, created.level());
        assertEquals(MobCategory.CREATURE, zebra.get().getCategory());
        // 2.0 is the first argument to sized, the width.
        assertEquals(2.0F, zebra.get().getWidth());
        assertTrue(zebra.get().fireImmune());
        // Non-null only if the attribute builder reached Forge's attribute map through the
        // attribute creation event.
        assertNotNull(ForgeHooks.getAttributesView().get(zebra.get()));
        assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.getPlacementType(zebra.get()));
        assertEquals(Heightmap.Types.MOTION_BLOCKING, SpawnPlacements.getHeightmapType(zebra.get()));
        assertTrue(EntityRenderers.PROVIDERS.containsKey(zebra.get()));
        // No egg was asked for, so there is none.
        assertNull(zebra.getSpawnEgg());
    }

    @Test
    void spawnEggsFollowTheEntriesOfTheirInitial() {
        var manager = TestMod.load(Dist.CLIENT, m -> {
            var items = ItemRegistrar.create(m);
            // Three items in the same tab, in the order apple, yarn, zinc.
            items.entry("apple", Item::new).creativeTab(CreativeModeTabs.f_256731_).register();
            items.entry("yarn", Item::new).creativeTab(CreativeModeTabs.f_256731_).register();
            items.entry("zinc", Item::new).creativeTab(CreativeModeTabs.f_256731_).register();
            var entities = EntityRegistrar.create(m);
            // defaultSpawnEgg takes the two egg colours, which the test reads back as getColor(0)
            // and getColor(1).
            yak = entities.entry("yak", MobCategory.CREATURE, Zebra::new).defaultSpawnEgg(0x111111, 0x222222).register();
            items.register();
            entities.register();
        });

        var egg = yak.getSpawnEgg().get();
        // The egg is registered under a name built from the entity's name; the test reads it back
        // as yak_spawn_egg.
        assertEquals("yak_spawn_egg", BuiltInRegistries.f_257033_.m_7981_(egg).m_135815_());
        assertSame(yak.get(), egg.getDefaultType());
        assertEquals(0x111111, egg.getColor(0));
        assertEquals(0x222222, egg.getColor(1));
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(CreativeModeTabs.f_256731_.m_135782_());
        var paths = tab.displayItems.stream().map(ItemStack::m_41720_).map(i -> BuiltInRegistries.f_257033_.m_7981_(i).m_135815_()).toList();
        // The egg lands after yarn, the last item sharing its initial y, and before zinc; without
        // it the list would be apple, yarn, zinc.
        assertEquals(List.of("apple", "yarn", "yak_spawn_egg", "zinc"), paths);
    }
}
