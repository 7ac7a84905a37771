/*
 * Exercises the item and block registrars: each test passes TestMod.load a body that creates
 * registrars on a fresh RegistryManager, declares entries through chained builders and calls
 * register. Only after load returns does it assert on the registered objects, the creative tab
 * contents and the client colour and render tables. The body hands its results to the assertions
 * through instance fields. Builder callbacks append to calls, so their firing order can be
 * checked. Every load runs as Dist.CLIENT, so client-only options such as colours and render types
 * take effect.
 */
package uwu.serenity.critter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.pallette.PaletteType;
import uwu.serenity.critter.creative.TabPlacement;
import uwu.serenity.critter.stdlib.blocks.BlockEntry;
import uwu.serenity.critter.stdlib.blocks.BlockPalette;
import uwu.serenity.critter.stdlib.blocks.BlockRegistrar;
import uwu.serenity.critter.stdlib.creativeTabs.CreativeTabRegistrar;
import uwu.serenity.critter.stdlib.items.ItemEntry;
import uwu.serenity.critter.stdlib.items.ItemPalette;
import uwu.serenity.critter.stdlib.items.ItemRegistrar;

class ItemsAndBlocksTest {
    final List<String> calls = new ArrayList<>();
    ItemRegistrar items;
    BlockRegistrar blocks;
    /**
     * These are fields rather than locals because the load lambdas assign them, and Java lets a
     * lambda assign only fields, not locals.
     */
    ItemEntry<Item> ruby, alpha, beta, first, afterAlpha, beforeBeta, last, both, unmatched;
    BlockEntry<Block> source, copy, withItem, bare;
    RegistryEntry<CreativeModeTab> tab;
    BlockPalette<String, Block> wool;
    ItemPalette<String, Item> dyes;

    /**
     * Maps stacks to their items, keeping their order, so tab contents can be compared with plain
     * equals.
     */
    static List<Item> items(List<ItemStack> stacks) {
        return stacks.stream().map(ItemStack::m_41720_).toList();
    }

    @SafeVarargs
    static List<Item> items(ItemEntry<Item>... entries) {
        return Arrays.stream(entries).map(ItemEntry::get).toList();
    }

    @Test
    void itemsChainTheirPropertiesAndGetColoursOnTheClient() {
        TestMod.load(Dist.CLIENT, m -> {
            items = ItemRegistrar.create(m);
            // The properties calls apply in sequence: the first two only record a and b, proving
            // both ran in declaration order, and the third caps stacks at 8. The colour provider
            // adds the tint index to 0xCC0000, so tint 1 gives 0xCC0001.
            ruby = items.entry("ruby", Item::new)
                    .properties(p -> calls.add("a"))
                    .properties(p -> calls.add("b"))
                    .properties(p -> p.stacksTo(8))
                    .colors(() -> (stack, tint) -> 0xCC0000 + tint)
                    .register();
            items.register();
        });

        assertEquals(List.of("a", "b"), calls);
        assertEquals(8, ruby.get().getMaxStackSize());
        assertSame(ruby.get(), ruby.asStack().m_41720_());
        // ruby is this registrar's only item, so the resolved supplier list has exactly one
        // element.
        assertEquals(List.of(ruby.get()), items.getItemList().stream().map(Supplier::get).toList());
        assertEquals(0xCC0001, Minecraft.m_91087_().getItemColors().getColor(ruby.asStack(), 1));
    }

    @Test
    @SuppressWarnings("unchecked")
    void itemsArePlacedInCreativeTabs() {
        TestMod.load(Dist.CLIENT, m -> {
            items = ItemRegistrar.create(m);
            alpha = items.entry("alpha", Item::new).register();
            beta = items.entry("beta", Item::new).register();
            var tabs = CreativeTabRegistrar.create(m);
            tab = tabs.entry("tab").displayItems(() -> alpha, () -> beta).register();
            var key = (ResourceKey<CreativeModeTab>) tab.getKey();
            // As the assertions expect, first, added by tab entry, lands ahead of the tab's own
            // alpha and beta, while last, added by key, lands after them.
            first = items.entry("first", Item::new).creativeTab(tab).register();
            last = items.entry("last", Item::new).creativeTab(key).register();
            // The predicate is tested against stacks already in the tab and matches alpha.
            // PARENT_TAB_ONLY keeps this item out of the search tab list, and beforeBeta below is
            // the mirror case.
            afterAlpha = items.entry("after_alpha", Item::new)
                    .creativeTab(key, new TabPlacement(s -> s.m_41720_() == alpha.get(), TabPlacement.Type.AFTER), CreativeModeTab.TabVisibility.PARENT_TAB_ONLY)
                    .register();
            beforeBeta = items.entry("before_beta", Item::new)
                    .creativeTab(tab, new TabPlacement(s -> s.m_41720_() == beta.get(), TabPlacement.Type.BEFORE), CreativeModeTab.TabVisibility.SEARCH_TAB_ONLY)
                    .register();
            // Targets two tabs at once, so both also appears in the tab held by
            // CreativeModeTabs.f_256731_, which is read back below.
            both = items.entry("both", Item::new).creativeTabs(key, CreativeModeTabs.f_256731_).register();
            // a placement without a match goes at the end, and each modifier starts visible everywhere
            unmatched = items.entry("unmatched", Item::new).creativeTab(key, new TabPlacement(s -> false, TabPlacement.Type.AFTER)).register();
            // Hooks the manager's tab modifiers directly to see the arguments a modifier receives.
            // The single recorded line shows it ran once, with permissions false and flags
            // identical to FeatureFlags.f_244332_.
            m.getCreativeTabs().modifyEntries(key, (permissions, flags, entries) -> calls.add(permissions + " " + (flags == FeatureFlags.f_244332_)));
            items.register();
            tabs.register();
        });

        assertEquals(List.of("false true"), calls);
        var contents = tab.get();
        // The two lists share first, alpha, beta, last, both and unmatched, and differ only in
        // which of afterAlpha and beforeBeta is slotted in.
        assertEquals(items(first, alpha, afterAlpha, beta, last, both, unmatched), items(contents.displayItems));
        assertEquals(items(first, alpha, beforeBeta, beta, last, both, unmatched), items(contents.displayItemsSearchTab));
        var spawnEggs = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(CreativeModeTabs.f_256731_.m_135782_());
        assertEquals(items(both), items(spawnEggs.displayItems));
    }

    @Test
    void blocksTakeTheirPropertiesItemsAndClientLooks() {
        TestMod.load(Dist.CLIENT, m -> {
            blocks = BlockRegistrar.create(m);
            // initialProperties gives the base that properties then edits, so source ends with
            // resistance 6 and destroy time 2. simpleItem gives it an item whose getBlock returns
            // source.
            source = blocks.entry("source", Block::new)
                    .initialProperties(() -> BlockBehaviour.Properties.m_284310_().explosionResistance(6.0F))
                    .properties(p -> p.destroyTime(2.0F))
                    .renderType(() -> RenderType::cutout)
                    .colors(() -> (state, level, pos, tint) -> 0x00AA00)
                    .simpleItem()
                    .register();
            // copy reads back both 6 and 2, so copyProperties takes source's finished properties,
            // edits included.
            copy = blocks.entry("copy", Block::new).copyProperties(source).register();
            // The item gets its own name, named_item, and its own properties, and build returns to
            // the block builder.
            withItem = blocks.entry("with_item", Block::new).item("named_item", BlockItem::new).properties(p -> p.stacksTo(4)).build().register();
            bare = blocks.entry("bare", Block::new).register();
            blocks.register();
        });

        assertEquals(6.0F, source.get().getExplosionResistance());
        assertEquals(2.0F, source.get().defaultDestroyTime());
        assertEquals(6.0F, copy.get().getExplosionResistance());
        assertEquals(2.0F, copy.get().defaultDestroyTime());

        assertSame(source.get(), source.asItem().getBlock());
        assertSame(source.asItem(), source.asStack().m_41720_());
        assertSame(withItem.get(), withItem.asItem().getBlock());
        assertEquals("named_item", BuiltInRegistries.f_257033_.m_7981_(withItem.asItem()).m_135815_());
        assertEquals(4, withItem.asItem().getMaxStackSize());
        assertNull(bare.asItem());
        assertNull(bare.asStack());
        // All four block entries contribute a supplier. copy and bare have no item and supply
        // null, hence size 4 with null among the values.
        var listed = blocks.getItemList().stream().map(Supplier::get).toList();
        assertEquals(4, listed.size());
        assertTrue(listed.containsAll(Arrays.asList(source.asItem(), withItem.asItem(), null)));

        assertSame(RenderType.cutout(), ItemBlockRenderTypes.getChunkRenderType(source.getDefaultState()));
        assertEquals(0x00AA00, Minecraft.m_91087_().m_91298_().getColor(source.getDefaultState(), null, null, 0));
    }

    @Test
    void palettesRegisterOneEntryPerValue() {
        var colours = new PaletteType<>(List.of("red", "blue"), c -> c);
        var manager = TestMod.load(Dist.CLIENT, m -> {
            blocks = BlockRegistrar.create(m);
            items = ItemRegistrar.create(m);
            // Each value is named as value, underscore, palette name, so blue becomes blue_wool.
            // The factory sees the value, giving destroy time 3 for red and 4 for blue.
            wool = blocks.palette("wool", colours, (c, p) -> new Block(p.destroyTime(c.length()))).build();
            dyes = items.palette("dye", colours, (c, p) -> new Item(p.stacksTo(c.length()))).build();
            blocks.register();
            items.register();
        });

        var blue = BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation(manager.getNamespace(), "blue_wool"));
        assertEquals(4.0F, blue.defaultDestroyTime());
        assertSame(blue.m_49966_(), wool.getDefaultState("blue"));
        assertEquals(3.0F, wool.getEntry("red").get().defaultDestroyTime());
        // The item factory uses the same lengths, so red_dye stacks to 3.
        var redDye = dyes.getStack("red").m_41720_();
        assertEquals("red_dye", BuiltInRegistries.f_257033_.m_7981_(redDye).m_135815_());
        assertEquals(3, redDye.getMaxStackSize());
        // A value outside the palette's list throws IllegalArgumentException naming that value.
        var unknown = assertThrows(IllegalArgumentException.class, () -> wool.getDefaultState("green"));
        assertTrue(unknown.getMessage().contains("green"));
    }
}
