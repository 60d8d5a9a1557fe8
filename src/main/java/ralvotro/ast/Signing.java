/*
 * Signedness kept in a TypeBasic's signing field, including a no-signing choice.
 */
package ralvotro.ast;

public enum Signing {
	SIGNING_NO_LITERAL,
	SIGNING_SIGNED_LITERAL,
	SIGNING_UNSIGNED_LITERAL
}
