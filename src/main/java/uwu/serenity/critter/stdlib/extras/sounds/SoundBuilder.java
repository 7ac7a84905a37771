package uwu.serenity.critter.stdlib.extras.sounds;

import java.util.OptionalDouble;

import net.minecraft.sounds.SoundEvent;

import uwu.serenity.critter.api.AbstractBuilder;
import uwu.serenity.critter.api.AbstractRegistrar;
import uwu.serenity.critter.api.BuilderCallback;
import uwu.serenity.critter.api.entry.Delegate;
import uwu.serenity.critter.api.entry.RegistryEntry;

public class SoundBuilder<P>
		extends AbstractBuilder<SoundEvent, SoundEvent, P, SoundBuilder<P>> {
	/**
	 * Empty means range() was never called, and createEntry then takes the method without a range.
	 */
	private OptionalDouble range = OptionalDouble.empty();

	public SoundBuilder(String name, AbstractRegistrar<SoundEvent, ?> owner, P parent, BuilderCallback<SoundEvent, SoundEvent> callback) {
		super(name, owner, parent, callback);
	}

	/**
	 * Sets the range for the sound event. This method is optional and the sound will use a fixed
	 * range if it is not set.
	 * @param range the range within which sounds are heard
	 * @return this builder
	 */
	public SoundBuilder<P> range(double range) {
		this.range = OptionalDouble.of(range);
		return this;
	}

	@Override
	protected SoundEvent createEntry() {
		// The last range() call wins. The double is narrowed to float here, so precision beyond
		// float is dropped.
		return range.isPresent() ?
				SoundEvent.m_262856_(key.m_135782_(), (float) range.getAsDouble()) :
				SoundEvent.m_262824_(key.m_135782_());
	}

	@Override
	protected RegistryEntry<SoundEvent> wrapDelegate(Delegate<SoundEvent> holder) {
		// Built without entry flags, unlike the item and recipe builders.
		return new RegistryEntry<>(key, holder);
	}

}
