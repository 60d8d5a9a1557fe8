/*
 * Type that adds one Qualifier, which stays null until setQualifier is called.
 */
package ralvotro.ast;

public class TypeQualifier extends Type {
	private Qualifier qualifier;

	public Qualifier getQualifier() {
		return qualifier;
	}

	public void setQualifier(Qualifier qualifier) {
		this.qualifier = qualifier;
	}
}
