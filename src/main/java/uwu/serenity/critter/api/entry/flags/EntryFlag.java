package uwu.serenity.critter.api.entry.flags;

/**
 * A mark that a builder puts on its entry. Flags are compared by identity, so a mod keeps its
 * flags as constants.
 */
public class EntryFlag {
}
