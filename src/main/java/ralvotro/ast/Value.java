/*
 * Holds one value, with a slot for each primitive kind plus a string. valueID tells which slot is
 * meant, and the other slots keep their defaults (false, zero or null) unless set. No setter
 * changes valueID, so it must be set alongside the slot.
 */
package ralvotro.ast;

public class Value {
	/**
	 * A new Value reports VALUE_NONE_LITERAL rather than null, so getValueID() can be compared
	 * before any setter runs.
	 */
	private ValueID valueID = ValueID.VALUE_NONE_LITERAL;
	private boolean boolValue;
	private byte byteValue;
	private char charValue;
	private long longValue;
	private double doubleValue;
	private String stringValue;

	public ValueID getValueID() {
		return valueID;
	}

	public void setValueID(ValueID valueID) {
		this.valueID = valueID;
	}

	public boolean isBoolValue() {
		return boolValue;
	}

	public void setBoolValue(boolean boolValue) {
		this.boolValue = boolValue;
	}

	public byte getByteValue() {
		return byteValue;
	}

	public void setByteValue(byte byteValue) {
		this.byteValue = byteValue;
	}

	public char getCharValue() {
		return charValue;
	}

	public void setCharValue(char charValue) {
		this.charValue = charValue;
	}

	public long getLongValue() {
		return longValue;
	}

	public void setLongValue(long longValue) {
		this.longValue = longValue;
	}

	public double getDoubleValue() {
		return doubleValue;
	}

	public void setDoubleValue(double doubleValue) {
		this.doubleValue = doubleValue;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}
}
