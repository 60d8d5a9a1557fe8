/*
 * Length modifier kept in a TypeBasic's length field.
 */
package ralvotro.ast;

public enum Length {
	LENGTH_NO_LITERAL,
	LENGTH_SHORT_LITERAL,
	LENGTH_LONG_LITERAL
}
