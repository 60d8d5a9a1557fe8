/*
 * Each constant carries a fixed int from 1 to 13, returned by getValue(). The numbers follow
 * declaration order, so each one equals ordinal() plus one.
 */
package ralvotro.ast;

/** Kind of a symbol: SymbolVisitor dispatches on its value. */
public enum SymbolID {
	SYMB_KEYWORD_LITERAL(1),
	SYMB_CONSTANT_LITERAL(2),
	SYMB_VARIABLE_LITERAL(3),
	SYMB_ARRAY_LITERAL(4),
	SYMB_FUNCTION_LITERAL(5),
	SYMB_RECORD_LITERAL(6),
	SYMB_VARIANT_LITERAL(7),
	SYMB_ENUM_LITERAL(8),
	SYMB_PACKAGE_LITERAL(9),
	SYMB_TABLE_LITERAL(10),
	SYMB_TYPEALIAS_LITERAL(11),
	SYMB_NODEALIAS_LITERAL(12),
	SYMB_VISTA_LITERAL(13);

	private final int value;

	SymbolID(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
