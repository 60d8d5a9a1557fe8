package ralvotro.ast;

/** Function or node alias with its code. */
public class SymbolFunction extends Symbol {
	private Node code;

	public Node getCode() {
		return code;
	}

	public void setCode(Node code) {
		this.code = code;
	}
}
