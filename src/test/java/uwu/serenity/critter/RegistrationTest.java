/*
 * Checks the generic registration flow: each test loads TestMod with a body that builds entries,
 * attaches callbacks and flags, and calls register. It then reads back the game registries, the
 * registrar's lookups and the manager's flag queries. Callbacks append to calls, so firing order
 * is asserted too. One test drives PlatformUtils by writing FMLEnvironment's static fields, which
 * stay changed afterwards.
 */
package uwu.serenity.critter;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import org.junit.jupiter.api.Test;

import uwu.serenity.critter.api.entry.RegistryEntry;
import uwu.serenity.critter.api.entry.flags.EntryFlag;
import uwu.serenity.critter.api.generic.Registrar;
import uwu.serenity.critter.platform.PlatformUtils;
import uwu.serenity.critter.stdlib.items.ItemEntry;
import uwu.serenity.critter.stdlib.items.ItemRegistrar;
import uwu.serenity.critter.utils.environment.Environment;

class RegistrationTest {
    static final EntryFlag GEM = new EntryFlag(), SHINY = new EntryFlag();
    final List<String> calls = new ArrayList<>();
    ItemRegistrar items;
    Registrar<String> words;
    ItemEntry<Item> early, ruby, pearl;

    /**
     * The item's registry path, which for these entries is the name given to entry, for example
     * ruby.
     */
    static String path(Item item) {
        return BuiltInRegistries.f_257033_.m_7981_(item).m_135815_();
    }

    @Test
    void entriesRegisterOnTheHostsEventAndRunTheirCallbacksInOrder() {
        var manager = TestMod.load(Dist.CLIENT, m -> {
            items = ItemRegistrar.create(m);
            early = items.entry("early", Item::new).flags(GEM).register();
            // Added after early is built, so per the assertions it fires for ruby and pearl only.
            items.onRegisterAll(i -> calls.add("all " + path(i)));
            ruby = items.entry("ruby", Item::new).onRegister(i -> calls.add("one " + path(i))).flags(GEM, SHINY).register();
            pearl = items.entry("pearl", Item::new).flags(SHINY).register();
            items.register();
        });

        assertSame(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(manager.getNamespace(), "ruby")), ruby.get());
        assertSame(ruby, items.get(new ResourceLocation(manager.getNamespace(), "ruby")));
        assertEquals(Set.of(early, ruby, pearl), Set.copyOf(items.getAll()));
        assertEquals(3, items.stream().count());
        // onRegister first, then onRegisterAll, which misses the entry built before it
        assertEquals(List.of("one ruby", "all ruby", "all pearl"), calls);

        assertEquals(Set.of(early, ruby, pearl), Set.copyOf(manager.getAllEntries(Registries.f_256913_)));
        // Several flags keep only entries carrying all of them: GEM alone matches early and ruby,
        // and GEM with SHINY matches only ruby. No block entries exist, so that query gives an
        // empty list.
        assertEquals(Set.of(early, ruby), Set.copyOf(manager.getAllEntries(Registries.f_256913_, GEM)));
        assertEquals(List.of(ruby), manager.getAllEntries(Registries.f_256913_, GEM, SHINY));
        assertEquals(List.of(), manager.getAllEntries(Registries.f_256747_));
    }

    @Test
    void setupCallbacksRunAtCommonSetupWithTheRegisteredValue() {
        TestMod.load(Dist.DEDICATED_SERVER, m -> {
            items = ItemRegistrar.create(m);
            // Added before ruby is built, yet on the server load it still runs after ruby's own
            // onSetup callback.
            items.onSetupAll(i -> calls.add("all " + path(i)));
            ruby = items.entry("ruby", Item::new).onSetup(i -> calls.add("one " + path(i))).register();
            items.register();
        });

        assertEquals(List.of("one ruby", "all ruby"), calls);
    }

    @Test
    void theGenericRegistrarBuildsBackToItsParent() {
        Block block = new Block(BlockBehaviour.Properties.m_284310_());
        List<Object> parents = new ArrayList<>();
        var manager = TestMod.load(Dist.CLIENT, m -> {
            Registrar<Block> blocks = m.getRegistrar(Registries.f_256747_);
            parents.add(blocks);
            // build returns the parent registrar itself, which the assertSame below checks, and
            // the supplier's exact block is what the game registry then holds.
            parents.add(blocks.entry("plain", () -> block).transform(b -> b.flags(GEM)).build());
            blocks.register();
        });

        assertSame(parents.get(0), parents.get(1));
        assertSame(block, BuiltInRegistries.BLOCK.m_7745_(new ResourceLocation(manager.getNamespace(), "plain")));
        assertEquals(1, manager.getAllEntries(Registries.f_256747_, GEM).size());
    }

    @Test
    void aNewRegistryIsCreatedOnceAndFilled() {
        List<RegistryEntry<String>> entries = new ArrayList<>();
        var manager = TestMod.load(Dist.CLIENT, m -> {
            // A key the game has no registry for, so register must create it; before that,
            // getRegistry is null.
            ResourceKey<Registry<String>> key = ResourceKey.createRegistryKey(new ResourceLocation(m.getNamespace(), "words"));
            words = m.getRegistrar(key);
            entries.add(words.entry("hello", () -> "hello").register());
            assertNull(words.getRegistry());
            words.register();
            // A second register call must neither fail nor create another registry.
            words.register();
        });

        // The new registry sits in the root registry under the mod namespace and the key's path.
        var registry = BuiltInRegistries.f_257047_.m_7745_(new ResourceLocation(manager.getNamespace(), "words"));
        assertEquals("hello", registry.m_7745_(new ResourceLocation(manager.getNamespace(), "hello")));
        assertEquals("hello", entries.get(0).get());
        assertSame(registry, words.getRegistry());
    }

    @Test
    void platformAnswersTheSideTheLaunchAndTheLoadedMods() {
        TestMod.load(Dist.DEDICATED_SERVER, m -> {});
        // Environment follows FMLEnvironment.dist, which load sets and the test then rewrites
        // directly.
        assertEquals(Environment.SERVER, PlatformUtils.getEnvironment());
        FMLEnvironment.dist = Dist.CLIENT;
        assertEquals(Environment.CLIENT, PlatformUtils.getEnvironment());
        // isDevEnvironment is the inverse of FMLEnvironment.production; later loads reset dist but
        // not this flag.
        FMLEnvironment.production = true;
        assertFalse(PlatformUtils.isDevEnvironment());
        FMLEnvironment.production = false;
        assertTrue(PlatformUtils.isDevEnvironment());
        // critter_test is TestMod's mod id.
        assertTrue(PlatformUtils.modLoaded("critter_test"));
        assertFalse(PlatformUtils.modLoaded("absent"));
    }

    @Test
    void buildingOneNameTwiceIsRefusedAndKeepsTheFirstEntry() {
        var manager = TestMod.load(Dist.CLIENT, m -> {
            items = ItemRegistrar.create(m);
            ruby = items.entry("twice", Item::new).register();
            // The duplicate name is refused at build with IllegalStateException, so the single
            // twice entry registers and stays the lookup's answer.
            assertThrows(IllegalStateException.class, () -> items.entry("twice", Item::new).build());
            items.register();
        });

        assertSame(ruby, items.get(new ResourceLocation(manager.getNamespace(), "twice")));
        assertSame(BuiltInRegistries.f_257033_.m_7745_(ruby.getKey().m_135782_()), ruby.get());
    }
}
