/*
 * Array type that adds a long size to Type's fields.
 */
package ralvotro.ast;

public class TypeArray extends Type {
	private long size;

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
