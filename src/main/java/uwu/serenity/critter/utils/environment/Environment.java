package uwu.serenity.critter.utils.environment;

/**
 * Names the two sides that code can run on.
 */
public enum Environment {
    CLIENT,
    SERVER
}
