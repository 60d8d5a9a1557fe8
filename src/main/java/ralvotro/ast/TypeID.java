/*
 * Constants carry ints 1 to 12 through getValue(), each its ordinal plus one. Because the numbers
 * are explicit, they stay fixed if the constants are reordered.
 */
package ralvotro.ast;

/** Kind of a type: TypeVisitor dispatches on its value. */
public enum TypeID {
	TYPE_BASIC_LITERAL(1),
	TYPE_QUALIFIER_LITERAL(2),
	TYPE_ARRAY_LITERAL(3),
	TYPE_FUNCTION_LITERAL(4),
	TYPE_RECORD_LITERAL(5),
	TYPE_REF_LITERAL(6),
	TYPE_PRODUCT_LITERAL(7),
	TYPE_NAME_LITERAL(8),
	TYPE_FREE_LITERAL(9),
	TYPE_OK_LITERAL(10),
	TYPE_ERROR_LITERAL(11),
	TYPE_NOTERROR_LITERAL(12);

	private final int value;

	TypeID(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
