/*
 * Qualifier kept in a TypeQualifier's qualifier field.
 */
package ralvotro.ast;

public enum Qualifier {
	QUALIFIER_CONST_LITERAL,
	QUALIFIER_VOLATILE_LITERAL
}
