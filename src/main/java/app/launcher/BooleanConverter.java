/*
 * Turns Boolean inputs into BooleanValue. convert casts without checking, so a non-Boolean input
 * throws ClassCastException; canConvert returns false for null and for other types.
 */
package app.launcher;

public class BooleanConverter implements ValueConverter {
	@Override
	public BooleanValue convert(Object from, ConvertContext convertContext) {
		return BooleanValue.of((Boolean) from);
	}

	@Override
	public boolean canConvert(Object from) {
		return from instanceof Boolean;
	}

	@Override
	public final IllegalArgumentException createException(Object obj) {
		return ConverterUtils.createException(this, obj);
	}
}
