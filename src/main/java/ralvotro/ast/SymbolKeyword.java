/*
 * Symbol that also holds an int token, stored and returned unchanged.
 */
package ralvotro.ast;

public class SymbolKeyword extends Symbol {
	private int token;

	public int getToken() {
		return token;
	}

	public void setToken(int token) {
		this.token = token;
	}
}
