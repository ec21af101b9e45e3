package ir.telbelio.khorshidesamera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** Gives every AppSettings the configuration a test names instead of the one in font/Zar.ttf. */
@Implements(AppSettings.class)
public class ShadowAppSettings {
	/** dashboard, layout style, sound, mode: the four &&& values. */
	public static int[] values = {2, 1, 1, 0};

	@RealObject
	AppSettings real;

	@Implementation
	protected void loadConfig() {
		real.values = values.clone();
	}
}
