/*
 * Basic type: which basic kind it is, plus Length and Signing modifiers. All three fields start
 * null, and the factory's createTypeBasic leaves them unset.
 */
package ralvotro.ast;

public class TypeBasic extends Type {
	private BasicType basicType;
	private Length length;
	private Signing signing;

	public BasicType getBasicType() {
		return basicType;
	}

	public void setBasicType(BasicType basicType) {
		this.basicType = basicType;
	}

	public Length getLength() {
		return length;
	}

	public void setLength(Length length) {
		this.length = length;
	}

	public Signing getSigning() {
		return signing;
	}

	public void setSigning(Signing signing) {
		this.signing = signing;
	}
}
