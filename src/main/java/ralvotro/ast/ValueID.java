/*
 * Values run from 0 to 13, each equal to its ordinal. VALUE_NONE_LITERAL is 0 and is the kind
 * every new Value starts with.
 */
package ralvotro.ast;

/** Kind of a value: ValueVisitor dispatches on its value. */
public enum ValueID {
	VALUE_NONE_LITERAL(0),
	VALUE_VOID_LITERAL(1),
	VALUE_BOOLEAN_LITERAL(2),
	VALUE_BYTE_LITERAL(3),
	VALUE_CHAR_LITERAL(4),
	VALUE_INTEGER_LITERAL(5),
	VALUE_REAL_LITERAL(6),
	VALUE_STRING_LITERAL(7),
	VALUE_SYMBOL_LITERAL(8),
	VALUE_RECORD_LITERAL(9),
	VALUE_ARRAY_LITERAL(10),
	VALUE_INDEXED_LITERAL(11),
	VALUE_INDIRECT_LITERAL(12),
	VALUE_POINTED_LITERAL(13);

	private final int value;

	ValueID(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
