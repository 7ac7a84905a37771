/*
 * The constructor builds every entry through three registrars that share one manager, then
 * registers each registrar, and it sets both static fields that main reads afterwards. main
 * therefore works only once ModLoader.load has run the constructor. The tab is declared after the
 * block because its icon and contents come from the block side, and the ruby item is declared
 * after the tab because it places itself in that tab.
 */
package examplemod;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import uwu.serenity.critter.RegistryManager;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.stdlib.blocks.BlockEntry;
import uwu.serenity.critter.stdlib.blocks.BlockRegistrar;
import uwu.serenity.critter.stdlib.creativeTabs.CreativeTabRegistrar;
import uwu.serenity.critter.stdlib.items.ItemRegistrar;

/**
 * An example mod: a block with its item, an item placed in a creative tab, and a tab of its own
 * listing them. main loads it in the stand-in Forge loader, on the client side.
 */
@Mod(ExampleMod.MODID)
public class ExampleMod {
    public static final String MODID = "examplemod";

    /**
     * Static so that main can reach the registrars after loading; it stays null until the
     * constructor runs.
     */
    private static RegistryManager manager;
    private static RegistryEntry<CreativeModeTab> tab;

    public ExampleMod() {
        manager = RegistryManager.create(MODID);
        BlockRegistrar blocks = BlockRegistrar.create(manager);
        ItemRegistrar items = ItemRegistrar.create(manager);
        CreativeTabRegistrar tabs = CreativeTabRegistrar.create(manager);

        BlockEntry<Block> rubyBlock = blocks.entry("ruby_block", Block::new)
                .properties(p -> p.destroyTime(5.0F))
                .simpleItem()
                .register();
        // Built after rubyBlock because rubyBlock::asStack binds to that entry when this line
        // runs; the stack itself is only made when the icon is asked for.
        tab = tabs.entry("gems")
                .icon(rubyBlock::asStack)
                .displayItems(blocks.getItemList())
                .register();
        // Takes the tab entry, not its value, which is still empty at this point and is filled in
        // only when the tab is registered.
        items.entry("ruby", Item::new)
                .creativeTab(tab)
                .register();

        // These run only after every builder above has been declared.
        blocks.register();
        items.register();
        tabs.register();
    }

    public static void main(String[] args) {
        // Set before loading, so the mod is constructed as it would be on a client.
        FMLEnvironment.dist = Dist.CLIENT;
        ModLoader.load(ExampleMod.class);

        // Walks every registrar the manager holds and every entry each one yields.
        for (AbstractRegistrar<?, ?> registrar : manager.registrars) {
            for (RegistryEntry<?> entry : registrar) {
                // Relies on load having set each value; an entry that is still empty would give
                // null here, and getClass would then throw.
                System.out.println(entry.getKey().m_135782_() + " = " + entry.get().getClass().getSimpleName());
            }
        }
        System.out.println("Tab " + tab.get().displayName.getString() + ":");
        // Prints each stack the tab lists, including the block's item added through the block
        // registrar's item list and the ruby placed through creativeTab.
        for (ItemStack stack : tab.get().displayItems) {
            System.out.println("  " + BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()));
        }
    }
}
