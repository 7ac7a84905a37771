/*
 * Returns the fixed target name "forge" to any caller asking for the current target.
 */
package architectury_inject_critter_common_39e7c3d6679e400fa867597ca1cf4ce7_fec3f814d61265a843ebedee2107a2e4f7862f4f7f790a95c1894033dd39d4a7crittercommon01beta14devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
