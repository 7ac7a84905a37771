/*
 * Loads a test mod as a dedicated server, with every client-only hook (item and block colours,
 * render type, block entity and entity renderers, menu screen) written as a lambda that fails the
 * test if it is called. Loading must finish without reaching any of them, and the block must still
 * get its value.
 */
package uwu.serenity.critter;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

import uwu.serenity.critter.stdlib.blockEntities.BlockEntityRegistrar;
import uwu.serenity.critter.stdlib.blocks.BlockEntry;
import uwu.serenity.critter.stdlib.blocks.BlockRegistrar;
import uwu.serenity.critter.stdlib.entities.EntityRegistrar;
import uwu.serenity.critter.stdlib.extras.ExtraBuilders;
import uwu.serenity.critter.stdlib.items.ItemRegistrar;

class DedicatedServerTest {
    /**
     * A field, because the lambda assigns it and a local could not be assigned from inside a
     * lambda.
     */
    BlockEntry<Block> block;

    @Test
    void clientHooksAreNeitherQueuedNorReached() {
        TestMod.load(Dist.DEDICATED_SERVER, m -> {
            var items = ItemRegistrar.create(m);
            items.entry("ruby", Item::new).colors(() -> fail("item colours")).register();
            var blocks = BlockRegistrar.create(m);
            block = blocks.entry("block", Block::new)
                    .renderType(() -> fail("render type"))
                    .colors(() -> fail("block colours"))
                    .register();
            var blockEntities = BlockEntityRegistrar.create(m);
            // validBlock takes the block entry that was assigned just above.
            blockEntities.entry("block", BlockEntity::new).validBlock(block).renderer(() -> fail("block entity renderer")).register();
            var entities = EntityRegistrar.create(m);
            entities.entry("zebra", MobCategory.CREATURE, EntitiesTest.Zebra::new).renderer(() -> fail("entity renderer")).register();
            var menus = m.getRegistrar(Registries.MENU);
            ExtraBuilders.menu(menus, "chest", ExtrasTest.TestMenu::new).<ExtrasTest.TestScreen>screen(() -> fail("screen")).register();
            items.register();
            blocks.register();
            blockEntities.register();
            entities.register();
            menus.register();
        });

        // Shows that registration itself still happened on the server side.
        assertNotNull(block.get());
    }
}
